/*
 * Gson model of an appointment entry that pairs patient details and a total count with a list of
 * appointment times, each of which may be null.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppointmentDetailUi(
    @Expose @SerializedName("PatientRegistrationId") val patientRegistrationId: String? = null,
    @Expose @SerializedName("PatientName") val patientName: String? = null,
    @Expose @SerializedName("PhoneNumber") val phoneNumber: String? = null,
    @Expose @SerializedName("Address") val address: String? = null,
    @Expose @SerializedName("Image") val image: String? = null,
    @Expose @SerializedName("totalCount") val totalCount: Long?=null,
    @Expose @SerializedName("appointmentTime") val appointmentTimeUi: List<AppointmentTimeUi?>,
    @Expose @SerializedName("expandable") var expandable: Boolean = false,
)
