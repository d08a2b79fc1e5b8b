/*
 * Holds one registration submission as an immutable value, with the role preset unless a caller
 * passes another.
 */
package com.galtatra.doctor.model

/**
 * Private to this file, so only the RoleName default reads it.
 */
private const val DOMAIN_NAME = "Doctor"

data class RegisterRequest(

    val Password: String,

    val ConfirmPassword: String,

    val PhoneNumber: String,

    val Name: String,

    val CityID: Long,

    val RegNoDoctor: String,

    val SpecialityID: Long,

    val MedicalCouncilID: Long,

    val OTP: String,

    val IsAcceptedTerms: Boolean,

    val RoleName: String = DOMAIN_NAME,
)
