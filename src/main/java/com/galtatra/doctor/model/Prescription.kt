/*
 * Describes a prescription entry with a required id and title and an optional diagnosis link and
 * short name, each tied to its JSON key by Gson annotations.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Prescription(
    @Expose
    @SerializedName("ID") val id: Long,
    @Expose
    @SerializedName("Title")
    val title: String,
    @Expose
    @SerializedName("DiagnosisId")
    val diagnosisId: Long? = null,
    @Expose
    @SerializedName("ShortName")
    val shortName: String? = null
) {
    /**
     * Text rendering of the object shows only the title.
     */
    override fun toString(): String {
        return title
    }
}
