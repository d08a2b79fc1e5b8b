/*
 * Nullable form of CommonResponse, whose message defaults to null when none is given.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommonResponse2(
        @SerializedName("Message")
        @Expose
        val message: String? = null
)
