/*
 * Describes one symptom photo with its own id, an optional image path and an optional, mutable id
 * of its symptom.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SymptomImage(
    @Expose
    @SerializedName("SymptomPhotoId")
    val id: Long,

    @Expose
    @SerializedName("SymptomImage")
    val path: String? = null,

    @Expose
    @SerializedName("SymptomId")
    var symptomId: Long? = null
)
