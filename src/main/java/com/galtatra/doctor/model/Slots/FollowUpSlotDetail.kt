/*
 * Gson model of a clinic's follow-up rules, used to decide whether a follow-up can be offered and
 * to compute its default date.
 */
package com.galtatra.doctor.model.Slots

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class FollowUpSlotDetail(
    @Expose @SerializedName("ValidityDays") val validityDays: Int?,
    @Expose @SerializedName("OcceranceValidity") val occurrenceValidity: Int?,
    @Expose @SerializedName("WeekOffDays") val weekOffDays: String?,
    @Expose @SerializedName("DefaultDay") val defaultDay: Int?,
    @Expose @SerializedName("followUpAppointmentCount") val followUpAppointmentCount: Int? = 0
) {
    val weekOffDayList: List<String> get() = when {
        // Null, empty or "-1" means no week-off days. Otherwise the text is split on commas
        // without trimming, so "0,6" gives ["0","6"].
        weekOffDays.isNullOrEmpty() || weekOffDays == "-1" -> emptyList()
        else -> weekOffDays.split(",")
    }

    /**
     * A null booked count counts as 0. With occurrenceValidity 2 and two follow-ups already
     * booked, this returns false.
     */
    fun hasFollowUpOption(): Boolean =
        validityDays != null && validityDays > 0 &&
                occurrenceValidity != null && occurrenceValidity > 0 &&
                (followUpAppointmentCount ?: 0) < occurrenceValidity

    fun defaultFollowUpDate(dateOfAppointment: Calendar): Calendar {
        return Calendar.getInstance().apply {
            time = dateOfAppointment.time
            // A null or non-positive defaultDay falls back to one day. The copy leaves the
            // caller's Calendar unchanged, and add rolls over months, so Jan 31 becomes Feb 1.
            add(Calendar.DAY_OF_MONTH, defaultDay?.takeIf { it > 0 } ?: 1)
        }
    }
}
