/*
 * Wraps a symptom reply that carries a list-type code plus optional question and image lists, each
 * of which is null when its key is absent.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SymptomImageQuesResponse(
    @Expose
    @SerializedName("GetListType")
    val listType: Int,

    @Expose
    @SerializedName("symptomQuestionDTOs")
    val questions: List<SymptomQuestion>? = null,

    @Expose
    @SerializedName("symptomImages")
    val images: List<SymptomImage>? = null
)
