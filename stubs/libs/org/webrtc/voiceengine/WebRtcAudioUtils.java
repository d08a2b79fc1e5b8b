// Stand-in for WebRTC's voiceengine WebRtcAudioUtils: the audio processing switches, which have
// nothing to act on here.
package org.webrtc.voiceengine;

public final class WebRtcAudioUtils {

    private WebRtcAudioUtils() {
    }

    public static void setWebRtcBasedAcousticEchoCanceler(boolean enable) {
    }

    public static void setWebRtcBasedAutomaticGainControl(boolean enable) {
    }

    public static void setWebRtcBasedNoiseSuppressor(boolean enable) {
    }
}
