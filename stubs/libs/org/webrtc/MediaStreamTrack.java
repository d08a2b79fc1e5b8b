// Stand-in for WebRTC's MediaStreamTrack: keeps only the enabled flag. Tracks start enabled.
package org.webrtc;

public abstract class MediaStreamTrack {

    private boolean enabled = true;

    MediaStreamTrack() {
    }

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }
}
