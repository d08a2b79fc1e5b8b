/*
 * Gson-mapped clinic name with its count of associated patients, both nullable.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.SerializedName

data class ClinicsAssociated(
    @SerializedName("name")
    val Name: String?,
    @SerializedName("patientsAssociated")
    val PatientsAssociated: Long?
)
