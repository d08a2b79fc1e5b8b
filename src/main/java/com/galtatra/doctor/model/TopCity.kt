/*
 * Maps a city's id and name; its text form is the name alone, unlike the data class default.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TopCity(
    @Expose
    @SerializedName("CityId")
    val cityId: Long,

    @Expose
    @SerializedName("City")
    val cityName: String
) {

    override fun toString(): String {
        return cityName
    }
}
