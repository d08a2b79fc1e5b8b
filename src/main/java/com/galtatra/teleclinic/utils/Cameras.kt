package com.galtatra.teleclinic.utils

import org.webrtc.CameraEnumerator
import org.webrtc.VideoCapturer

/**
 * Tries the front cameras first, then the others, and returns the first capturer made; null when
 * none can be made.
 */
fun createCameraCapturer(enumerator: CameraEnumerator): VideoCapturer? {
    val deviceNames = enumerator.deviceNames.sortedByDescending { enumerator.isFrontFacing(it) }
    for (deviceName in deviceNames) {
        enumerator.createCapturer(deviceName, null)?.let { return it }
    }
    return null
}
