/*
 * Gson-mapped clinic id and name, both nullable when their keys are absent.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.SerializedName

data class Clinic(
    @SerializedName("ClinicID")
    val clinicID: Long?,
    @SerializedName("ClinicName")
    val clinicName: String?
)
