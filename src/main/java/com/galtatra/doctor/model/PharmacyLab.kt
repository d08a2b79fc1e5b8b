/*
 * Holds one pharmacy or lab record that Gson reads from JSON, with each property bound to the
 * capitalized key in its @SerializedName; only the name is non-nullable, and the coordinates
 * arrive as strings.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.SerializedName

data class PharmacyLab(
    @SerializedName("PharmacyName") val pharmacyName: String,
    @SerializedName("PharmacyId") val pharmacyId: Long?,
    @SerializedName("PharmacyLatitude") val pharmacyLatitude: String?,
    @SerializedName("PharmacyLongitute") val pharmacyLongitute: String?,
    @SerializedName("PharmacyUserId") val pharmacyUserId: Long?,
    @SerializedName("ID") val iD: Long?,
    @SerializedName("Distance") val distance: Double?,
    @SerializedName("Logo") val logo: String?
) {
    /**
     * Returns only the name, so anything that renders the object as text, such as a default list
     * adapter, shows the pharmacy name.
     */
    override fun toString(): String {
        return pharmacyName
    }
}
