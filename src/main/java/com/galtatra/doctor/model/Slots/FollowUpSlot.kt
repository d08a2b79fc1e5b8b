/*
 * Gson model of a bookable follow-up slot with its timing, fee and optional appointment date.
 */
package com.galtatra.doctor.model.Slots

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FollowUpSlot(
    @Expose @SerializedName("slotId") val slotId: Long,
    @Expose @SerializedName("slotTiming") val slotTiming: String,
    @Expose @SerializedName("slotFee") val slotFee: String,
    @Expose @SerializedName("dateOfAppointment") val dateOfAppointment: String? = null
) {
    /**
     * Anything that displays this object through toString shows only the slot timing text.
     */
    override fun toString(): String = slotTiming
}
