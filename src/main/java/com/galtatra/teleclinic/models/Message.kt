/*
 * Models one signaling message in which only from, type and did are required and the other fields
 * default to null.
 */
package com.galtatra.teleclinic.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills description from either an "sdp" or a "description" JSON key.
 */
data class Message(
    val from: String,
    val type: String,
    val message: String? = null,
    val `for`: String? = null,
    val pid: String? = null,
    val candidate: Candidate? = null,
    val sdpMLineIndex: String? = null,
    val sdpMid: String? = null,
    @SerializedName(value = "sdp", alternate = ["description"])
    val description: Description? = null,
    val profile: String? = null,
    val speciality: String? = null,
    val did: String
)
