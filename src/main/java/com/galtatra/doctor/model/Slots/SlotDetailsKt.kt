@file:JvmName("SlotDetailsKt")

package com.galtatra.doctor.model.Slots

import com.galtatra.doctor.util.DayOfWeek
import com.galtatra.doctor.util.toLocalDayOfWeekOrNull
import com.galtatra.doctor.util.extensions.nextAvailableDate
import com.galtatra.doctor.util.extensions.toCalendar
import com.galtatra.doctor.util.extensions.toLocalDate
import java.util.Calendar

fun FollowUpSlotDetail.isValidFollowUpDate(followUpDate: Calendar) : Boolean {
    // weekOffDayList holds 0-based day numbers as strings. DAY_OF_WEEK runs from 1 (Sunday) to 7
    // (Saturday), so Monday is checked as "1".
    return !this.weekOffDayList.contains((followUpDate.get(Calendar.DAY_OF_WEEK) - 1).toString())
}

/**
 * Always false when validityDays is null. Otherwise the date must not be a week off day and must
 * fall within both bounds below.
 */
fun FollowUpSlotDetail.isValidFollowUpDate(followUpDate: Calendar, dateOfAppointment: Calendar) : Boolean {
    val validityDays = this.validityDays
    if (validityDays != null) {
        // If the follow up date is a week off day, return false.
        if (this.weekOffDayList.contains((followUpDate.get(Calendar.DAY_OF_WEEK) - 1).toString())) {
            return false
        }

        // Next available date counted from the day after the appointment.
        val nextAvailableDayAfterAppointment = nextAvailableDate(
            referenceDate = Calendar.getInstance()
                .apply {
                    // Copies the appointment time so dateOfAppointment stays unchanged, and starts
                    // the search the next day.
                    time = dateOfAppointment.time
                    add(Calendar.DAY_OF_MONTH, 1)
                }
                .toLocalDate(),
            weekOffDayList = this.weekOffDayList.mapNotNull { day ->
                day.toIntOrNull()?.let { DayOfWeek(it) }?.toLocalDayOfWeekOrNull()
            },
        )?.toCalendar()

        // If there is an available next day.
        if (nextAvailableDayAfterAppointment != null) {
            // If the follow up date is within the validity days and not before the next available day.
            val dateWithValidityDays = Calendar.getInstance()
            dateWithValidityDays.time = dateOfAppointment.time
            // An appointment on the 10th with validityDays 7 gives an upper bound of the 17th.
            dateWithValidityDays.add(Calendar.DAY_OF_MONTH, validityDays)

            // Calendar compareTo compares exact instants, so both bounds are inclusive and time of
            // day counts.
            if (dateWithValidityDays >= followUpDate && followUpDate >= nextAvailableDayAfterAppointment) {
                return true
            }
        }
    }
    return false
}
