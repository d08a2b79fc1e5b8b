/*
 * Pairs the slot list with one nullable slot under the slotDetailsByClinic key, mapped by Gson.
 */
package com.galtatra.doctor.model.Slots

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SlotDetails(
    @Expose @SerializedName("slotDetails")
    val slots: List<Slot>,
    @Expose @SerializedName("slotDetailsByClinic")
    val allocatedSlot: Slot?
)
