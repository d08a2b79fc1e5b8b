// Stand-in for WebRTC's VideoSink. No frames exist here, so it declares no callback.
package org.webrtc;

public interface VideoSink {
}
