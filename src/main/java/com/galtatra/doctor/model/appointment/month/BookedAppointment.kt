/*
 * Wraps one booked time string, read from the capitalised TimeOfAppointment JSON key.
 */
package com.galtatra.doctor.model.appointment.month

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BookedAppointment(

    @SerializedName("TimeOfAppointment")
    @Expose
    val timeOfAppointment: String
)
