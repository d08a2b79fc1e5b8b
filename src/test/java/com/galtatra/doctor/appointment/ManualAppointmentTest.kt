/*
 * Drives the walk-in booking screen against the backend store. A patient is found by phone or
 * created, then a date, a time slot and the fee state are set before booking. pickDate keeps
 * clicking the date field until the picker fragment exists. pickTime waits for the slot list and
 * picks an entry through the item-click listener. Tests check the finished screen's result and the
 * invoice PDF the dashboard writes from it. They also cover the fee when moving between slots, the
 * new-patient form checks, the birth-date picker after recreation, and refusals for a clash or a
 * home clinic without slots.
 */
package com.galtatra.doctor.appointment

import android.app.Activity
import android.content.DialogInterface
import android.os.Environment
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.galtatra.doctor.AppTest
import com.galtatra.doctor.R
import com.galtatra.doctor.util.extensions.EXTRA_TOKEN_NO
import com.galtatra.doctor.view.activity.DashboardActivity
import com.galtatra.doctor.view.activity.ManualAppointmentActivity
import com.google.android.material.textfield.TextInputLayout
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Store

class ManualAppointmentTest : AppTest() {
    private lateinit var activity: ManualAppointmentActivity

    private fun <T : View> v(id: Int): T = activity.findViewById(id)
    private fun toasted(text: String) = ShadowToast.showedToast(text)
    private fun error(id: Int) = v<TextInputLayout>(id).error?.toString()

    /** The first day from [days] ahead on which the home clinic (week-off Sunday) works. */
    private fun workDay(days: Long) =
        generateSequence(LocalDate.now().plusDays(days)) { it.plusDays(1) }.first { it.dayOfWeek != DayOfWeek.SUNDAY }

    private fun open() {
        activity = start(ManualAppointmentActivity::class.java).get()
    }

    /** Clicks the date field until the clinic's week-offs have come and the picker shows. */
    private fun pickDate(date: LocalDate) {
        val fm = activity.supportFragmentManager
        // While the picker is missing, || goes on to click the field, and && false keeps the
        // condition false. Each poll therefore clicks again until the week-offs have loaded and
        // the picker is shown.
        waitUntil { fm.findFragmentByTag("AppointmentDatePicker") != null || v<View>(R.id.et_date_of_appointment).performClick() && false }
        val picker = fm.findFragmentByTag("AppointmentDatePicker") as DatePickerDialog
        // The month is zero-based, so January is 0.
        picker.onDateSetListener.onDateSet(picker, date.year, date.monthValue - 1, date.dayOfMonth)
    }

    private fun pickTime(time: String) {
        val field = v<AutoCompleteTextView>(R.id.et_time_of_appointment)
        waitUntil { (field.adapter?.count ?: 0) > 0 }
        // This finds the entry's position; first throws if the slot is not offered.
        val index = (0 until field.adapter.count).first { field.adapter.getItem(it).toString() == time }
        field.setText(time)
        // The listener is called directly with null parent and view, after the text has been set
        // to match.
        field.onItemClickListener.onItemClick(null, null, index, 0)
    }

    private fun phone(number: String) = v<EditText>(R.id.et_patient_phone).setText(number)

    /**
     * .let { } turns performClick's Boolean into Unit.
     */
    private fun book(): Unit = v<View>(R.id.btn_book_appointment).performClick().let { }

    /** Books a paid walk-in for Ravi Kumar at 10:00 on [date] on the open screen. */
    private fun bookPaid(date: LocalDate): Store.Appointment {
        phone("9100000001")
        // The patient picker shows only after the phone lookup finds a registered patient.
        waitUntil { v<View>(R.id.til_select_patient).visibility == View.VISIBLE }
        v<EditText>(R.id.et_select_patient).setText("Ravi Kumar")
        pickDate(date)
        pickTime("10:00")
        // The fee appears only after the time is picked.
        waitUntil { v<TextView>(R.id.tv_doctor_fee).text == "Doctor fee: Rs. 300.0" }
        v<CheckBox>(R.id.fee_paid).isChecked = true
        book()
        // The screen finishes once the booking has gone through.
        waitUntil { activity.isFinishing }
        // last() takes the newest entry, relying on the store appending new bookings.
        return backend.store.appointments.last()
    }

