/*
 * Carries a single ID from the JSON key ID, typed Any, so its runtime type depends on the JSON
 * value.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PatAllergyDoc(
    @Expose @SerializedName("ID") val id: Any
)
