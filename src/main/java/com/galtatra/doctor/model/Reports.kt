/*
 * Describes one appointment's reports as parsed by Gson from the annotated JSON keys.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.SerializedName

/**
 * Only expanded is mutable, defaulting to false, and it is still mapped to an "expanded" JSON key.
 */
data class Reports(
    @SerializedName("allReportsDTOs")
    val allReportsDTOs: List<AllReportsDTO>?,
    @SerializedName("AppointmentId")
    val appointmentId: Long,
    @SerializedName("ClinicName")
    val clinicName: String,
    @SerializedName("DateOfAppointment")
    val dateOfAppointment: String,
    @SerializedName("PatientName")
    val patientName: String,
    @SerializedName("PatientRegistrationId")
    val patientRegistrationId: Long,
    @SerializedName("expanded")
    var expanded: Boolean = false
)
