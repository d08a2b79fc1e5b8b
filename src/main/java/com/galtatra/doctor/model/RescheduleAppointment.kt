/*
 * Holds one appointment-reschedule record for Gson, with each property read from or written to the
 * PascalCase JSON key named in its SerializedName annotation.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.SerializedName

/**
 * The patient ids, phone, name and record ID are nullable. patientID is an Int, while every other
 * id is a Long.
 */
data class RescheduleAppointment(
    @SerializedName("TimeOfAppointment")
    val timeOfAppointment: String,
    @SerializedName("DateOfAppointment")
    val dateOfAppointment: String,
    @SerializedName("DoctorID")
    val doctorID: Long,
    @SerializedName("ClinicID")
    val clinicID: Long,
    @SerializedName("SlotID")
    val slotID: Long,
    @SerializedName("PatientRegistrationId")
    val patientRegistrationId: Long?,
    @SerializedName("PatientID")
    val patientID: Int?,
    @SerializedName("RescheduleReason")
    val rescheduleReason: String,
    @SerializedName("Status")
    val status:String,
    @SerializedName("PatientPhone")
    val patientPhone:String?,
    @SerializedName("PatientName")
    val patientName:String?,
    @SerializedName("ID")
    val iD: Long?,
    @SerializedName("IsDeleted")
    val isDeleted: Boolean
)
