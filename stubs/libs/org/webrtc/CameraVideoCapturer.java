// Stand-in for WebRTC's CameraVideoCapturer: a camera capturer that can switch cameras. The stand-in
// reports no camera events, so both handler types are empty.
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {

    interface CameraEventsHandler {
    }

    interface CameraSwitchHandler {
    }

    void switchCamera(CameraSwitchHandler switchEventsHandler);
}
