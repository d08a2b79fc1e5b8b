/*
 * Groups one vaccine with its doses for a list row. expanded is mutable and starts false, so the
 * row's open or closed state can be toggled in place. Instances are built by mapToVaccineUi.
 */
package com.galtatra.doctor.model.ui

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VaccineUi(
    @Expose
    @SerializedName("id")
    val id: Long,
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("imagePath")
    val imagePath: String,
    @Expose
    @SerializedName("cures")
    val cures: String?,
    @Expose
    @SerializedName("dosages")
    val dosages: List<VaccineDosage>?,
    @Expose
    @SerializedName("description")
    val description: String?,
    @Expose
    @SerializedName("expanded")
    var expanded: Boolean = false,
)
