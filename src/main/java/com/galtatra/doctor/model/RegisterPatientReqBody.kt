/*
 * Patient registration request body, serialized by Gson under the PascalCase keys given in each
 * SerializedName. Callers supply the account, contact and personal fields. MadeBy, RoleName and
 * IsAcceptedTerms default to clinic, Patient and true unless overridden.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The class does no checks of its own, so matching password and confirmPassword and the dob format
 * are left to whoever builds it.
 */
data class RegisterPatientReqBody(
    @SerializedName("UserName")
    @Expose
    val userName: String,

    @SerializedName("Password")
    @Expose
    val password: String,

    @SerializedName("ConfirmPassword")
    @Expose
    val confirmPassword: String,

    @SerializedName("PhoneNumber")
    @Expose
    val phoneNumber: String,

    @SerializedName("Name")
    @Expose
    val name: String,

    @SerializedName("DOB")
    @Expose
    val dob: String,

    @SerializedName("GenderId")
    @Expose
    val genderId: Int,

    @SerializedName("MadeBy")
    @Expose
    val madeBy: String = "clinic",

    @SerializedName("RoleName")
    @Expose
    val roleName: String = "Patient",

    @SerializedName("IsAcceptedTerms")
    @Expose
    val hasAcceptedTerms: Boolean = true
)
