/*
 * Wraps the list of suggested investigations that is read from a single JSON key.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TestMedSuggestion(
    @Expose
    @SerializedName("testListWIthMedicineDTOs")
    val suggestion: List<Investigation>
)
