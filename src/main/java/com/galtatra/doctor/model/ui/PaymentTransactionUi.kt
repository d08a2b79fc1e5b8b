/*
 * Carries the filter fields of a payment transaction query, which Gson maps to capitalized JSON
 * keys through SerializedName.
 */
package com.galtatra.doctor.model.ui

import com.google.gson.annotations.SerializedName

data class PaymentTransactionUi(
    @SerializedName("PatientRegistrationID")
    val patientRegistrationID: Long?,
    @SerializedName("ToDate")
    val toDate: String? = null,
    @SerializedName("FromDate")
    val fromDate: String? = null,
    @SerializedName("ClinicID")
    val clinicID: Long? = null,
    @SerializedName("DoctorID")
    val doctorID: Long? = null,
    @SerializedName("HospitalID")
    val hospitalId: Long? = null
)
