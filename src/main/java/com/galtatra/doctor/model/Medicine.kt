/*
 * Maps one medicine entry from the JSON keys "ID" and "Title" into an id and title.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Medicine(
    @SerializedName("ID")
    @Expose
    val id: Long,
    @SerializedName("Title")
    @Expose
    val title: String
)
