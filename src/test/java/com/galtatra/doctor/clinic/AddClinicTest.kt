/*
 * Drives the add/edit clinic-timing screen through its spinners, city search, week-off dialog and
 * save button, then checks the toast, the activity result and the slots in the backend store.
 * Helpers that change something the screen reacts to first record the end-hour spinner's adapter
 * and then wait for a different adapter object to appear. That swap is the visible sign that the
 * screen has recomputed its hours. quiet then waits for the bursts of reloads to settle before the
 * next step. open sets activity, so it must run before any other helper.
 */
package com.galtatra.doctor.clinic

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.galtatra.doctor.AppTest
import com.galtatra.doctor.R
import com.galtatra.doctor.model.clinics.ClinicHospitalUi
import com.galtatra.doctor.view.activity.AddClinic2Activity
import com.galtatra.doctor.view.fragment.ClinicWeekOffDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class AddClinicTest : AppTest() {
    /**
     * Set only by open; every view lookup below reads through it.
     */
    private lateinit var activity: AddClinic2Activity

    /**
     * T is inferred at the call site, as in v<Spinner>(id), so a wrong view type fails with a cast
     * error where the result is used.
     */
    private fun <T : View> v(id: Int): T = activity.findViewById(id)
    /**
     * Gives each entry's toString in adapter order. A spinner with no adapter yet gives an empty
     * list instead of null, so waits such as `item in items(id)` just keep polling.
     */
    private fun items(id: Int) = v<Spinner>(id).adapter?.let { a -> (0 until a.count).map { a.getItem(it).toString() } }.orEmpty()
    /**
     * Callers compare this by reference (!==), not by content: a reload installs a new adapter
     * object, so the change shows even when the new hours equal the old ones.
     */
    private fun endHours() = v<Spinner>(R.id.spinEndHr).adapter

    private fun open(intent: Intent? = null) {
        login()
        activity = start(AddClinic2Activity::class.java, intent).get()
    }

    /** Selects [item] in a spinner; a new start hour reloads the end hours. */
    private fun pick(id: Int, item: String) {
        // Captured before the selection so the wait below can tell a freshly installed end-hour
        // adapter from the current one.
        val before = endHours()
        // The entry must be loaded first; otherwise indexOf would give -1.
        waitUntil { item in items(id) }
        v<Spinner>(id).setSelection(items(id).indexOf(item))
        // Only a new start hour replaces the end-hour adapter; for any other spinner this
        // condition would never turn true.
        if (id == R.id.spinStartHr) waitUntil { endHours() !== before }
        quiet()
    }

    /** Waits until the end hours have stayed the same for a while (reloads come in bursts). */
    private fun quiet() {
        var last = endHours()
        var calm = 0
        // Each poll sleeps 40 ms. calm counts polls in a row in which the adapter reference did
        // not change and drops to 0 on any change, so this ends after five unchanged polls, about
        // 200 ms of stillness.
        waitUntil {
            Thread.sleep(40)
            calm = if (endHours() === last) calm + 1 else 0
            last = endHours()
            calm >= 5
        }
    }

    private fun save(message: String) {
        // The outcome is read back only through the toast, so message must match the shown text
        // exactly.
        v<View>(R.id.add_clinic).performClick()
        waitUntil { ShadowToast.showedToast(message) }
    }

    private fun chooseClinic(city: String, clinic: String) {
        val field = v<AutoCompleteTextView>(R.id.et_search_city)
        field.setText(city)
        // Once suggestions for the typed prefix exist, the first one is chosen by calling the item
        // listener directly with position 0, because no popup is tapped.
        waitUntil { (field.adapter?.count ?: 0) > 0 }
        field.onItemClickListener.onItemClick(null, null, 0, 0)
        // Choosing a city loads that city's clinics and the end hours; both must be present before
        // the form is used.
        waitUntil { clinic in items(R.id.spinClinic) && endHours() != null }
        quiet()
    }

    private fun weekOff(vararg days: Int) {
        val before = endHours()
        v<View>(R.id.tvWeekofdays).performClick()
        idle()
        // last() takes the newest ClinicWeekOffDialog if more than one is attached to the manager.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ClinicWeekOffDialog>().last().dialog as AlertDialog
        // `!!` makes the test fail at once if a given checkbox id is not in the dialog.
        days.forEach { dialog.findViewById<CheckBox>(it)!!.isChecked = true }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the days replaces the end-hour adapter, so the same new-reference check as in
        // pick applies.
        waitUntil { endHours() != null && endHours() !== before }
        quiet()
    }

    @Test
    fun addClinicTiming() {
        // With Sunday off, 15-minute slots from 06 to 08 and fee 300, clinic 4's stored slot
        // should read "06:00", "08:00", week-off "0", duration 15 and fee 300.0.
        open()
        chooseClinic("Mum", "Sunrise Clinic")
        weekOff(R.id.cbSun)
        assertEquals("Sun", v<TextView>(R.id.tvWeekofdays).text.toString())
        pick(R.id.spinSlotDuration, "15 mins")
        pick(R.id.spinStartHr, "06")
        pick(R.id.spinEndHr, "08")
        v<EditText>(R.id.consultationfee).setText("300")
        pick(R.id.spinpaymentMode, "Both")
        save("Clinic added successfully")
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // single() fails if clinic 4 has no stored slot or more than one.
        val slot = backend.store.slots.single { it.clinicId == 4L }
        // Comparing lists shows every mismatched field in one failure. The fee typed as "300"
        // comes back as the Double 300.0.
        assertEquals(listOf("06:00", "08:00", "0", 15, 300.0), listOf(slot.start, slot.end, slot.weekOffDays, slot.duration, slot.fee))
    }

    @Test
    fun addTeleclinicTiming() {
        open()
        // Choosing teleclinic hides the clinic setup card and reloads the end hours.
        v<View>(R.id.radio_btn_teleclinic).performClick()
        waitUntil { endHours() != null }
        quiet()
        assertEquals(View.GONE, v<View>(R.id.cv_clinic_setup).visibility)
        pick(R.id.spinStartHr, "21")
        pick(R.id.spinEndHr, "23")
        v<EditText>(R.id.consultationfee).setText("200")
        // Payment mode is never picked here; the teleclinic form is expected to show "Online" by
        // itself.
        assertEquals("Online", v<Spinner>(R.id.spinpaymentMode).selectedItem)
        save("Clinic added successfully")
        // last() takes the newest slot, which should belong to clinic 3 with onlinePayable set.
        val slot = backend.store.slots.last()
        assertEquals(listOf(3L, "21:00", "23:00", true), listOf(slot.clinicId, slot.start, slot.end, slot.onlinePayable))
    }

    @Test
    fun addHomeClinicTiming() {
        open()
        // The home-clinic card shows only after loading, so the click waits for it.
        waitUntil { v<View>(R.id.cv_home_clinic_timing_setup).visibility == View.VISIBLE }
        val before = endHours()
        v<View>(R.id.cb_home_clinic_timing_setup).performClick()
        waitUntil { endHours() != null && endHours() !== before }
        quiet()
        assertEquals(View.GONE, v<View>(R.id.cv_clinic_setup).visibility)
        pick(R.id.spinStartHr, "21")
        pick(R.id.spinEndHr, "23")
        v<EditText>(R.id.consultationfee).setText("100")
        pick(R.id.spinpaymentMode, "Offline")
        save("Clinic added successfully")
        val slot = backend.store.slots.last()
        // Choosing "Offline" should give clinic 1 a slot with offlinePayable set.
        assertEquals(listOf(1L, "21:00", "23:00", true), listOf(slot.clinicId, slot.start, slot.end, slot.offlinePayable))
    }

    @Test
    fun editClinicTiming() {
        val clinic = ClinicHospitalUi(1, "Rao Family Clinic", "12 FC Road", "Pune", "0201234567", null)
        // Passing a clinic and slot_id 11 opens the screen in edit mode for that stored slot.
        open(Intent(app, AddClinic2Activity::class.java).putExtra("clinic", clinic).putExtra("slot_id", 11L))
        // The fee text "300.0" and an end-hour list that includes "14" together show that the
        // stored slot has filled the form.
        waitUntil { v<EditText>(R.id.consultationfee).text.toString() == "300.0" && "14" in items(R.id.spinEndHr) }
        quiet()
        assertEquals("Rao Family Clinic", v<TextView>(R.id.toolbar_common_title).text.toString())
        // The form should show the stored values: Sunday off, 09 to 13, 15-minute slots and
        // payment "Both".
        assertEquals(listOf("Sun", "09", "13", "15 mins", "Both"), listOf(v<TextView>(R.id.tvWeekofdays).text.toString()) +
            listOf(R.id.spinStartHr, R.id.spinEndHr, R.id.spinSlotDuration, R.id.spinpaymentMode).map { v<Spinner>(it).selectedItem })
        pick(R.id.spinEndHr, "14")
        v<EditText>(R.id.consultationfee).setText("400")
        // The expected text has two spaces between "timing" and "updated", matching the toast
        // exactly.
        save("Clinic timing  updated successfully")
        // Slot 11 must still exist after the update; `!!` fails if it was removed.
        val slot = backend.store.slot(11)!!
        assertEquals(listOf("09:00", "14:00", 400.0), listOf(slot.start, slot.end, slot.fee))
    }

    @Test
    fun addClinicChecksFeeFollowUpAndCity() {
        open()
        // On an empty form, the first refusal reported is the missing city.
        save("Please select city")
        // A fee of 0.5 is refused with the invalid-pricing message.
        v<EditText>(R.id.consultationfee).setText("0.5")
        save(activity.getString(R.string.invalid_pricing))
        v<EditText>(R.id.consultationfee).setText("300")
        v<CompoundButton>(R.id.switch_follow_up).isChecked = true
        pick(R.id.sp_validity_days, "7")
        pick(R.id.sp_occurrence_validity, "10")
        // With follow-up on, validity 7 days against 10 occurrences is refused with the
        // validity_less_than_occurrence message.
        save(activity.getString(R.string.validity_less_than_occurrence))
    }

    @Test
    fun addClinicRefusesOverlapAndAllDaysOff() {
        open()
        chooseClinic("Mum", "Sunrise Clinic")
        v<EditText>(R.id.consultationfee).setText("300")
        pick(R.id.spinpaymentMode, "Both")
        pick(R.id.spinStartHr, "08")
        pick(R.id.spinEndHr, "09")
        pick(R.id.spinEndMin, "30")
        // 08:00 to 09:30 at Sunrise Clinic collides with an existing slot.
        save("Slot Already taken")
        // Marking all seven days as off must be refused.
        weekOff(R.id.cbSun, R.id.cbMon, R.id.cbTue, R.id.cbWed, R.id.cbThr, R.id.cbFri, R.id.cbSat)
        save("Please select valid week off days")
        // Neither refused save may store a slot: exactly 3 slots are expected.
        assertEquals(3, backend.store.slots.size)
    }
}
