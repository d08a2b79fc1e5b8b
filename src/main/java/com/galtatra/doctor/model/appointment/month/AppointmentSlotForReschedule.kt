/*
 * Pairs a list of offered slot time strings with the appointments already booked, both read from
 * JSON.
 */
package com.galtatra.doctor.model.appointment.month

import com.google.gson.annotations.SerializedName

data class AppointmentSlotForReschedule(
    @SerializedName("slotTimming")
    val slotTimming: List<String>,
    @SerializedName("bookedAppointments")
    val bookedAppointments: List<BookedAppointment>
){
    /**
     * Returns the booking times in booking order and keeps duplicates; an empty booking list gives
     * an empty list.
     */
    fun getBookedSlots(): List<String> {
        return bookedAppointments.map { it.timeOfAppointment }
    }
}
