/*
 * Pairs a patient's nullable ID and name, read from the PatientID and PatientName keys.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.SerializedName

data class Patient(@SerializedName("PatientID") val patientID: Long?, @SerializedName("PatientName") val patientName: String?)
