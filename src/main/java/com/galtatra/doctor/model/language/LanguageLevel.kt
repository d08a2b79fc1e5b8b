/*
 * One proficiency level from JSON; toString returns the name alone, so levelId never appears in
 * text built from toString.
 */
package com.galtatra.doctor.model.language

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LanguageLevel(
    @SerializedName("LevelName")
    @Expose
    val levelName: String,
    @SerializedName("LevelId")
    @Expose
    val levelId: Int) {
    override fun toString(): String {
        return levelName.toString()
    }
}
