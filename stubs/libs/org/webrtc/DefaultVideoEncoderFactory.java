// Stand-in for WebRTC's DefaultVideoEncoderFactory: no codecs; the builder only takes it.
package org.webrtc;

public class DefaultVideoEncoderFactory {

    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder,
            boolean enableH264HighProfile) {
    }
}
