/*
 * Gson fills a hospital's ID and name, both nullable, from JSON.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.SerializedName

data class Hospital(
    @SerializedName("HospitalID")
    val hospitalID: Long?,

    @SerializedName("HospitalName")
    val hospitalName: String?
)
