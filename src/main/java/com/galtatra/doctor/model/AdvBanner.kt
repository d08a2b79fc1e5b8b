/*
 * Gson model of an advertisement banner; every field is nullable, so a missing JSON key simply
 * leaves that property null.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.SerializedName

data class AdvBanner(
    @SerializedName("AdId") val advId: Int?,
    @SerializedName("AdTitle")val advTitle: String?,
    @SerializedName("AdDescription")val adDescription: String?,
    @SerializedName("AdFile")val advFile: String?,
    @SerializedName("IsDeleted")val isDeleted: Boolean?,
    @SerializedName("UpdatedOn")val updatedOn: String?,
)
