/*
 * Maps an OTP error reply. Both fields lack @Expose and may be null.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.SerializedName

data class OTPErrorRes(

    @SerializedName("ErrorType")
    val errorType: String?,
    @SerializedName("Content")
    val content: String?,
)
