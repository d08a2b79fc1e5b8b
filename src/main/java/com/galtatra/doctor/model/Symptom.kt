/*
 * Maps a symptom's JSON id and title; converting it to text yields only the title, not every
 * field.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Symptom(
    @Expose
    @SerializedName("SymptomId")
    val id: Long,

    @Expose
    @SerializedName("SymptomTitle")
    val title: String
) {
    override fun toString(): String {
        return title
    }
}
