/*
 * Pairs a prescription id with an optional file reference and update time, both kept as nullable
 * strings, under Gson key names.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.SerializedName

data class PrescriptionData(
    @SerializedName("PrescriptionId")
    val prescriptionId: Long,
    @SerializedName("PrescriptionFile")
    val prescriptionFile: String? = null,
    @SerializedName("UpdatedOn")
    val updatedOn: String? = null
)
