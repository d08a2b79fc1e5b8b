/*
 * Request body carrying an Id; RoleName defaults to "doctor" and PageCode to null unless given.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.SerializedName

data class AdvBannerBody(
    @SerializedName("Id") val id: Long,
    @SerializedName("RoleName") val roleName: String = "doctor",
    @SerializedName("PageCode") val pageCode: String? = null
)
