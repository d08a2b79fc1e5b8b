/*
 * Appointment slot read through Gson, holding an id, visit date and time, all nullable with null
 * defaults, so a no-argument instance is possible.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppointmentTimeUi(
    @Expose
    @SerializedName("Id")
    val id : Long? = null,

    @Expose
    @SerializedName("VisitedDate")
    val visitedDate: String? = null,

    @Expose
    @SerializedName("TimeOfAppointment")
    val timeOfAppointment: String? = null

)
