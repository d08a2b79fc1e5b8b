/*
 * Gson fills one per-clinic appointment tally from JSON: clinic ID, name and count.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.SerializedName

data class GroupByClinicAppointmentDetails(
    @SerializedName("ClinicID")
    val clinicID: Long?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("count")
    val count: Long?,
)
