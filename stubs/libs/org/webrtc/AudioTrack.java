// Stand-in for WebRTC's AudioTrack: carries no audio.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {

    AudioTrack() {
    }
}
