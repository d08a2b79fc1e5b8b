/*
 * Carries a server reply made of a message text and a type string, read from the "message" and
 * "type" keys.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MessageRes(
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("type")
    @Expose
    val type: String,
)
