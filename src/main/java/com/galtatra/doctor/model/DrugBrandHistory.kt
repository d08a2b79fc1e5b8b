/*
 * Groups a brand's medicine history under its id and name, with an optional update time and
 * prescription file.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * medicineList stays null when the JSON omits it.
 */
data class DrugBrandHistory(
    @SerializedName("MedicinesBrandId")
    @Expose
    val id : Long,
    @SerializedName("MedicinesBrandName")
    @Expose
    val brandName : String,
    @SerializedName("MedicineList")
    @Expose
    val medicineList : List<DrugHistory>?,
    @SerializedName("UpdatedOn")
    @Expose
    val updatedOn : String?,
    @SerializedName("PrescriptionFile")
    @Expose
    val file : String?
)
