/*
 * No field has @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation leaves every
 * field null. Distance is numeric, but the coordinates stay strings.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.SerializedName

data class Pharmacy(

    @SerializedName("PharmacyName")
    val pharmacyName: String?,

    @SerializedName("PharmacyId")
    val pharmacyId: Int?,

    @SerializedName("Distance")
    val distance: Double?,

    @SerializedName("Latitude")
    val latitude: String?,

    @SerializedName("Longitude")
    val longitude: String?
)
