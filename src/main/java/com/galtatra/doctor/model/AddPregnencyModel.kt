/*
 * Gson payload linking a patient registration id to a last period date string and an optional
 * pregnancy status code.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddPregnencyModel(

	@SerializedName("PatientRegistrationId")
	@Expose
	val patientRegId: Long,

	@SerializedName("LastPeriodDate")
	@Expose
	val lastPeriodDate: String,

	@SerializedName("PregnancyStatus")
	@Expose
	val pregnencyStatus: Int?
)
