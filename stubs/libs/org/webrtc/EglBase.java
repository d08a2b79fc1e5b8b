// Stand-in for WebRTC's EglBase: no EGL here; its context is an opaque token passed to the
// renderers and codec factories.
package org.webrtc;

public class EglBase {

    public interface Context {
    }

    private final Context eglBaseContext = new Context() {
    };

    private EglBase() {
    }

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return eglBaseContext;
    }

    public void release() {
    }
}
