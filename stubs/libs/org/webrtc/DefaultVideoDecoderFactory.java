// Stand-in for WebRTC's DefaultVideoDecoderFactory: no codecs; the builder only takes it.
package org.webrtc;

public class DefaultVideoDecoderFactory {

    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }
}
