/*
 * Holds one patient's profile as exchanged with JSON through Gson, each property bound to a fixed
 * key by @SerializedName and marked @Expose. Every property except id is nullable, so a record
 * with many empty fields can still be held. Age is kept as its own value beside the DOB string;
 * nothing here derives one from the other.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because id has no default, Kotlin generates no no-argument constructor, so Gson creates
 * instances without running this constructor. JSON keys that are missing then leave properties
 * null and id 0. The "" and false defaults apply only when the class is built from Kotlin code.
 */
data class PatientDetails(
    @Expose
    @SerializedName("Id")
    val id: Long,

    @Expose
    @SerializedName("PatientRegistrationID")
    val regId: Long? = null,

    @Expose
    @SerializedName("PatientName")
    val patientName: String? = "",

    @Expose
    @SerializedName("Relation")
    val relation: String? = "",

    @Expose
    @SerializedName("Gender")
    val gender: String? = "",

    @Expose
    @SerializedName("DOB")
    val dOB: String? = "",

    @Expose
    @SerializedName("BloodGroupID")
    val bloodGroupID: Int? = null,

    @Expose
    @SerializedName("BloodGroup")
    val bloodGroup: String? = "",

    @Expose
    @SerializedName("PatientHeight")
    val height: String? = "",

    @Expose
    @SerializedName("PatientWeight")
    val weight: String? = "",

    @Expose
    @SerializedName("Age")
    val age: Int? = null,

    @Expose
    @SerializedName("PhoneNumber")
    val phoneNumber: String? = "",

    @Expose
    @SerializedName("EmailAddress")
    val emailAddress: String? = "",

    @Expose
    @SerializedName("Address")
    val address: String? = "",

    @Expose
    @SerializedName("CityName")
    val city: String? = "",

    @Expose
    @SerializedName("PinCode")
    val pinCode: String? = "",

    @Expose
    @SerializedName("ReligionName")
    val religionName: String? = "",

    @Expose
    @SerializedName("EyeColor")
    val eyeColor: String? = "",

    @Expose
    @SerializedName("Race")
    val race: String? = "",

    @Expose
    @SerializedName("ProfileImage")
    val profileImage: String? = null,

    @Expose
    @SerializedName("WakeUpTime")
    val wakeUpTime: String? = "",

    @Expose
    @SerializedName("IsOngoingPregnancy")
    val isOngoingPregnancy: Boolean? = false,
)
