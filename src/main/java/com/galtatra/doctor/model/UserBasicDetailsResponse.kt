/*
 * Wraps a response whose "UserBasicDetails" key holds user records and whose optional
 * "OtherDetails" list stays null when absent.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserBasicDetailsResponse (@Expose  @SerializedName("UserBasicDetails") val userBasicDetails : List<UserBasicDetails>,
                                     @Expose  @SerializedName("OtherDetails") val otherDetails : List<OtherDetails> ? = null)
