/*
 * Holds a profile record that Gson reads from or writes to JSON, with each property bound to a
 * capitalised JSON key by @SerializedName. Nested qualification entries come in as a list of
 * QualificationDetails objects.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property except qualificationDetails is nullable and defaults to null, so a Kotlin caller
 * may leave it out. qualificationDetails has no default, so it must always be passed. The JSON key
 * ExperienceChng fills experience. The ID fields differ in type: Long, Int or String.
 */
data class OtherDetails(@Expose @SerializedName("BloodGroup") var bloodGroup: String? = null,
						@Expose @SerializedName("BloodGroupId") var bloodGroupId: Long? = null,
						@Expose @SerializedName("ClinicID") var clinicID: String? = null,
						@Expose @SerializedName("DepartmentID") var departmentID: Int? = null,
						@Expose @SerializedName("DepartmentName") var departmentName: String? = null,
						@Expose @SerializedName("DOB") var DOB: String? = null,
						@Expose @SerializedName("ExperienceChng") var experience: String? = null,
						@Expose @SerializedName("Gender") var gender: String? = null,
						@Expose @SerializedName("ID") var iD: Int? = null,
						@Expose @SerializedName("LicenseNo") var licenseNo: String? = null,
						@Expose @SerializedName("Qualification") var qualification: String? = null,
						@Expose @SerializedName("Pricing") var pricing: Double? = null,
						@Expose @SerializedName("ProfessionalStatement") var professionalStatement: String? = null,
						@Expose @SerializedName("ProfilePicPath") var profilePicPath: String? = null,
						@Expose @SerializedName("SpecialityID") var specialityID: String? = null,
						@Expose @SerializedName("SpecialityName") var specialityName: String? = null,
						@Expose @SerializedName("Locality") var locality: String? = null,
						@Expose @SerializedName("Location") var location: String? = null,
						@Expose @SerializedName("QualificationDetails") var qualificationDetails: List<QualificationDetails>)
