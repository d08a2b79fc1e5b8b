/*
 * Pairs the SDP text of a session description with its type string.
 */
package com.galtatra.teleclinic.models

data class Description(
    val sdp: String,
    val type: String
)
