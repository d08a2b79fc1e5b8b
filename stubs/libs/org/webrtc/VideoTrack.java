// Stand-in for WebRTC's VideoTrack: carries no frames, so sinks are accepted and never called.
package org.webrtc;

public class VideoTrack extends MediaStreamTrack {

    VideoTrack() {
    }

    public void addSink(VideoSink sink) {
    }
}
