/*
 * Groups a patient's disease, drug and drug brand history lists, each read by Gson from its own
 * key.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PatientHistory(
    @Expose
    @SerializedName("DiseaseHistory")
    val diseaseHistory: List<DiseaseHistory>,

    @Expose
    @SerializedName("DrugHistory")
    val drugHistory: List<DrugHistory>,

    @Expose
    @SerializedName("DrugBrandHistory")
    val drugBrandHistory: List<DrugBrandHistory>,
)
