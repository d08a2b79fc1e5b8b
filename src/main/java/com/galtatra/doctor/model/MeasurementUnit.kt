/*
 * Describes a measurement unit read from JSON by Gson; all fields except id are nullable, so any
 * of those keys may be absent.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MeasurementUnit(
    @Expose
    @SerializedName("MeasurementUnitId")
    val id: Long,
    @Expose
    @SerializedName("MeasurementUnitName")
    val name: String?,
    @Expose
    @SerializedName("MeasurementUnitShortName")
    val shortName: String?,
    @Expose
    @SerializedName("MeasurementUnitDescription")
    val description: String?,
    @Expose
    @SerializedName("MeasurementUnitParentId")
    val parentId: Long?,
    @Expose
    @SerializedName("MeasurementUnitFactor")
    val factor: String?,
    @Expose
    @SerializedName("IsDeleted")
    val isDeleted: Boolean?,
) {
    /**
     * Only the short name is shown wherever the unit is turned into text, and a null short name
     * shows as blank.
     */
    override fun toString(): String {
        return shortName ?: ""
    }
}
