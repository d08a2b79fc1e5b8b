/*
 * A department read from the JSON keys ID, Name and Description.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Department(
    @SerializedName("ID")
    @Expose
    val id: Long,
    @SerializedName("Name")
    @Expose
    val name: String,
    @SerializedName("Description")
    @Expose
    val description: String? = null
){
    /**
     * Returning only the name makes any text rendering of a Department show just that name.
     */
    override fun toString(): String {
        return name
    }
}
