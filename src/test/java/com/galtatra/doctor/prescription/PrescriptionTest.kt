/*
 * Drives the prescription screen end to end against the test backend. Each test logs in, starts
 * AddPrescriptionActivity for an appointment, and walks the pager's symptom, disease and
 * investigation pages to the medicine page through views, dialogs and Next buttons. The private
 * helpers share one pattern: find a page by its fragment's "type" argument, act on a view by id,
 * then wait for the UI to settle before asserting. Results are checked on screen through chips,
 * toasts and field errors, and in the backend through its API routes or its store. The tests rely
 * on data held for doctor 1, patient 101 and appointments 1001 and 1004.
 */
package com.galtatra.doctor.prescription

import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.galtatra.doctor.AppTest
import com.galtatra.doctor.R
import com.galtatra.doctor.model.BasicPrescription
import com.galtatra.doctor.patient.*
import com.galtatra.doctor.view.activity.AddPrescriptionActivity
import com.galtatra.doctor.view.commons.ChipGroupBottomSheet
import com.galtatra.doctor.view.fragment.AddMedicineFragment
import com.galtatra.doctor.view.fragment.AddNewSuggestionDialog
import com.galtatra.doctor.view.fragment.MedicalDosageFragment
import com.galtatra.doctor.view.fragment.SymptomsBottomSheet
import com.google.android.material.chip.Chip
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.squareup.picasso.PicassoProvider
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.time.DayOfWeek
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import stubs.backend.Store

class PrescriptionTest : AppTest() {

    /** Android creates Picasso's provider, which gives Picasso.get() its context, when the app starts. */
    @Before
    fun startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /**
     * Both the search field and the dosage form field are read as AutoCompleteTextView. shown()
     * gives the texts under a view, so for a chip group it gives the chip labels, which the tests
     * compare as lists.
     */
    private fun View.field(id: Int) = findViewById<AutoCompleteTextView>(id)
    private fun View.shown(id: Int) = texts(findViewById<View>(id))
    /**
     * first throws when no chip in the group has exactly that text, so callers wait for the text
     * to appear before calling this.
     */
    private fun View.chip(group: Int, text: String) = all<Chip>(findViewById(group)).first { it.text == text }
    /**
     * Page types in pager order, so types[i] is the page at currentItem i. The medicine page at
     * index 3 has no type and is reached with page(null).
     */
    private val types = listOf("type_symptoms", "type_diseases", "type_investigation")

    /**
     * A caller's own extras block replaces the default one, so the appointment extra is then
     * present only if that block adds it.
     */
    private fun prescribe(appointmentId: Long, extras: Intent.() -> Unit = { putExtra("appointment", appointmentOf(appointmentId)) }) =
        start(AddPrescriptionActivity::class.java, Intent(app, AddPrescriptionActivity::class.java).apply(extras)).get()

    /** The page of [type] (see [types]), or with null the medicine page. */
    private fun AddPrescriptionActivity.page(type: String?): View {
        // idle() lets pending fragment work run so the pager's fragments exist before the search.
        idle()
        // With a null type this matches the first fragment whose arguments are null or have no
        // "type" key, which the tests take to be the medicine page.
        return supportFragmentManager.fragments.first { it.arguments?.getString("type") == type }.requireView()
    }

    /** Goes on with the Next buttons to the medicine page, once its dosage forms are there. */
    private fun AddPrescriptionActivity.toMedicines(): View {
        val pager = view<ViewPager>(R.id.view_pager)
        // Each pass clicks Next on the current page. With currentItem 0, 1 and 2 it reads types[0]
        // to types[2], and it stops once currentItem reaches 3.
        while (pager.currentItem < 3) page(types[pager.currentItem]).click(R.id.btn_next)
        // The dosage form field showing "(TAB) - Tablet" is the sign that the medicine page has
        // loaded its forms; dosageChecks later clears and retypes it.
        return page(null).also { page -> waitUntil { page.field(R.id.et_dosage_form).text.toString() == "(TAB) - Tablet" } }
    }

