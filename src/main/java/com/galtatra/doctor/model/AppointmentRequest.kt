/*
 * Holds one appointment record whose fields Gson maps from JSON keys, covering patient, doctor and
 * clinic, and adds a display form of the date. The toBody extension turns this record into a
 * request body, with the status supplied by the caller.
 */
package com.galtatra.doctor.model

import com.galtatra.doctor.util.DateTime
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppointmentRequest(
    @Expose
    @SerializedName("appointmentId")
    val appointmentId: Long,

    @Expose
    @SerializedName("appointmentDate")
    val appointmentDate: String,

    @Expose
    @SerializedName("appointmentTime")
    val appointmentTime: String,

    @Expose
    @SerializedName("patientName")
    val patientName: String,

    @Expose
    @SerializedName("patientPhone")
    val patientPhone: String?,

    @Expose
    @SerializedName("patientRegId")
    val patientRegId: Long,

    @Expose
    @SerializedName("patientGender")
    val patientGender: String?,

    @Expose
    @SerializedName("patientBloodGroup")
    val patientBloodGroup: String?,

    @Expose
    @SerializedName("doctorId")
    val doctorId: Long,

    @Expose
    @SerializedName("doctorName")
    val doctorName: String,

    @Expose
    @SerializedName("clinicId")
    val clinicId: Long,

    @Expose
    @SerializedName("clinicName")
    val clinicName: String,

    @Expose
    @SerializedName("ConsultationFee")
    val consultationFee: String
) {
    companion object {
        const val STATUS_APPROVE = "New Appointment"
        const val STATUS_CANCEL = "Cancel"
    }

    /**
     * Computed on every read: DateTime.formatDate converts appointmentDate from the dd-MM-yyyy
     * pattern to dd, MMM yyyy, and the raw appointmentDate is returned whenever that result is
     * empty.
     */
    val doaFormatted: String
        get() {
            val value = DateTime.formatDate(appointmentDate, "dd, MMM yyyy", arrayOf("dd-MM-yyyy"))
            return if (value.isNotEmpty()) value else appointmentDate
        }
}
