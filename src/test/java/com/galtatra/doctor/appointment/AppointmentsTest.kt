/*
 * Drives the doctor's month calendar and day lists on AppointmentActivity against the backend
 * store. open logs in, starts the activity and waits for dots. dotTitles reads the calendar's
 * private event list by reflection to learn which days carry appointments and each day's title.
 * tap turns a date into touch points on the calendar grid to select it. row and day then find the
 * list row and the per-type fragment to act on. Tests cover month paging, a day's contents, the
 * details sheet, cancelling and rescheduling, and check both the screen and the store.
 */
package com.galtatra.doctor.appointment

import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.AppTest
import com.galtatra.doctor.R
import com.galtatra.doctor.model.appointment.month.Appointment
import com.galtatra.doctor.view.activity.AppointmentActivity
import com.galtatra.doctor.view.fragment.appointment.AppointmentDetailsBottomSheet
import com.galtatra.doctor.view.fragment.appointment.AppointmentDetailsFragment
import com.galtatra.doctor.view.fragment.appointment.RescheduleAppointmentFragment
import com.github.sundeepk.compactcalendarview.CompactCalendarView
import com.github.sundeepk.compactcalendarview.domain.Event
import com.google.android.material.textfield.TextInputLayout
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class AppointmentsTest : AppTest() {
    /**
     * The controller is kept so close() can take the activity through pause, stop and destroy.
     */
    private lateinit var controller: ActivityController<AppointmentActivity>
    private lateinit var activity: AppointmentActivity
    /**
     * today is read once per test instance, so every date check in a test uses the same day.
     */
    private val today = LocalDate.now()

    private fun <T : View> v(id: Int): T = activity.findViewById(id)
    private fun month(date: LocalDate) = date.format(DateTimeFormatter.ofPattern("MMMM yyyy"))

    /** The days that carry a dot on the calendar, with the title of each day's dot. */
    @Suppress("UNCHECKED_CAST")
    private fun dotTitles(): Map<LocalDate, String?> = CompactCalendarView::class.java.getDeclaredField("events").run {
        // events is private in CompactCalendarView, so access to it is forced.
        isAccessible = true
        (get(v(R.id.compactcalendar_view)) as List<Event>).associate {
            // Epoch millis become a day in the system zone. associate keeps the last event for
            // each day, and an event without an Appointment gives a null title.
            Instant.ofEpochMilli(it.timeInMillis).atZone(ZoneId.systemDefault()).toLocalDate() to (it.data as Appointment?)?.title
        }
    }

    private fun dots(): Set<LocalDate> = dotTitles().keys

    private fun open() {
        login()
        controller = start(AppointmentActivity::class.java)
        activity = controller.get()
        // Dots appear only once the month's appointments have loaded, so each test starts with
        // data on screen.
        waitUntil { dots().isNotEmpty() }
    }

    /** The day lists listen for refresh broadcasts, which outlive a test unless they close. */
    @After
    fun close() = controller.pause().stop().destroy().let { }

    /** Taps [date] (of the shown month) on the calendar, as a finger would. */
    private fun tap(date: LocalDate) {
        val calendar = v<CompactCalendarView>(R.id.compactcalendar_view)
        // dayOfWeek.value runs from Monday 1 to Sunday 7; % 7 + 1 turns it into Calendar
        // numbering, Sunday 1 to Saturday 7. The week start is then subtracted. For a month
        // starting on Wednesday, this gives 4, so column 3 with Sunday first, or column 2 with
        // Monday first.
        val firstColumn = (date.withDayOfMonth(1).dayOfWeek.value % 7 + 1 - Calendar.getInstance().firstDayOfWeek + 7) % 7
        // Cell index counted from the grid's first cell. Day 10 in the Sunday-first case above is
        // 3 + 9 = 12, so row 1, column 5.
        val cell = firstColumn + date.dayOfMonth - 1
        // This is the centre of the column. For cell 12 it is (5 + 0.5) sevenths of the width.
        val x = (cell % 7 + 0.5f) * calendar.width / 7
        // The height is split into seven rows, and the first holds no days. Week row r is
        // therefore centred at (r + 1.5) sevenths, so 2.5 sevenths for cell 12.
        val y = (cell / 7 + 1.5f) * calendar.height / 7
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // A DOWN and an UP at the same point with zero times, sent straight to the view.
            calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0))
        }
    }

    /**
     * type is 1-based against the list of day fragments. This only holds while those fragments sit
     * in the manager in type order.
     */
    private fun day(type: Int) = activity.supportFragmentManager.fragments
        .filterIsInstance<AppointmentDetailsFragment>()[type - 1]

    private fun newList(): View = v(R.id.newAppointments)

    /** Opens today and waits for its new appointments. */
    private fun openToday() {
        open()
        tap(today)
        waitUntil { "Meera Shah" in texts(newList()) }
    }

    /**
     * Only rows the RecyclerView has attached are searched; first throws if no row shows the name.
     */
    private fun row(name: String): View = newList().findViewById<RecyclerView>(R.id.recycler_view).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.first { name in texts(it) }
    }

    /** Turns the month with [arrow] and waits for it to load a month without appointments. */
    private fun turn(arrow: Int) {
        v<View>(arrow).performClick()
        waitUntil { v<View>(R.id.noData).visibility == View.VISIBLE }
    }

    @Test
    fun seeAppointmentsOfAMonth() {
        open()
        assertEquals(month(today), v<TextView>(R.id.monthTitle).text)
        // Dots are expected today, tomorrow and a week ago, but only those that fall in today's
        // month. Early in a month, the day a week back belongs to the previous month and drops
        // out.
        val expected = listOf(0L, 1L, -7L).map { today.plusDays(it) }.filter { it.month == today.month }.toSet()
        assertEquals(expected, dots())
        // Each tap waits for its month (the next ones hold none), as an answer that came late
        // would fill the month shown after it.
        repeat(2) { turn(R.id.ivNext) }
        assertEquals(month(today.plusMonths(2)), v<TextView>(R.id.monthTitle).text)
        // The month two ahead has nothing in the store, so no dots are left.
        assertEquals(emptySet<LocalDate>(), dots())
        // This step lands on a month without appointments, so turn can wait for noData.
        turn(R.id.ivPrevious)
        // This step returns to today's month, where noData does not show, so it waits for the dots
        // instead.
        v<View>(R.id.ivPrevious).performClick()
        waitUntil { dots() == expected }
        assertEquals(month(today), v<TextView>(R.id.monthTitle).text)
    }

    @Test
    fun seeADaysAppointments() {
        openToday()
        assertTrue(texts(newList()).containsAll(listOf("Ravi Kumar", "09:00", "09:15", "18:00", "Rao Teleclinic")))
        waitUntil { "Virtual clinic" in texts(newList()) }
        waitUntil { "No appointments found" in texts(v(R.id.rescheduledAppointments)) }
        // The view with this id shows the day's count: one for each of the three times listed
        // above.
        assertEquals("3 appointment(s)", v<TextView>(R.id.patientName).text)
    }

    @Test
    fun viewAppointmentDetailsSheet() {
        openToday()
        // A long press opens the details bottom sheet inside the new-appointments fragment's child
        // manager.
        row("Meera Shah").performLongClick()
        idle()
        val sheet = day(AppointmentDetailsFragment.TYPE_NEW).childFragmentManager.fragments
            .filterIsInstance<AppointmentDetailsBottomSheet>().single()
        // The full text check waits until the phone number has appeared in the sheet.
        waitUntil { "9100000002" in texts(sheet.requireView()) }
        val date = today.format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
        // This is the exact order of the sheet's shown texts; the patient name appears twice.
        assertEquals(listOf("Rao Family Clinic", "Meera Shah", date, "09:15", "Status - New Appointment", "9100000002", "Meera Shah"),
            texts(sheet.requireView()))
    }

    @Test
    fun cancelAnAppointment() {
        openToday()
        row("Meera Shah").findViewById<View>(R.id.cancel).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue("Are you sure you want to delete Meera Shah Appointment?" in texts(dialog.window!!.decorView))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { ShadowToast.showedToast("Appointment cancelled successfully") }
        // The new list reloads and drops the cancelled row while keeping the other.
        waitUntil { "Ravi Kumar" in texts(newList()) && "Meera Shah" !in texts(newList()) }
        // In the store, Meera Shah's appointment is id 1002.
        assertEquals("Cancelled", backend.store.appointments.single { it.id == 1002L }.status)
        // A title of 2 on today's dot shows that the month was loaded again after the cancel.
        waitUntil { dotTitles()[today] == "2 appointment(s)" }
    }

    @Test
    fun rescheduleAnAppointment() {
        openToday()
        row("Meera Shah").findViewById<View>(R.id.reschedule).performClick()
        idle()
        // The reschedule form is a child fragment of the new-list fragment; requireView gives its
        // root view.
        val dialog = day(AppointmentDetailsFragment.TYPE_NEW).childFragmentManager.fragments
            .filterIsInstance<RescheduleAppointmentFragment>().single().requireView()
        val date = dialog.findViewById<View>(R.id.et_date)
        val time = dialog.findViewById<AutoCompleteTextView>(R.id.et_time_of_appointment)
        fun error(id: Int) = dialog.findViewById<TextInputLayout>(id).error?.toString()
        // The date field is clicked only after it has a listener, so the click is not lost.
        waitUntil { date.hasOnClickListeners() }

        // With nothing picked, submit stops at the date check.
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("Select date", error(R.id.til_date))

        // The first day after today that is not a Sunday. If today is Saturday, Monday is chosen.
        val target = generateSequence(today.plusDays(1)) { it.plusDays(1) }.first { it.dayOfWeek != DayOfWeek.SUNDAY }
        date.performClick()
        idle()
        // The date picker is added to the activity's manager under this tag, not to the form's.
        val picker = activity.supportFragmentManager.findFragmentByTag("DatePickerDialog") as DatePickerDialog
        // The listener takes a zero-based month, hence monthValue - 1.
        picker.onDateSetListener.onDateSet(picker, target.year, target.monthValue - 1, target.dayOfMonth)
        // The time list fills only after the chosen date's slots have arrived.
        waitUntil { (time.adapter?.count ?: 0) > 0 }
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        // With a date but no time, the time check is the one that fails.
        assertEquals("Select time of appointment", error(R.id.til_time_of_appointment))

        // The text is set directly; no dropdown item is clicked for the reschedule form.
        time.setText("10:00")
        dialog.findViewById<View>(R.id.btn_submit).performClick()
        waitUntil { ShadowToast.showedToast("Appointment rescheduled successfully") }
        val moved = backend.store.appointments.single { it.id == 1002L }
        // The store keeps the ISO date, the new time and the Rescheduled status.
        assertEquals(listOf(target.toString(), "10:00", "Rescheduled"), listOf(moved.date, moved.time, moved.status))
        waitUntil { "Ravi Kumar" in texts(newList()) && "Meera Shah" !in texts(newList()) }
        // The month shows the move without being changed.
        waitUntil { dotTitles()[today] == "2 appointment(s)" && (target.month != today.month || target in dots()) }
    }
}