    /** The window of the [T] the page's fragment shows last, once it shows. */
    private inline fun <reified T : DialogFragment> dialog(page: View): View {
        var dialog: T? = null
        waitUntil {
            // The last child fragment is read again on every poll because the dialog is added
            // later. The safe cast gives null for any other fragment type, so the wait goes on
            // until a T is both last and showing.
            dialog = FragmentManager.findFragment<Fragment>(page).childFragmentManager.fragments.lastOrNull() as? T
            dialog?.dialog?.isShowing == true
        }
        // Returns the dialog window's decor view, so id and text helpers search the dialog's own
        // layout rather than the page's.
        return dialog!!.requireDialog().window!!.decorView
    }

    /** Chooses medicine [name] and gives it [amount] in the dosage dialog. */
    private fun medicine(page: View, query: String, name: String, amount: String) {
        choose(page.field(R.id.editText), query, name)
        // Choosing a medicine from the search opens its dosage dialog. Saving it with an amount
        // adds the medicine as a chip in chip_group_selected, which the next line waits for.
        with(dialog<MedicalDosageFragment>(page)) { type(R.id.etDosageAmount, amount); click(R.id.btnSave) }
        waitUntil { name in page.shown(R.id.chip_group_selected) }
    }

    @Test
    fun writePrescription() {
        // Covers the whole save path: three symptoms (two searched, one suggested chip), a disease
        // plus a related symptom from its sheet, two tests, two medicines and a note, then checks
        // the backend.
        login()
        val rx = prescribe(1001)
        val symptoms = rx.page("type_symptoms")
        choose(symptoms.field(R.id.editText), "fe", "Fever")
        choose(symptoms.field(R.id.editText), "rash", "Skin rash")
        // The image list is expected to hold one item for each of the two searched symptoms.
        waitUntil { symptoms.findViewById<RecyclerView>(R.id.rv_symptom_images).adapter!!.itemCount == 2 }
        waitForText(symptoms, "Chills")
        symptoms.chip(R.id.recycler_view, "Chills").performClick()
        waitUntil { "Chills" in symptoms.shown(R.id.chip_group_selected) }
        symptoms.click(R.id.btn_next)

        val diseases = rx.page("type_diseases")
        waitForText(diseases, "Measles")
        diseases.chip(R.id.recycler_view, "Measles").performClick()
        waitUntil { "Measles" in diseases.shown(R.id.chip_group_selected) }
        // Clicking the selected Measles chip, not the suggestion, opens SymptomsBottomSheet. The
        // Cough picked there must later appear in the saved prescription.
        diseases.chip(R.id.chip_group_selected, "Measles").performClick()
        val sheet = dialog<SymptomsBottomSheet>(diseases)
        waitForText(sheet, "Cough")
        click(sheet, "Cough")
        diseases.click(R.id.btn_next)

        val tests = rx.page("type_investigation")
        waitForText(tests, "Complete Blood Count")
        tests.chip(R.id.recycler_view, "Complete Blood Count").performClick()
        choose(tests.field(R.id.editText), "smear", "Malaria Parasite Smear")
        // One test comes from a suggestion chip and one from search, so the selected group must
        // hold exactly two.
        waitUntil { tests.shown(R.id.chip_group_selected).size == 2 }

        val medicines = rx.toMedicines()
        medicine(medicines, "aug", "Augmentin", "1")
        // Adding Augmentin is expected to also list it among this patient's drug allergies.
        waitUntil { "Augmentin" in medicines.shown(R.id.chip_group_drug_allergies) }
        medicine(medicines, "para", "Paracetamol", "500")
        medicines.type(R.id.et_description, "Rest for three days")
        medicines.click(R.id.btn_submit_prescription)
        waitUntil { rx.isFinishing }
        // The toast is read only after the activity starts finishing, so it is the save message
        // and not an earlier toast.
        assertEquals(app.getString(R.string.prescription_saved), ShadowToast.getTextOfLatestToast())
        // The saved prescription comes back as raw text, so each check is a substring test; each
        // assertion's message is the term being checked.
        val saved = api("Doctor/GetBasicInfoForPrescription?ApptIdForEdit=1001")
        listOf("Fever", "Skin rash", "Chills", "Cough", "Measles", "Malaria Parasite Smear", "Augmentin", "Rest for three days")
            .forEach { assertTrue(it, it in saved) }
        assertTrue("Measles" in api("Doctor/PatientHistory?PatientRegistrationId=101"))
        // The ordered tests are awaited reports, and the saved file is in the prescription list.
        assertTrue("Malaria Parasite Smear" in api("doctor/ViewReports?fl=false"))
        val listed = JsonParser.parseString(api("Doctor/Prescription?doctorId=1")).asJsonArray.map { it.asJsonObject }
        // single fails if the list holds zero entries, or more than one, for appointment 1001;
        // that entry's PrescriptionFile must be non-empty.
        assertTrue(listed.single { it["AppointmentId"].asInt == 1001 }["PrescriptionFile"].asString.isNotEmpty())
    }

