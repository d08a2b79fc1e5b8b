/*
 * Gson payload of pricing plus online and offline availability flags; clinicId and hospitalId
 * default to null, so callers may pass just one of them.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddClinicRequest (
	@SerializedName("ClinicrId")
	@Expose
	val clinicId: Long? = null,
	@SerializedName("HospitalId")
	@Expose
	val hospitalId: Long? = null,
	@SerializedName("Pricing")
	@Expose
	val pricing: Double?,
	@SerializedName("OnlineAvaiable")
	@Expose
	val isOnlineAvailable: Boolean,
	@SerializedName("OffOnlineAvaiable")
	@Expose
	val isOfflineAvailable: Boolean
)
