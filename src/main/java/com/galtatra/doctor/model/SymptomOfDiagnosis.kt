/*
 * Holds a diagnosis with its title, the symptoms under it, a type list and an optional
 * description.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SymptomOfDiagnosis(
    @Expose
    @SerializedName("symptomDTOs")
    val symptoms: List<Symptom>,

    @Expose
    @SerializedName("DiagnosisTitle")
    val diagnosisTitle: String,

    @Expose
    @SerializedName("DiagnosisType")
    val diagnosisType: List<Any>?,

    @Expose
    @SerializedName("DiagnosisDescription")
    val diagnosisDescription: String? = null
)
