/*
 * Describes one prescription entry whose id, text and type are Gson-mapped, non-null strings.
 */
package com.galtatra.doctor.model.ui

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PrescriptionUiModel(
    @Expose
    @SerializedName("id")
    val id: String,

    @Expose
    @SerializedName("text")
    val text: String,

    @Expose
    @SerializedName("type")
    val type: String
) {
    /**
     * Returns only the text, so views that render items through toString, such as ArrayAdapter,
     * show just that.
     */
    override fun toString(): String {
        return text
    }
}
