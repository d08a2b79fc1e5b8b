/*
 * Describes a medicine dose form that Gson reads from JSON, including its default measurement
 * unit, and turns itself into a display label.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * measurementUnitDTOs is read as a list of plain strings. defaultUnit holds the unit id next to
 * its name fields.
 */
data class DosageForm(
    @SerializedName("MedicineDoseFormId")
    @Expose
    val id : Long,

    @SerializedName("MedicineDoseFormName")
    @Expose
    val name : String?,

    @SerializedName("MedicineDoseFormShortName")
    @Expose
    val shortName : String?,

    @SerializedName("MedicineDoseFormDescription")
    @Expose
    val description : String?,

    @SerializedName("IsDeleted")
    @Expose
    val isDeleted : Boolean?,

    @SerializedName("measurementUnitDTOs")
    @Expose
    val measurementUnitDTOs : List<String>?,

    @SerializedName("DefaultUnitName")
    @Expose
    val DefaultUnitName : String,

    @SerializedName("DefaultUnitShortName")
    @Expose
    val DefaultUnitShortName : String,
    @SerializedName("DefaultUnit")
    @Expose
    val defaultUnit : Long
) {
    /**
     * Adds the short name in parentheses when present, so "Tab" and "Tablet" give "(Tab) -
     * Tablet". A null name prints as "null".
     */
    override fun toString(): String {
        return "${if(shortName != null) {"($shortName) - "} else {""}}$name"
    }
}
