/*
 * Maps one answer option of a symptom question, with its id, the option text and the score that
 * option carries.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SymptomQuestion(
    @Expose
    @SerializedName("SymptomQuestionId")
    val id: Long,

    @Expose
    @SerializedName("OptionValue")
    val optionValue: String,

    @Expose
    @SerializedName("OptionScore")
    val optionScore: Int
)
