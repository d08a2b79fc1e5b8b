/*
 * Holds one user's basic profile record as Gson reads it from JSON keys such as "ID", "PhoneNo"
 * and "CityId". Gson fills the fields by reflection without calling this constructor, so the
 * Kotlin default values apply only when the class is built in code. A key missing from the JSON
 * leaves its field at null, even where the property type is non-null.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName string is the exact JSON key read or written, so the key text, such as
 * "Longitute", must stay as the JSON spells it, while the Kotlin property names can be renamed
 * freely.
 */
data class UserBasicDetails(@Expose @SerializedName("ID") val id: Long,
                            @Expose @SerializedName("Name") val name: String,
                            @Expose @SerializedName("Address") val address: String,
                            @Expose @SerializedName("City") val city: String,
                            @Expose @SerializedName("Email") val email: String,
                            @Expose @SerializedName("Website") val website: String? = null,
                            @Expose @SerializedName("PhoneNo") val phoneNo: String,
                            @Expose @SerializedName("VerificationStatus") val verificationStatus: String? = null,
                            @Expose @SerializedName("About") val about: String,
                            @Expose @SerializedName("AspNetUserId") val aspNetUserId: String? = null,
                            @Expose @SerializedName("State") val state: String? = null,
                            @Expose @SerializedName("IsDeleted") val isDeleted: String? = null,
                            @Expose @SerializedName("Pincode") val pincode: String? = null,
                            @Expose @SerializedName("Latitude") val latitude: String? = null,
                            @Expose @SerializedName("Longitute") val longitute: String? = null,
                            @Expose @SerializedName("UpdatedOn") val updatedOn: String? = null,
                            @Expose @SerializedName("CityId") val cityId: Long,
                            @Expose @SerializedName("RegistrationDate") val registrationDate: String,
                            @Expose @SerializedName("UserCode") val userCode: String? = null,
                            @Expose @SerializedName("UserPin") val userPin: String?)
