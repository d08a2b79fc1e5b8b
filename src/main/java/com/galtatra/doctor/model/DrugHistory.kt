/*
 * Records one medicine inside DrugBrandHistory.medicineList.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only medicineId and medicineName are non-null. Its update time and prescription file are kept
 * per medicine, apart from the brand-level ones.
 */
data class DrugHistory(
    @SerializedName("MedicineId")
    @Expose
    val medicineId : Long,
    @SerializedName("MedicineName")
    @Expose
    val medicineName : String,
    @SerializedName("MedicineDescription")
    @Expose
    val description : String?,
    @SerializedName("UpdatedOn")
    @Expose
    val updatedOn : String?,
    @SerializedName("PrescriptionFile")
    @Expose
    val prescriptionFile : String?
)
