/*
 * Gson request body for creating a clinic's shift slots, carrying timing, week-off and week-on
 * days, payment flags and follow-up limits. Gson writes each property under its SerializedName
 * key; by default Gson also leaves out properties whose value is null.
 */
package com.galtatra.doctor.model.Slots

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateShiftSlotsRequest(
    @Expose
    @SerializedName("ClinicID")
    val clinicID: String,

    @Expose
    @SerializedName("HospitalID")
    val hospitalID: String,

    @Expose
    @SerializedName("SlotDuration")
    val slotDuration: String,

    @Expose
    @SerializedName("EndTiming")
    val endTiming: String,

    @Expose
    @SerializedName("StartTiming")
    val startTiming: String,

    @Expose
    @SerializedName("EndDurationDays")
    val endDurationDays: Int,

    @Expose
    @SerializedName("WeekOffDays")
    val weekOffDays: String,

    @Expose
    @SerializedName("IsPayable")
    val ispayable: Boolean,

    @Expose
    @SerializedName("ConsultationFee")
    val consultationFee: Double? = null,

    @Expose
    @SerializedName("OnlinePayable")
    val onlinePayable: Boolean,

    @Expose
    @SerializedName("OfflinePaybale")
    val offlinePayable: Boolean,

    @Expose
    @SerializedName("ID")
    val clinicSlotId: String = "",

    @SerializedName("ValidityDays") val validityDays:Int? = null,
    @SerializedName("OcceranceValidity") val occurrenceValidity:Int? = null,
    @SerializedName("DefaultDay") val defaultDay:Int? = null,
    @SerializedName("WeekOnDays") val WeekOnDaysList:List<Int>,
    @SerializedName("RescheduleByClinic") val RescheduleByClinic:Boolean,
)
