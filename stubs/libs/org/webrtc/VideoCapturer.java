// Stand-in for WebRTC's VideoCapturer: the calls the app makes to set up and start a capturer.
package org.webrtc;

import android.content.Context;

public interface VideoCapturer {

    void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext,
            CapturerObserver capturerObserver);

    void startCapture(int width, int height, int framerate);

    boolean isScreencast();
}
