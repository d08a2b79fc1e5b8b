/*
 * Describes one slot configuration as JSON that Gson maps through the serialized name on each
 * property, with only the start and end timings non-null.
 */
package com.galtatra.doctor.model.Slots

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fee, duration and appointment count are strings, so callers must parse them; defaultDay and
 * RescheduleByClinic have no default, so every Kotlin construction must pass them.
 */
data class Slot(
    @Expose @SerializedName("StartTiming")
    val startTiming: String,
    @Expose @SerializedName("EndTiming")
    val endTiming: String,
    @Expose @SerializedName("SlotDurationMinutes")
    val durationMinutes: String? = null,
    @Expose @SerializedName("TotalAppointments")
    val totalAppointments: String? = null,
    @Expose @SerializedName("WeekOffDays")
    val WeekOffDays: String? = null,
    @Expose @SerializedName("DoctorFee")
    val doctorFee: String? = null,
    @Expose @SerializedName("IsOnlinePayable")
    val isOnlineAvailable: Boolean? = null,
    @Expose @SerializedName("IsOfflinePayable")
    val isOfflineAvailable: Boolean? = null,
    @Expose @SerializedName("ValidityDays")
    val validityDays: Int? = null,
    @Expose @SerializedName("OcceranceValidity")
    val occurrenceValidity: Int? = null,
    @Expose @SerializedName("DefaultDay")
    val defaultDay: Int?,
    @Expose @SerializedName("RescheduleByClinic")
    val RescheduleByClinic: Boolean?
)
