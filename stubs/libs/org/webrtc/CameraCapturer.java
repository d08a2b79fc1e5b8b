// Stand-in camera capturer returned by Camera1Enumerator and Camera2Enumerator: opens no camera and
// produces no frames.
package org.webrtc;

import android.content.Context;

class CameraCapturer implements CameraVideoCapturer {

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext,
            CapturerObserver capturerObserver) {
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
    }

    @Override
    public void stopCapture() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler) {
    }
}