    @Test
    fun newTermChecks() {
        // Runs the add-new dialog on two pages. On symptoms it checks the empty-name error and the
        // duplicate "Fever", then adds "Joint pain". On medicines it checks the brand box and the
        // salt rule, then adds "Dolo".
        login()
        val rx = prescribe(1001)
        val symptoms = rx.page("type_symptoms")
        symptoms.click(R.id.btn_add_new)
        with(dialog<AddNewSuggestionDialog>(symptoms)) {
            // A symptom has no brand or salt.
            assertTrue(texts(this).none { it == "Medicine brand" || it == "[Select salt]" })
            click(R.id.btn_submit)
            assertEquals(app.getString(R.string.suggestion_name_error), error(R.id.til_suggestion_name))
            type(R.id.et_suggestion_name, "Fever")
            click(R.id.btn_submit)
        }
        // "Fever" is already a known symptom, so submitting it ends in the duplicate toast instead
        // of a save.
        waitForToast("Symptom already exists")
        symptoms.click(R.id.btn_add_new)
        with(dialog<AddNewSuggestionDialog>(symptoms)) { type(R.id.et_suggestion_name, "Joint pain"); click(R.id.btn_submit) }
        waitForToast(app.getString(R.string.saved_success))
        choose(symptoms.field(R.id.editText), "joint", "Joint pain")

        val medicines = rx.toMedicines()
        // Clears earlier toasts, so the later wait for saved_success cannot match the toast from
        // the symptom save.
        ShadowToast.reset()
        medicines.click(R.id.btn_add_new)
        with(dialog<AddNewSuggestionDialog>(medicines)) {
            assertTrue("Medicine brand" in texts(this) && "[Select salt]" !in texts(this))
            findViewById<CheckBox>(R.id.cb_is_med_brand_true).isChecked = true
            type(R.id.et_suggestion_name, "Dolo")
            click(R.id.btn_submit)
            // With the brand box checked, a salt is required: submitting without one shows
            // select_salt_error on the salt layout.
            assertEquals(app.getString(R.string.select_salt_error), error(R.id.til_select_salt))
            val salts = field(R.id.et_select_salt)
            choose(salts, "para", "Paracetamol")
            // After the search, the salt adapter must list Paracetamol exactly once.
            assertEquals(1, (0 until salts.adapter.count).count { salts.adapter.getItem(it).toString() == "Paracetamol" })
            waitUntil { "Paracetamol" in shown(R.id.chip_group_selected) }
            click(R.id.btn_submit)
        }
        waitForToast(app.getString(R.string.saved_success))
        choose(medicines.field(R.id.editText), "dolo", "Dolo")
    }

    @Test
    fun dosageChecks() {
        login()
        val medicines = prescribe(1001).toMedicines()
        medicines.type(R.id.et_dosage_form, "")
        choose(medicines.field(R.id.editText), "para", "Paracetamol")
        // With the dosage form cleared, choosing a medicine is refused with dosage_form_error, and
        // the dosage dialog is only awaited after the form is typed back.
        assertEquals(app.getString(R.string.dosage_form_error), medicines.error(R.id.til_dosage_form))
        medicines.type(R.id.et_dosage_form, "(TAB) - Tablet")
        choose(medicines.field(R.id.editText), "para", "Paracetamol")
        with(dialog<MedicalDosageFragment>(medicines)) {
            // check clicks Save and reads the given layout's error. Each step fixes the field that
            // was just checked and clears the next one, so exactly one field is wrong at a time,
            // in the order amount, unit, start date, route.
            fun check(message: Int, layout: Int) = assertEquals(app.getString(message), click(R.id.btnSave).let { error(layout) })
            check(R.string.dosage_amount_error, R.id.tilDosageAmount)
            type(R.id.etDosageAmount, "500"); type(R.id.etDosageUnit, "")
            check(R.string.dosage_unit_error, R.id.tilDosageUnit)
            // The default start date is kept so it can be typed back after the empty-date check.
            val start = findViewById<TextView>(R.id.etStartDate).text.toString()
            type(R.id.etDosageUnit, "mg"); type(R.id.etStartDate, "")
            check(R.string.start_date_error, R.id.tilStartDate)
            type(R.id.etStartDate, start); type(R.id.etRouteAdmin, "")
            check(R.string.route_admin_error, R.id.tilRouteAdmin)
        }
    }

