/*
 * Gson-mapped blood group entry with an id, a name and an optional description.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BloodGroup(
        @Expose
        @SerializedName("Id")
        val id: Long,
        @Expose
        @SerializedName("Name")
        val name: String,
        @Expose
        @SerializedName("Description")
        val description: String?
) {
    /**
     * Returning only the name makes text-based adapters, such as an ArrayAdapter, show the name.
     */
    override fun toString(): String {
        return name
    }
}
