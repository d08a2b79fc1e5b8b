/*
 * Holds one payment transaction record that Gson reads from JSON. Each property is tied by
 * @SerializedName to its exact key, so a Kotlin property can be renamed freely, but the key
 * strings must stay as the JSON sends them, misspellings included. Only the clinic and hospital
 * fields are typed nullable.
 */
package com.galtatra.doctor.model.payment

import com.google.gson.annotations.SerializedName

/**
 * Gson parses each value by its declared type, so a fractional RequiredAmount fails to parse into
 * Int, while ServiceCharges and PaymentCount stay strings. An absent key can leave a non-null
 * property null, because Gson does not run this constructor.
 */
data class PaymentTransactionList(
    @SerializedName("ID") val iD: Int,
    @SerializedName("DoctorID") val doctorID: Long,
    @SerializedName("ClinicID") val clinicID: Long?,
    @SerializedName("PatientID") val patientID: String,
    @SerializedName("DoctorName") val doctorName: String,
    @SerializedName("ClinicName") val clinicName: String?,
    @SerializedName("PatientName") val patientName: String,
    @SerializedName("TimeOfAppointment") val timeOfAppointment: String,
    @SerializedName("DateOfAppointment") val dateOfAppointment: String,
    @SerializedName("DateOfAppointment_") val dateOfAppointment_: String,
    @SerializedName("FirstDate") val firstDate: String,
    @SerializedName("LastDate") val lastDate: String,
    @SerializedName("Status") val status: String,
    @SerializedName("TransactionId") val transactionId: String,
    @SerializedName("TransactionRefrenceID") val transactionRefrenceID: String,
    @SerializedName("PaymentOffline") val paymentOffline: Boolean,
    @SerializedName("RequiredAmount") val requiredAmount: Int,
    @SerializedName("TransactionAmount") val transactionAmount: Double,
    @SerializedName("ServiceCharges") val serviceCharges: String,
    @SerializedName("TransactionDate") val transactionDate: String,
    @SerializedName("PatientRegistrationId") val patientRegistrationId: Long,
    @SerializedName("PaymentCount") val paymentCount: String,
    @SerializedName("Receipt") val receipt: String,
    @SerializedName("IsFollowUp") val isFollowUp: Boolean,
    @SerializedName("PaymentRecieved") val paymentRecieved: Boolean,
    @SerializedName("HospitalID") val hospitalId: Long?,
    @SerializedName("HospitalName") val hospitalName: String?
)
