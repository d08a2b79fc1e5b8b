/*
 * Reads the same title, start, time list, className and url keys as Appointment, but into lateinit
 * properties that are set after construction.
 */
package com.galtatra.doctor.model.appointment.month

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class getAppointmentDateResponse {

        @SerializedName("title")
        @Expose
        lateinit var title: String

        @SerializedName("start")
        @Expose
        lateinit var start: String

        @SerializedName("timeOfAppointment")
        @Expose
        lateinit var timeOfAppointment: List<String>

        /**
         * Unlike in Appointment, className and url are non-null lateinit here, so reading one
         * before it is set throws UninitializedPropertyAccessException.
         */
        @SerializedName("className")
        @Expose
        lateinit var className: String

        @SerializedName("url")
        @Expose
        lateinit var url: String

    }
