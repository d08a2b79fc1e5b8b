/*
 * Holds one record of an associated-list response by mapping capitalized JSON keys such as
 * "UserID" and "PatientName" onto Kotlin properties through Gson's @SerializedName. Apart from the
 * two Long ids, every field is an optional string, including dates, times and picture references.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only userID and Id lack defaults, so building this in code requires both, while every other
 * field can be left out and stays null.
 */
data class DTOAssociatedList(
    @SerializedName("UserID")
    @Expose
    val userID: Long,
    @SerializedName("ID")
    @Expose
    val Id: Long,
    @SerializedName("PatientRegistrationId")
    @Expose
    val patientRegistrationId: String? = null,
    @SerializedName("PhoneNumber")
    @Expose
    val phoneNumber: String? = null,
    @SerializedName("Doctor")
    @Expose
    val doctor: String? = null,
    @SerializedName("Clinic")
    @Expose
    val clinic: String? = null,
    @SerializedName("Date")
    @Expose
    val date: String? = null,
    @SerializedName("Address")
    @Expose
    val address: String? = null,
    @SerializedName("VisitedDate")
    @Expose
    val visitedDate: String? = null,
    @SerializedName("TimeOfAppointment")
    @Expose
    val timeOfAppointment: String? = null,
    @SerializedName("Experience")
    @Expose
    val experience: String? = null,
    @SerializedName("Speciality")
    @Expose
    val speciality: String? = null,
    @SerializedName("Qualification")
    @Expose
    val qualification: String? = null,
    @SerializedName("PatientName")
    @Expose
    val patientName: String? = null,
    @SerializedName("DoctorProfilePic")
    @Expose
    val doctorProfilePic: String? = null,
    @SerializedName("Image")
    @Expose
    val image: String? = null
)
