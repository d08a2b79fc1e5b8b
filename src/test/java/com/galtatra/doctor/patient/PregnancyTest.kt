/*
 * Robolectric tests on PregnancyActivity and on the pregnancy dialog reached from
 * AddPrescriptionActivity's menu. pregnancy() opens the tracker for a patient directly.
 * recommend() fills the recommendation dialog and submits it, returning the dialog view so callers
 * can read its errors and messages. pregnancyDialog() opens the menu's first item, and
 * pickLastPeriod() sets a date by calling the date picker's listener directly. Tests check toasts,
 * field errors and shown sections after each step, and two tests recreate screens to check that
 * dialogs do not come back.
 */
package com.galtatra.doctor.patient

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ListView
import androidx.viewpager.widget.ViewPager
import com.galtatra.doctor.AppTest
import com.galtatra.doctor.R
import com.galtatra.doctor.view.activity.AddPrescriptionActivity
import com.galtatra.doctor.view.activity.PregnancyActivity
import com.galtatra.doctor.view.commons.DatePickerDialog
import com.galtatra.doctor.view.fragment.pregnancy.AddPregnancyDialog
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Store

class PregnancyTest : AppTest() {

    /**
     * Both ids are put as Long extras.
     */
    private fun pregnancy(patientId: Long) = start(PregnancyActivity::class.java,
        Intent(app, PregnancyActivity::class.java).putExtra("patient_reg_id", patientId).putExtra("doctor_id", 1L)).get()

    /** Opens the add-recommendation dialog of the recommendations tab and fills it in. */
    private fun recommend(activity: PregnancyActivity, type: String, title: String, currentWeek: Boolean): View {
        // Page 2 is the recommendations tab. The add link is there, so the page is set first.
        activity.view<ViewPager>(R.id.view_pager).currentItem = 2
        idle()
        activity.view<View>(R.id.tv_add_recommendation).performClick()
        return ShadowDialog.getLatestDialog().window!!.decorView.apply {
            // The description is built from the title. The week box decides whether the entry is
            // tied to the current week.
            type(R.id.et_type, type); type(R.id.et_title, title); type(R.id.et_description, "$title every day")
            findViewById<CheckBox>(R.id.cb_weekno).isChecked = currentWeek
            click(R.id.btn_submit)
            idle()
        }
    }

    /** The pregnancy dialog of the prescription screen's menu. */
    private fun pregnancyDialog(prescription: AddPrescriptionActivity): View {
        prescription.view<View>(R.id.iv_end).performClick()
        idle()
        // The popup's content may be the ListView itself or a layout holding one. Either way, item
        // 0 opens the pregnancy dialog.
        val menu = shadowOf(app).latestPopupWindow.contentView.let { it as? ListView ?: all<ListView>(it).first() }
        menu.performItemClick(null, 0, 0)
        idle()
        return (prescription.supportFragmentManager.findFragmentByTag("AddPregnancyDialog") as AddPregnancyDialog).requireView()
    }

    /** Picks [date] in the last period date's picker. */
    private fun pickLastPeriod(prescription: AddPrescriptionActivity, dialog: View, date: LocalDate) {
        dialog.findViewById<View>(R.id.et_last_period_date).performClick()
        idle()
        val picker = prescription.supportFragmentManager.findFragmentByTag("AddPregnancyDialog")!!
            .childFragmentManager.fragments.filterIsInstance<DatePickerDialog>().last()
        // Calls the date-set listener directly rather than pressing dialog buttons. The month is
        // zero-based, as DatePicker listeners expect, hence monthValue - 1.
        shadowOf(picker.requireDialog() as android.app.DatePickerDialog).onDateSetListenerCallback
            .onDateSet(null, date.year, date.monthValue - 1, date.dayOfMonth)
    }

