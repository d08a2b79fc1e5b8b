// Stand-in for WebRTC's CapturerObserver. The stand-in capturers produce no frames, so it declares
// no callback.
package org.webrtc;

public interface CapturerObserver {
}
