/*
 * Holds one pregnancy tracker record as Gson builds it from JSON. Every property is nullable, so a
 * key that is missing from the JSON leaves its property null. Properties typed Any? take whatever
 * generic value Gson produces for that JSON, such as a string, number or map, and callers must
 * check the type before using it.
 */
package com.galtatra.doctor.model.pregnacy

import com.google.gson.annotations.SerializedName

data class PregnancyDetails(

    @SerializedName("PregnancyTrackerId")
    val pregnancyTrackerId: Long?,

    @SerializedName("PatientRegistrationId")
    val patientRegistrationId: Long?,

    @SerializedName("DoctorId")
    val doctorId: Any?,

    @SerializedName("LMPDate")
    val lMPDate: String?,

    @SerializedName("PregnancyStatus")
    val pregnancyStatus: Int?,

    @SerializedName("PregnancyDeliveryDate")
    val pregnancyDeliveryDate: String?,

    @SerializedName("NewBornBabyGender")
    val newBornBabyGender: Int?,

    @SerializedName("Remarks")
    val remarks: Any?,

    @SerializedName("DOB")
    val dOB: Any?,

    @SerializedName("PregMinAge")
    val pregMinAge: Int?,

    @SerializedName("WeekNo")
    val weekNo: Int?,

    @SerializedName("PregnancyDaysLeft")
    val pregnancyDaysLeft: Int?,

    @SerializedName("TotalPregDays")
    val totalPregDays: Int?,

    @SerializedName("PregStatus")
    val pregStatus: String?,

    @SerializedName("BabyGender")
    val babyGender: String?,

    @SerializedName("PregnancyID")
    val pregnancyID: Int?,

    @SerializedName("LastPeriodDate")
    val lastPeriodDate: String?,

    @SerializedName("GestationLength")
    val gestationLength: Double?,

    @SerializedName("PregnancyMode")
    val pregnancyMode: Any?,

    @SerializedName("UserID")
    val userID: Any?,

    @SerializedName("UserName")
    val userName: Any?,

    @SerializedName("PregnancyModeID")
    val pregnancyModeID: Any?
)
