/*
 * Pairs a diagnosis id and title with its list of symptoms, read from JSON by Gson under the
 * SerializedName keys.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MainSymptom(
    @Expose
    @SerializedName("DiagnosisId")
    val diagnosisId: Long,
    @Expose
    @SerializedName("DiagnosisTitle")
    val diagnosisTitle: String,
    @Expose
    @SerializedName("SymptomsList")
    val symptoms: List<Symptom>
)
