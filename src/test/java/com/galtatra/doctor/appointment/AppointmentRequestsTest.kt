/*
 * Drives the appointment-requests screen for a logged-in doctor against the backend store. open
 * waits until Meera Shah's request is listed. Each test then acts on it and checks the toast, the
 * empty-list text, and the status that status() reads for appointment 1005. Approving sets Booked.
 * Rejecting first asks in a dialog: cancel leaves the status Requested, and confirm makes it
 * Cancelled.
 */
package com.galtatra.doctor.appointment

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.galtatra.doctor.AppTest
import com.galtatra.doctor.R
import com.galtatra.doctor.view.activity.AppointmentRequestsActivity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class AppointmentRequestsTest : AppTest() {
    private lateinit var activity: AppointmentRequestsActivity

    private fun open() {
        login()
        activity = start(AppointmentRequestsActivity::class.java).get()
        waitUntil { "Meera Shah" in texts(activity) }
    }

    private fun status() = backend.store.appointments.single { it.id == 1005L }.status

    @Test
    fun approveAppointmentRequest() {
        open()
        // The request is expected two days after today, in the same pattern the card uses.
        val date = LocalDate.now().plusDays(2).format(DateTimeFormatter.ofPattern("dd, MMM yyyy"))
        assertTrue(texts(activity).containsAll(listOf("Asha Rao", "Rs. 500.0", date, "15:00", "Female")))
        activity.view<View>(R.id.btn_approve).performClick()
        waitUntil { "No appointment requests" in texts(activity) }
        assertTrue(ShadowToast.showedToast("Appointment request approved"))
        assertEquals("Booked", status())
    }

    @Test
    fun rejectAppointmentRequestAfterConfirmation() {
        open()
        activity.view<View>(R.id.btn_reject).performClick()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(dialog.window!!.decorView).containsAll(
            listOf("Reject appointment request", "Reject the appointment request of Meera Shah?")))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // idle lets the dismissal run. The store still saying Requested shows that no reject
        // reached the backend.
        idle()
        assertEquals("Requested", status())

        // A new dialog is needed because the negative button closed the first one.
        activity.view<View>(R.id.btn_reject).performClick()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { "No appointment requests" in texts(activity) }
        assertTrue(ShadowToast.showedToast("Appointment request rejected"))
        assertEquals("Cancelled", status())
    }
}
