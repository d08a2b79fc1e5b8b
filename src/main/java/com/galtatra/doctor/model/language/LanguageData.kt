/*
 * One language option from JSON; toString returns just the name, so any display built from
 * toString shows only that.
 */
package com.galtatra.doctor.model.language

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LanguageData(
    @SerializedName("LanguageName")
    @Expose
    val languageName: String,
    @SerializedName("LanguageId")
    @Expose
    val languageId: Int) {
    override fun toString(): String {
        return languageName.toString()
    }
}
