/*
 * Holds a slot's fee and payment options as read by Gson.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property carries Expose, so all of them stay in when Gson is built to include only
 * Expose-marked fields. The pricing is a Double, while the fee without gateway charges is a
 * nullable String.
 */
data class SlotFee(
    @Expose
    @SerializedName("Pricing")
    val pricing: Double,
    @Expose
    @SerializedName("DoctorFeeWithoutGatewayCharges")
    val feeWithoutGatewayCharges: String?,
    @Expose
    @SerializedName("IsOnlinePayable")
    val isOnlinePayable: Boolean,
    @Expose
    @SerializedName("IsOfflinePayable")
    val isOfflinePayable: Boolean,
    @Expose
    @SerializedName("ClinicName")
    val clinicName: String?,
    @Expose
    @SerializedName("DoctorName")
    val doctorName: String?,
    @Expose
    @SerializedName("Status")
    val status: Boolean?,
)
