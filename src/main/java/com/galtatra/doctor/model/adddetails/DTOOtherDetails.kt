/*
 * Describes a doctor's other profile details as Gson maps them, with every field nullable and
 * defaulting to null when not given. @Expose marks each field for Gson instances built to skip
 * unannotated fields, and @SerializedName binds each property to its JSON key.
 */
package com.galtatra.doctor.model.adddetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Experience is read from the key ExperienceChng rather than its own name, and Pricing is a Double
 * here, unlike the String in AddDoctorDetailsRequest; QualificationIdz has no default, so Kotlin
 * callers must pass it, even as null.
 */
data class DTOOtherDetails(
    @Expose
    @SerializedName("BloodGroupId")
    val BloodGroupId:String?=null,
    @Expose
    @SerializedName("DOB")
    val DOB: String? =null,
    @Expose
    @SerializedName("DepartmentID")
    val DepartmentID:String?=null,
    @Expose
    @SerializedName("ExperienceChng")
    val Experience: String? =null,
    @Expose
    @SerializedName("Gender")
    val Gender: String? =null,
    @Expose
    @SerializedName("LicenseNo")
    val LicenseNo: String? =null,
    @Expose
    @SerializedName("Locality")
    val Locality: String? =null,
    @Expose
    @SerializedName("Location")
    val Location:String?=null,
    @Expose
    @SerializedName("ProfessionalStatement")
    val ProfessionalStatement: String?=null,
    @Expose
    @SerializedName("Qualification")
    val Qualification: String? =null,
    @Expose
    @SerializedName("SpecialityID")
    val SpecialityID: String? =null,
    @Expose
    @SerializedName("Pricing")
    val Pricing: Double? =null,
    @Expose
    @SerializedName("QualificationIdz")
    val QualificationIdz: List<Int?>?
    )
