/*
 * Request body for booking an appointment by hand, sent as JSON by Gson under the SerializedName
 * keys; Expose marks each field for inclusion when Gson only serializes exposed fields.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The last three fields have defaults that mark the booking as made offline by the clinic for an
 * existing patient, so callers need to pass only the first ten.
 */
data class ManualAppointmentReqBody(
    @Expose
    @SerializedName("PatientRegistrationId")
    val pid:Long,
    @Expose
    @SerializedName("PatientID")
    val patientId:String,
    @Expose
    @SerializedName("DoctorID")
    val doctorId:Long,
    @Expose
    @SerializedName("ClinicID")
    val clinicId: Long,
    @Expose
    @SerializedName("DateOfAppointment")
    val dof:String,
    @Expose
    @SerializedName("TimeOfAppointment")
    val tof:String,
    @Expose
    @SerializedName("SlotID")
    val slotId:Long,
    @Expose
    @SerializedName("PatientName")
    val patientName:String,
    @Expose
    @SerializedName("PatientPhone")
    val patientPhone: String,
    @Expose
    @SerializedName("Paid")
    val paid:Boolean,
    @Expose
    @SerializedName("BookedByClinicOffline")
    val BookedByClinicOffline:Boolean = true,
    @Expose
    @SerializedName("IsNewPatient")
    val IsNewPatient:Boolean = false,
    @Expose
    @SerializedName("PatientPassword")
    val patientPassword:String = ""
)
