/*
 * Gson payload of title, description and radioValue; under Gson's default settings a null cityId
 * is left out of the JSON.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.SerializedName

data class AddBlog(
        @SerializedName("Title")
        val title: String,
        @SerializedName("Description")
        val description: String,
        @SerializedName("CityId")
        val cityId: Long?,
        @SerializedName("radioValue")
        val radioValue: String
)
