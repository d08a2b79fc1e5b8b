/*
 * Gson-mapped diagnosis record whose Kotlin properties take their values from the capitalised JSON
 * keys named in each annotation.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The defaults apply when Kotlin code calls the constructor; parsed JSON supplies whatever the
 * keys hold.
 */
data class Diagnosis(@Expose @SerializedName("ID") val id: Long,
                     @Expose @SerializedName("Title") val title: String,
                     @Expose @SerializedName("SymptomId") val symptomId: Long,
                     @Expose @SerializedName("IsMajorSelected") val isMajorSelected:Boolean = false,
                     @Expose @SerializedName("Description") val description: Boolean = false)
