/*
 * Picks the main appointment id: the followupId when the status is Followup (ignoring case) and
 * followupId is set, otherwise appointmentId.
 */
package com.galtatra.doctor.model.appointment

private const val FOLLOW_UP = "Followup"
private const val NEW_APPOINTMENT = "New Appointment"
private const val RESCHEDULE = "Reschedule"

val AppointmentDetails.mainAppointmentId: Long?
    get() {
        val isFollowUp = status.equals(FOLLOW_UP, true)
        return if (isFollowUp && followupId != null) followupId else appointmentId
    }
