/*
 * Holds a single server message that Gson fills.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommonResponse {

    /**
     * If Gson never sets this field, reading it, including through toString, throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("Message")
    @Expose
    lateinit var message: String

    override fun toString(): String {
        return "CommonResponse(message=$message)"
    }
}