    @Test
    fun recreatedScreenClosesTheDialogsItCannotRestore() {
        // Recreates the screen with each of four dialogs open: add-new, the disease's symptom
        // sheet, dosage, and the follow-up slot sheet.
        login()
        // Each dialog holds what it shows or calls back in itself, so the recreated screen must come back without it.
        fun closesOnRecreate(open: (AddPrescriptionActivity) -> View) {
            // A fresh screen is started for each case, so one case's dialogs cannot carry over to
            // the next.
            val screen = start(AddPrescriptionActivity::class.java,
                Intent(app, AddPrescriptionActivity::class.java).putExtra("appointment", appointmentOf(1001)))
            open(screen.get())
            screen.recreate()
            idle()
            // Collects the child fragments of every top-level fragment, since each dialog is
            // hosted by its page's fragment.
            val shown = screen.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            // The date picker that the follow-up helper leaves open restores itself.
            assertEquals(emptyList<Fragment>(), shown.filterIsInstance<DialogFragment>().filter { it !is DatePickerDialog })
            // The screen must survive recreation rather than close itself.
            assertTrue(!screen.get().isFinishing)
        }
        closesOnRecreate { rx -> rx.page("type_symptoms").let { it.click(R.id.btn_add_new); dialog<AddNewSuggestionDialog>(it) } }
        closesOnRecreate { rx ->
            rx.page("type_symptoms").let { choose(it.field(R.id.editText), "fe", "Fever"); it.click(R.id.btn_next) }
            val diseases = rx.page("type_diseases")
            waitForText(diseases, "Measles")
            diseases.chip(R.id.recycler_view, "Measles").performClick()
            waitUntil { "Measles" in diseases.shown(R.id.chip_group_selected) }
            diseases.chip(R.id.chip_group_selected, "Measles").performClick()
            dialog<SymptomsBottomSheet>(diseases)
        }
        closesOnRecreate { rx -> rx.toMedicines().let { choose(it.field(R.id.editText), "para", "Paracetamol"); dialog<MedicalDosageFragment>(it) } }
        // This case leaves the slot sheet open above the date picker, and the assert above allows
        // only the picker to remain.
        closesOnRecreate { rx -> slots(rx.toMedicines(), sessionDay(LocalDate.now().plusDays(2))) }
    }

    /** The first day from [from] that is not slot 11's day off (Sunday). */
    private fun sessionDay(from: LocalDate) = generateSequence(from) { it.plusDays(1) }.first { it.dayOfWeek != DayOfWeek.SUNDAY }

    /** Once the default follow-up is there (none when today is a day off), turns it on and picks [day] and [time] instead. */
    private fun AddPrescriptionActivity.followUp(page: View, day: LocalDate, time: String) {
        // The sheet is waited on and clicked by the time's label. The new time must then be the
        // only chip, having replaced the default slot.
        val slots = slots(page, day)
        waitForText(slots, time)
        click(slots, time)
        waitUntil { page.shown(R.id.chip_group_slots) == listOf(time) }
    }

    /** Turns the follow-up on and picks [day], once the default follow-up is there; gives the sheet of its times. */
    private fun slots(page: View, day: LocalDate): View {
        waitUntil {
            // The follow-up field gets its click listener and a default slot chip once the page
            // loads. On a Sunday there is no default slot, so only the listener is waited for.
            page.findViewById<View>(R.id.et_follow_up).hasOnClickListeners() &&
                (page.shown(R.id.chip_group_slots).isNotEmpty() || LocalDate.now().dayOfWeek == DayOfWeek.SUNDAY)
        }
        page.findViewById<SwitchMaterial>(R.id.switch_follow_up).isChecked = true
        // The switch is turned on first, then the field is clicked, which is expected to add a
        // DatePickerDialog to AddMedicineFragment's children.
        page.click(R.id.et_follow_up)
        idle()
        FragmentManager.findFragment<AddMedicineFragment>(page).childFragmentManager.fragments
            .filterIsInstance<DatePickerDialog>().first().run {
                // The picker takes zero-based months, so a day in March (monthValue 3) is passed
                // as 2. notifyOnDateListener then hands the date to the fragment as a confirmed
                // pick.
                onDayOfMonthSelected(day.year, day.monthValue - 1, day.dayOfMonth)
                notifyOnDateListener()
            }
        return dialog<ChipGroupBottomSheet>(page)
    }