    @Test
    fun followPregnancy() {
        login()
        val profile = openProfile(1002)
        tapRow(profile, "Pregnancy")
        val pregnancy = next(profile, PregnancyActivity::class.java)
        // The first tab shows "11" once the patient's pregnancy has loaded.
        waitForText(pregnancy, "11")
        pregnancy.view<ViewPager>(R.id.view_pager).currentItem = 1
        waitForText(pregnancy, "Female")

        pregnancy.view<ViewPager>(R.id.view_pager).currentItem = 2
        // The layout shows every section until the fetched recommendations hide the empty ones.
        waitUntil { pregnancy.view<View>(R.id.tv_food).isShown && !pregnancy.view<View>(R.id.tv_exercise).isShown }
        // With the week box checked, the exercise section appears and a success toast shows.
        recommend(pregnancy, "exercise", "Walking", true)
        waitUntil { pregnancy.view<View>(R.id.tv_exercise).isShown }
        assertEquals("Added Successfully", ShadowToast.getTextOfLatestToast())
        // Tapping the section opens a dialog that lists the added title.
        pregnancy.view<View>(R.id.tv_exercise).performClick()
        idle()
        assertTrue("Walking" in texts(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    @Test
    fun recommendationChecks() {
        login()
        val ongoing = pregnancy(102)
        waitForText(ongoing, "11")
        // An empty type sets the required error on its layout, read back through the returned
        // dialog view.
        assertEquals(app.getString(R.string.required), recommend(ongoing, "", "Dates", true).error(R.id.til_type))
        // Leaving the week box unchecked shows a message inside the dialog instead of a toast.
        val unmarked = recommend(ongoing, "food", "Dates", false)
        waitUntil { "Please mark current week" in texts(unmarked) }
        // One message shows at a time: the next waits until this one has gone.
        waitUntil { "Please mark current week" !in texts(unmarked) }

        // Patient 101 has no ongoing pregnancy, so the screen toasts on opening. Adding with the
        // week checked then fails with an invalid week message.
        val none = pregnancy(101)
        waitForToast("No ongoing pregnancy for this patient")
        val noWeek = recommend(none, "food", "Dates", true)
        waitUntil { "Invalid week number" in texts(noWeek) }
    }

    @Test
    fun startPregnancyRecord() {
        login()
        // Adds a patient with no pregnancy record and a same-day appointment at clinic 1, so the
        // prescription menu offers to start tracking.
        backend.store.patients += Store.Patient(103, "Anita Desai", "9100000003", "Patient@123", "Female", "1995-03-08")
        backend.store.appointments += Store.Appointment(1101, 1, 103, 1, 11, LocalDate.now().toString(), time = "11:00", token = 4)
        val profile = openProfile(1101)
        waitForText(profile, "Female")
        click(profile, "Add prescription")
        val prescription = next(profile, AddPrescriptionActivity::class.java)
        val dialog = pregnancyDialog(prescription)
        // A date 40 days back is accepted.
        pickLastPeriod(prescription, dialog, LocalDate.now().minusDays(40))
        dialog.type(R.id.et_pregnency_status, "Normal")
        dialog.click(R.id.btn_pregnency)
        waitForToast("Pregnancy tracking started")
        // Once tracking starts, the menu icon is hidden, and the profile gains a "Pregnancy"
        // section.
        assertTrue(!prescription.view<View>(R.id.iv_end).isShown)
        showRow(profile, "Pregnancy")
    }

    @Test
    fun pregnancyRecordChecks() {
        login()
        val screen = start(AddPrescriptionActivity::class.java, Intent(app, AddPrescriptionActivity::class.java)
            .putExtra("appointment", appointmentOf(1002)).putExtra("key_can_trigger_pregnancy", true))
        val prescription = screen.get()
        val dialog = pregnancyDialog(prescription)
        dialog.click(R.id.btn_pregnency)
        assertEquals(app.getString(R.string.required), dialog.error(R.id.til_last_period_date))
        // A future date is rejected as soon as it is picked, without pressing submit.
        pickLastPeriod(prescription, dialog, LocalDate.now().plusDays(1))
        assertEquals(app.getString(R.string.invalid_date), dialog.error(R.id.til_last_period_date))
        pickLastPeriod(prescription, dialog, LocalDate.now().minusDays(20))
        dialog.click(R.id.btn_pregnency)
        // With a valid date, the status becomes the next required field.
        assertEquals(app.getString(R.string.required), dialog.error(R.id.til_pregnency_status))
        dialog.type(R.id.et_pregnency_status, "High risk")
        dialog.click(R.id.btn_pregnency)
        // The backend rejects a second record for a patient already tracked and shows its message
        // as a toast.
        waitForToast("A pregnancy is already being tracked for this patient")
        // The dialog holds its patient and callback in itself, so a recreated screen comes back without it.
        screen.recreate()
        idle()
        assertEquals(null, screen.get().supportFragmentManager.findFragmentByTag("AddPregnancyDialog"))
    }
}
