/*
 * Holds a start and an end time as plain strings, read from the start_time and end_time keys.
 */
package com.galtatra.doctor.model.appointment.month

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppointmentTime(

    @SerializedName("start_time") @Expose
    val startTime: String,
    @SerializedName("end_time") @Expose
    val endTime: String

)
