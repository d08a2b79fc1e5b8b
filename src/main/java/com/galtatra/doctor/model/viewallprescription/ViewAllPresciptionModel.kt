/*
 * Holds one prescription record along with its appointment and patient details. Gson fills each
 * field from the JSON key named in its SerializedName annotation, and Parcelize generates the
 * Parcelable code so the record can be passed between Android components.
 */
package com.galtatra.doctor.model.viewallprescription

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * expanded is the only var and starts as false. Like every other constructor property, it takes
 * part in equals, hashCode, copy and the parcel.
 */
@Parcelize
data class ViewAllPresciptionModel(
    @SerializedName("PrescriptionFile")
    val prescriptionFile: String,
    @SerializedName("PrescriptionId")
    val prescriptionId: Int,
    @SerializedName("UpdatedOn")
    val updatedOn: String,
    @SerializedName("PrescriptionDate")
    val prescriptionDate: String,
    @SerializedName("DescriptionNote")
    val descriptionNote: String,
    @SerializedName("AppointmentId")
    val appointmentId: Int,
    @SerializedName("DateOfAppointment")
    val dateOfAppointment: String,
    @SerializedName("PatientRegistrationId")
    val patientRegistrationId: Int,
    @SerializedName("PatientName")
    val patientName: String,
    @SerializedName("AppointmentDate")
    val appointmentDate: String,
    @Expose
    @SerializedName("expanded")
    var expanded: Boolean = false
) : Parcelable