    @Test
    fun bookFollowUpWithPrescription() {
        login()
        val rx = prescribe(1001)
        val medicines = rx.toMedicines()
        // Two days ahead and moved off Sunday. For example, if that day is a Sunday, the following
        // Monday is used.
        val day = sessionDay(LocalDate.now().plusDays(2))
        rx.followUp(medicines, day, "10:00 AM")
        medicines.click(R.id.btn_submit_prescription)
        waitUntil { rx.isFinishing }
        val followUp = backend.store.appointments.single { it.followupOf == 1001L }
        // The booking keeps the ISO date and a 24-hour time, so "10:00 AM" is stored as "10:00",
        // with status Followup for patient 101.
        assertEquals(listOf("$day", "10:00", "Followup", 101L), listOf(followUp.date, followUp.time, followUp.status, followUp.patientId))
    }

    @Test
    fun followUpChecks() {
        login()
        val clash = sessionDay(LocalDate.now().plusDays(3))
        // Patient 101 already holds appointment 1201 at 12:00 on the chosen day, so a 09:30 AM
        // follow-up in the same session is refused.
        backend.store.appointments += Store.Appointment(1201, 1, 101, 1, 11, "$clash", time = "12:00", token = 1)
        val rx = prescribe(1001)
        val medicines = rx.toMedicines()
        rx.followUp(medicines, clash, "09:30 AM")
        medicines.click(R.id.btn_submit_prescription)
        waitForToast("Already has an appointment for this session. Please add follow-up for another session")
        // Closing the slot chip leaves no follow-up time, so the next submit fails with "Missing
        // follow-up date".
        medicines.chip(R.id.chip_group_slots, "09:30 AM").performCloseIconClick()
        medicines.click(R.id.btn_submit_prescription)
        waitForToast("Missing follow-up date")
        // Neither failed submit may store a follow-up or close the screen.
        assertTrue(backend.store.appointments.none { it.followupOf == 1001L } && !rx.isFinishing)
    }

    @Test
    fun editPreviousPrescription() {
        login()
        // The stored prescription for 1004 is passed as the "prescription" extra to open the
        // screen in edit mode with follow-up disabled; no appointment extra is added.
        val basic = Gson().fromJson(api("Doctor/GetBasicInfoForPrescription?ApptIdForEdit=1004"), BasicPrescription::class.java)
        val rx = prescribe(1004) { putExtra("prescription", basic); putExtra("key_follow_up_app_enabled", false) }
        val symptoms = rx.page("type_symptoms")
        // The earlier symptoms are preselected in the order they were saved.
        waitUntil { symptoms.shown(R.id.chip_group_selected) == listOf("Fever", "Cough") }
        choose(symptoms.field(R.id.editText), "head", "Headache")
        val medicines = rx.toMedicines()
        assertEquals(listOf("Crocin"), medicines.shown(R.id.chip_group_selected))
        assertEquals(listOf(app.getString(R.string.update_prescription)), medicines.shown(R.id.btn_submit_prescription))
        // The follow-up switch is hidden because the extra disables it.
        assertTrue(!medicines.findViewById<View>(R.id.switch_follow_up).isShown)
        medicines.type(R.id.et_description, "Plenty of fluids and rest")
        medicines.click(R.id.btn_submit_prescription)
        waitUntil { rx.isFinishing }
        assertEquals(app.getString(R.string.prescription_updated), ShadowToast.getTextOfLatestToast())
        val saved = api("Doctor/GetBasicInfoForPrescription?ApptIdForEdit=1004")
        // Influenza and Chest X-Ray were not touched during the edit, so they must still be in the
        // update.
        listOf("Headache", "Influenza", "Chest X-Ray", "Crocin", "Plenty of fluids and rest").forEach { assertTrue(it, it in saved) }
    }
}
