package com.galtatra.teleclinic.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * RELAYED sends only relay ICE candidates, so media goes through the TURN server.
 */
@Parcelize
enum class ConnectionMode : Parcelable {
    DIRECT, RELAYED
}
