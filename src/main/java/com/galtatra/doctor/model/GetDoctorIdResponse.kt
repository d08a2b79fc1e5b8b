/*
 * Gson fills a doctor's ID and profile picture name from JSON.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetDoctorIdResponse {
    @SerializedName("DoctorID")
    @Expose
    var doctorID: Int? = null

    /**
     * Declared as Any, so Gson keeps the raw JSON type, for example a Double for a number.
     */
    @SerializedName("ProfilePicName")
    @Expose
    lateinit var profilePicName: Any
}
