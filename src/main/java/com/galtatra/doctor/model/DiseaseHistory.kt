/*
 * Holds one past diagnosis from history JSON, with its prescription file reference.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Keys prefixed "Diagnosis" map to shorter property names, and "UpdatedOn" stays an unparsed
 * string; description, date and file are nullable for entries lacking them.
 */
data class DiseaseHistory(@Expose @SerializedName("DiagnosisId") val id: Long,
                          @Expose @SerializedName("DiagnosisTitle") val title: String,
                          @Expose @SerializedName("DiagnosisDescription") val description: String?,
                          @Expose @SerializedName("UpdatedOn") val updatedOn: String?,
                          @Expose @SerializedName("PrescriptionFile") val file: String?)
