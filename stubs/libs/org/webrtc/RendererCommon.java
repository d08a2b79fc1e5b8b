// Stand-in for WebRTC's RendererCommon: the scaling types and the renderer event listener type.
package org.webrtc;

public class RendererCommon {

    private RendererCommon() {
    }

    // The stand-in renderer draws nothing, so it reports no events.
    public interface RendererEvents {
    }

    public enum ScalingType {
        SCALE_ASPECT_FIT,
        SCALE_ASPECT_FILL
    }
}
