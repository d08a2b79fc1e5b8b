/*
 * Maps a JSON object with message and type strings, both declared non-null, for Gson.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdatePhoneNo(
    @field:SerializedName("message")
    @field:Expose
    val message: String,

    @field:SerializedName("type")
    @field:Expose
    val type: String
)
