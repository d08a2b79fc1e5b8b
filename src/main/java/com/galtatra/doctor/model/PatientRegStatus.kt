/*
 * Gson fills the role and registration flag from a status response; hasValidRole checks the role.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PatientRegStatus(

    @Expose
    @SerializedName("RoleName")
    val role: String?,

    @Expose
    @SerializedName("Registered")
    val registered: Boolean
){
    /**
     * Case-insensitive, so "PATIENT" passes; a null role yields false.
     */
    val hasValidRole: Boolean
        get() = "Patient".equals(role, true)
}
