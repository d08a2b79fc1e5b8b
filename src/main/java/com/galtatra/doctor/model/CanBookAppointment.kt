/*
 * Holds a Gson-mapped answer on whether booking is allowed; afterDate and tof are nullable, so
 * missing keys leave null.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CanBookAppointment(
        @SerializedName("CanBook")
        @Expose
        val canBook: Boolean,
        @SerializedName("AfterDate")
        @Expose
        val afterDate: String?,
        @SerializedName("TimeOfAppointment")
        @Expose
        val tof: String?
)
