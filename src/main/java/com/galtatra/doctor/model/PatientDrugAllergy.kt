/*
 * Pairs a medicine id with its name under the Gson keys MedicineId and MedicineName.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PatientDrugAllergy(
    @Expose
    @SerializedName("MedicineId")
    val medicineId: String,

    @Expose
    @SerializedName("MedicineName")
    val medicineName: String,
)
