/*
 * Holds a request naming pids and slots under the JSON keys set by SerializedName, and can turn
 * itself into Base64 text of that JSON.
 */
package com.galtatra.teleclinic.models

import android.util.Base64
import com.galtatra.teleclinic.utils.getGson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Request (
    @Expose
    @SerializedName("did")
    val did: String,
    @Expose
    @SerializedName("docName")
    val doctorName: String,
    @Expose
    @SerializedName("pids")
    val pIds: List<String>,
    @Expose
    @SerializedName("slots")
    val slots: List<String>,
    @Expose
    @SerializedName("from")
    val from: String = "doctor"
) {
    fun toBase64(): String? {
        var encoded: String? = null
        try {
            encoded = getGson().toJson(this)
        } catch (e: Exception) {}
         // If Gson threw, encoded stays null and the method returns null instead of Base64.
         if (encoded != null) {
            val base64EncodedByteArray = encoded
                .toByteArray(Charsets.UTF_8)
            // NO_WRAP keeps the Base64 output on a single line without newline characters.
            encoded = Base64.encodeToString(base64EncodedByteArray, Base64.NO_WRAP)
        }
        return encoded
    }
}
