/*
 * Gson-mapped id and label pair whose toString returns the label for display.
 */
package com.galtatra.doctor.view.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChipItem(
    @SerializedName("id") @Expose val id: Long,
    @SerializedName("text") @Expose val text: String
) {
    override fun toString() = text
}
