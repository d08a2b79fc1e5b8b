/*
 * Holds an answer message that Gson maps from the JSON keys pid, sdp and an optional profile.
 */
package com.galtatra.teleclinic.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Answer(
    @Expose
    @SerializedName("pid")
    val pid: String,
    @Expose
    @SerializedName("sdp")
    val sdp: String,
    @Expose
    @SerializedName("profile")
    val profile: String?
)
