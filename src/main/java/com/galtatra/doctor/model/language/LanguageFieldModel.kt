/*
 * Wraps a single language mapping id under the JSON key LanguageMappingId.
 */
package com.galtatra.doctor.model.language

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LanguageFieldModel(
    @SerializedName("LanguageMappingId")
    @Expose
    val languageMappingId: Long)
