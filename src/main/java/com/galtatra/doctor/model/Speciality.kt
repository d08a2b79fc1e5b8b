/*
 * Maps the specialty's JSON keys specialtyId and Name onto id and name.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Speciality(
    @Expose
    @SerializedName("specialtyId")
    val id : Long,
    @Expose
    @SerializedName("Name")
    val name : String,
)
