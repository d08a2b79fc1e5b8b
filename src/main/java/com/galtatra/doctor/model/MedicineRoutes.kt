/*
 * Maps one medicine route from JSON. All its text fields and the deleted flag are nullable.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MedicineRoutes(
    @SerializedName("MedicineRouteId")
    @Expose
    val id: Long,
    @SerializedName("MedicineRouteName")
    @Expose
    val name: String?,
    @SerializedName("MedicineRouteShortName")
    @Expose
    val shortName: String?,
    @SerializedName("MedicineRouteDescription")
    @Expose
    val description: String?,
    @SerializedName("IsDeleted")
    @Expose
    val isDeleted: Boolean?
) {
    override fun toString(): String {
        // When shortName is "PO" and name is "Oral", this gives "(PO) - Oral". When shortName is
        // null, the prefix is left out and only the name shows.
        return "${if(shortName == null){""} else {"("+shortName+") - "}}$name"
    }
}
