/*
 * Holds the server's answer about a mobile number: the role's id and name, and whether the number
 * is registered.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MobileNoStatus(
    @SerializedName("RoleID")
    @Expose
    val roleId: String,
    @SerializedName("RoleName")
    @Expose
    val roleName: String,
    @SerializedName("Registered")
    @Expose
    val isRegistered: Boolean
)
