package com.galtatra.teleclinic.utils

import android.content.Context
import android.media.AudioManager

/**
 * True while a phone call is in progress (audio mode IN_CALL). IN_COMMUNICATION does not count:
 * the video call sets that mode itself and never resets it.
 */
fun Context.isCallActive(): Boolean {
    val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    return audioManager.mode == AudioManager.MODE_IN_CALL
}

@JvmName("isCallActiveIn")
fun isCallActive(context: Context): Boolean = context.isCallActive()
