// Stand-in for WebRTC's Camera2Enumerator: always supported, and lists one back camera ("0") and
// one front camera ("1").
package org.webrtc;

import android.content.Context;

public class Camera2Enumerator implements CameraEnumerator {

    private static final String BACK = "0";
    private static final String FRONT = "1";

    public Camera2Enumerator(Context context) {
    }

    public static boolean isSupported(Context context) {
        return true;
    }

    @Override
    public String[] getDeviceNames() {
        return new String[] {BACK, FRONT};
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return FRONT.equals(deviceName);
    }

    /**
     * Ignores deviceName and eventsHandler; WebRTC's enumerator opens the camera named.
     */
    @Override
    public CameraVideoCapturer createCapturer(String deviceName,
            CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new CameraCapturer();
    }
}
