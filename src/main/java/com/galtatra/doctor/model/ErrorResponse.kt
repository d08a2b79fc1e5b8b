/*
 * Gson maps an error reply's JSON keys onto these nullable fields.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any key missing from the reply stays null.
 */
data class ErrorResponse(
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("ModelState")
    val state: State? = null,
    @SerializedName("error")
    val errorType: String? = null,
    @SerializedName("error_description")
    val errorDescription: String? = null
)
