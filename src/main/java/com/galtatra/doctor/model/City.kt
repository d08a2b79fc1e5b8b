/*
 * Gson-mapped city record with a numeric id and a name.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class City(
    @SerializedName("cityId")
    @Expose val cityId: Long,
    @SerializedName("cityName")
    @Expose val cityName: String
) {
    /**
     * Returns only the name, so showing a City as a string hides its id.
     */
    override fun toString(): String {
        return cityName
    }
}
