package com.galtatra.teleclinic.utils

import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

/**
 * An SdpObserver that ignores every callback, for calls whose outcome is not checked.
 */
open class SimpleSdpObserver : SdpObserver {

    override fun onCreateSuccess(sdp: SessionDescription) {}

    override fun onSetSuccess() {}
}
