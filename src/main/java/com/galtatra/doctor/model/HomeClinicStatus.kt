/*
 * Gson reads whether a home clinic is enabled and which clinic ID it uses.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HomeClinicStatus(
    @SerializedName("IsHomeClinic")
    @Expose
    val homeClinicEnabled:Boolean,

    @SerializedName("HomeClinicId")
    @Expose
    val clinicId:Long
)
