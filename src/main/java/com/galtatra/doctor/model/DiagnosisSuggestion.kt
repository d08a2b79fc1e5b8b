/*
 * Pairs a float score with a nested diagnosis when reading suggestion JSON.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The diagnosis is read from the "diagnoAttributes" object, not a key named after the property.
 */
data class DiagnosisSuggestion(@Expose @SerializedName("count") val count: Float,
                 @Expose @SerializedName("diagnoAttributes") val diagnosis: Diagnosis)
