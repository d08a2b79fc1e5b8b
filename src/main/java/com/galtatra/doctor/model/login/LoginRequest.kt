package com.galtatra.doctor.model.login

/**
 * Name of the fields should match the server's request keys
 */
data class LoginRequest(
    val UserName: String,
    val Password: String,
    val grant_type: String
    ) {
    override fun toString(): String {
        return "LoginRequest(UserName='$UserName', Password='$Password', grant_type='$grant_type')"
    }
}