    @Test
    fun bookWalkInAppointment() {
        login()
        open()
        val date = workDay(2)
        val booked = bookPaid(date)
        assertTrue(toasted("Appointment booked successfully"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result carries the new booking's id under EXTRA_TOKEN_NO; 0 would mean it is
        // missing.
        assertEquals(booked.id, shadowOf(activity).resultIntent.getLongExtra(EXTRA_TOKEN_NO, 0))
        // Patient 101 is Ravi Kumar, and this booking is given token 1.
        assertEquals(listOf(101L, date.toString(), "10:00", 1L, true), listOf(booked.patientId, booked.date, booked.time, booked.token, booked.feePaid))
    }

    @Test
    fun invoiceOfPaidWalkIn() {
        login()
        val dashboard = start(DashboardActivity::class.java).get()
        val sheet = dashboard.view<View>(R.id.dashboard_bottom_sheet)
        waitUntil { "Manual appointment" in texts(sheet) }
        click(sheet, "Manual appointment")
        // peek leaves the intent queued so next() can still take it, and the same intent is reused
        // to deliver the result.
        val request = shadowOf(dashboard).peekNextStartedActivity()
        activity = next(dashboard, ManualAppointmentActivity::class.java)
        val booked = bookPaid(workDay(2))
        // This hands the finished screen's result back to the dashboard, which then shows the
        // booking dialog.
        shadowOf(dashboard).receiveResult(request, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue("Appointment booked. Booking number ${booked.id}" in texts(dialog.window!!.decorView))
        // The positive button makes the dashboard write the invoice file.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val file = File(dashboard.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Galtatra_Appointment_${booked.id}.pdf")
        waitUntil { file.exists() }
        // The PDF is read as text. Inside PDF string literals, parentheses are escaped, hence \\(
        // and \\).
        assertTrue(file.readText().let { it.startsWith("%PDF") && "Patient: Ravi Kumar" in it && "Fee: Rs 300.0 \\(paid\\)" in it })
        assertEquals("Invoice saved: ${file.name}", toast())
    }

    @Test
    fun paidTimeAfterAFreeOneIsNotTakenAsPaid() {
        // This adds a 14:00 to 15:00 slot for clinic 1, for which the screen shows a fee of 0.0.
        backend.store.slots += Store.Slot(id = 14, doctorId = 1, clinicId = 1, start = "14:00", end = "15:00")
        login()
        open()
        phone("9100000001")
        waitUntil { v<View>(R.id.til_select_patient).visibility == View.VISIBLE }
        v<EditText>(R.id.et_select_patient).setText("Ravi Kumar")
        pickDate(workDay(2))
        pickTime("14:00")
        waitUntil { v<TextView>(R.id.tv_doctor_fee).text == "Doctor fee: Rs. 0.0" }
        pickTime("10:00")
        waitUntil { v<TextView>(R.id.tv_doctor_fee).text == "Doctor fee: Rs. 300.0" }
        // After moving from the free slot to the paid one, the paid box stays unchecked.
        assertFalse(v<CheckBox>(R.id.fee_paid).isChecked)
    }

    @Test
    fun walkInNewPatientChecks() {
        login()
        open()
        // With an empty form, the phone is checked first.
        book()
        assertEquals(activity.getString(R.string.required), error(R.id.til_patient_phone))
        // The doctor's own number is refused as already registered.
        phone(DOCTOR_PHONE)
        waitUntil { error(R.id.til_patient_phone) == activity.getString(R.string.phone_already_registered) }

        phone("9100000099")
        // An unknown number reveals the new-patient fields.
        waitUntil { v<View>(R.id.til_patient_full_name).visibility == View.VISIBLE }
        // Five digits fail the phone format check when booking.
        phone("91000")
        book()
        assertEquals(activity.getString(R.string.invalid_phone_no), error(R.id.til_patient_phone))
        phone("9100000099")
        waitUntil { v<View>(R.id.til_patient_full_name).visibility == View.VISIBLE }
        v<EditText>(R.id.et_patient_full_name).setText("Kiran Das")
        v<EditText>(R.id.et_patient_gender).setText("Female")
        v<View>(R.id.et_patient_dob).performClick()
        idle()
        // The birth date uses the platform DatePickerDialog, whose listener the shadow exposes.
        val dob = shadowOf(ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).onDateSetListenerCallback
        val tomorrow = LocalDate.now().plusDays(1)
        // A birth date tomorrow is refused.
        dob.onDateSet(null, tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)
        assertEquals(activity.getString(R.string.invalid_date), error(R.id.til_patient_dob))
        // Month 0 is January. The field shows day-month-year, while the store later holds the ISO
        // date.
        dob.onDateSet(null, 1990, 0, 15)
        assertEquals("15-01-1990", v<EditText>(R.id.et_patient_dob).text.toString())

        val date = workDay(1)
        pickDate(date)
        pickTime("11:00")
        book()
        // Without the terms box checked, booking stops with a toast.
        assertTrue(toasted(activity.getString(R.string.error_agree_terms_cond)))
        v<CheckBox>(R.id.terms_conditions).isChecked = true
        book()
        waitUntil { activity.isFinishing }
        // single also checks that exactly one patient was made for this number.
        val patient = backend.store.patients.single { it.phone == "9100000099" }
        assertEquals(listOf("Kiran Das", "Female", "1990-01-15"), listOf(patient.name, patient.gender, patient.dob))
        // The new account's password is not one that the phone number gives away.
        assertFalse(patient.password, patient.phone in patient.password)
        // The new patient is booked at the chosen date and 11:00.
        assertTrue(backend.store.appointments.any { it.patientId == patient.id && it.date == date.toString() && it.time == "11:00" })
    }

    @Test
    fun recreatedScreenClosesTheBirthDatePicker() {
        login()
        val screen = start(ManualAppointmentActivity::class.java)
        activity = screen.get()
        phone("9100000099")
        waitUntil { v<View>(R.id.til_patient_full_name).visibility == View.VISIBLE }
        v<View>(R.id.et_patient_dob).performClick()
        idle()
        // The picker holds its listener in itself, so the recreated screen comes back without it.
        screen.recreate()
        idle()
        // This looks for the app's own DatePickerDialog, not the library picker used for
        // appointment dates.
        assertTrue(screen.get().supportFragmentManager.fragments.none { it is com.galtatra.doctor.view.commons.DatePickerDialog })
    }

    @Test
    fun walkInRefusals() {
        login()
        val date = workDay(2)
        // A booking already on the same date at 16:00 in clinic 2, for the same patient.
        backend.store.appointments += Store.Appointment(id = 2001, doctorId = 1, patientId = 101, clinicId = 2, slotId = 12,
            date = date.toString(), time = "16:00")
        open()
        phone("9100000001")
        waitUntil { v<View>(R.id.til_select_patient).visibility == View.VISIBLE }
        v<EditText>(R.id.et_select_patient).setText("Ravi Kumar")
        pickDate(date)
        pickTime("10:00")
        book()
        // The clash is refused with the time of the existing booking.
        waitUntil { toasted("You already have appointment on $date 16:00") }

        // Removing clinic 1's slots leaves the home clinic with none.
        backend.store.slots.removeIf { it.clinicId == 1L }
        // This opens a second screen; the first one is not closed.
        open()
        // Ten clicks give the clinic load time to return. waitUntil { true } runs one 250 ms step
        // of the main looper, and the sleep lets background calls finish.
        repeat(10) { v<View>(R.id.et_date_of_appointment).performClick(); waitUntil { true }; Thread.sleep(50) }
        // No picker opens when there are no slots.
        assertNull(activity.supportFragmentManager.findFragmentByTag("AppointmentDatePicker"))
        // Instead, the doctor is told to add a clinic.
        assertTrue(toasted("Please add clinic first"))
    }
}
