/*
 * Asks for short-lived audio focus marked as voice-communication speech, picking the API by
 * platform level. The caller compares the returned Int with AudioManager's AUDIOFOCUS_REQUEST_
 * constants.
 */
package com.galtatra.teleclinic.utils.extensions

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

/**
 * Requests transient audio focus for voice communication and returns the AudioManager result.
 */
fun AudioManager.requestAudioVoiceFocus(): Int {
    // API 26 and up take an AudioFocusRequest; older versions use the stream-based overload.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val attributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build()
        requestAudioFocus(
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setAudioAttributes(attributes)
                .build()
        )
    } else {
        // No listener is given on either path, so focus changes are never reported back.
        @Suppress("DEPRECATION")
        requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
    }
}
