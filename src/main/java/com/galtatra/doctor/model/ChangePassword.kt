/*
 * Carries the old, new and confirmation passwords as strings, serialized by Gson under the
 * capitalized keys.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.SerializedName

data class ChangePassword(
    @SerializedName("OldPassword")
    val oldPassword: String,
    @SerializedName("NewPassword")
    val newPassword: String,
    @SerializedName("ConfirmPassword")
    val confirmPassword: String
)
