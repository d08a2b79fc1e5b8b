/*
 * Groups prescription entries under an optional id, title and diagnosis name, and Gson maps each
 * field to a JSON key of the same name.
 */
package com.galtatra.doctor.model.ui

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SuggestionUiModel(
    @Expose
    @SerializedName("list")
    val list: List<PrescriptionUiModel>,

    @Expose
    @SerializedName("id")
    val id: Long? = null,

    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("diagnosisName")
    val diagnosisName: String? = null
)
