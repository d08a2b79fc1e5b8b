package com.galtatra.doctor.prescription

import android.content.Intent
import android.os.Looper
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
import com.galtatra.doctor.patient.all
import com.galtatra.doctor.patient.api
import com.galtatra.doctor.patient.appointmentOf
import com.galtatra.doctor.patient.choose
import com.galtatra.doctor.patient.tap
import com.galtatra.doctor.patient.waitForText
import com.galtatra.doctor.view.activity.AddPrescriptionActivity
import com.galtatra.doctor.view.commons.ChipGroupBottomSheet
import com.galtatra.doctor.view.fragment.AddMedicineFragment
import com.galtatra.doctor.view.fragment.AddNewSuggestionDialog
import com.galtatra.doctor.view.fragment.MedicalDosageFragment
import com.galtatra.doctor.view.fragment.SymptomsBottomSheet
import com.google.android.material.chip.Chip
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.time.DayOfWeek
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.Store

class PrescriptionTest : AppTest() {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun View.field(id: Int) = findViewById<AutoCompleteTextView>(id)
    private fun View.click(id: Int) = findViewById<View>(id).performClick()
    private fun View.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()
    private fun View.chip(group: Int, text: String) = all<Chip>(findViewById(group)).first { it.text == text }
    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun prescribe(appointmentId: Long) = start(AddPrescriptionActivity::class.java,
        Intent(app, AddPrescriptionActivity::class.java).putExtra("appointment", appointmentOf(appointmentId))).get()

    /** The page of [type] (symptoms, diseases, investigation), or the medicine page. */
    private fun AddPrescriptionActivity.page(type: String?): View {
        idle()
        return supportFragmentManager.fragments.first {
            if (type == null) it is AddMedicineFragment else it.arguments?.getString("type") == type
        }.requireView()
    }
    private fun AddPrescriptionActivity.medicines() = supportFragmentManager.fragments.filterIsInstance<AddMedicineFragment>().first()

    /** Goes from the symptoms page to the medicine page with the Next buttons. */
    private fun AddPrescriptionActivity.toMedicines(): View {
        val pager = view<ViewPager>(R.id.view_pager)
        while (pager.currentItem < 3) page(listOf("type_symptoms", "type_diseases", "type_investigation")[pager.currentItem]).click(R.id.btn_next)
        val page = page(null)
        waitUntil { page.field(R.id.et_dosage_form).text.toString() == "(TAB) - Tablet" }
        return page
    }

    /** The window of the [T] the page's fragment shows last, once it shows. */
    private inline fun <reified T : DialogFragment> dialog(page: View): View {
        var dialog: T? = null
        waitUntil {
            dialog = FragmentManager.findFragment<Fragment>(page).childFragmentManager.fragments.lastOrNull() as? T
            dialog?.dialog?.isShowing == true
        }
        return dialog!!.requireDialog().window!!.decorView
    }

    /** Chooses medicine [name] and gives it [amount] in the dosage dialog. */
    private fun AddPrescriptionActivity.prescribe(page: View, query: String, name: String, amount: String) {
        choose(page.field(R.id.editText), query, name)
        val dosage = dialog<MedicalDosageFragment>(page)
        dosage.findViewById<TextView>(R.id.etDosageAmount).text = amount
        dosage.click(R.id.btnSave)
        waitUntil { all<Chip>(page.findViewById(R.id.chip_group_selected)).any { it.text == name } }
    }

    @Test
    fun writePrescription() {
        login()
        val rx = prescribe(1001)
        val symptoms = rx.page("type_symptoms")
        choose(symptoms.field(R.id.editText), "fe", "Fever")
        choose(symptoms.field(R.id.editText), "rash", "Skin rash")
        val images = symptoms.findViewById<RecyclerView>(R.id.rv_symptom_images)
        waitUntil { images.adapter!!.itemCount == 2 }
        waitForText(symptoms, "Chills")
        symptoms.chip(R.id.recycler_view, "Chills").performClick()
        waitUntil { "Chills" in texts(symptoms.findViewById<View>(R.id.chip_group_selected)) }
        symptoms.click(R.id.btn_next)

        val diseases = rx.page("type_diseases")
        waitForText(diseases, "Measles")
        diseases.chip(R.id.recycler_view, "Measles").performClick()
        waitUntil { "Measles" in texts(diseases.findViewById<View>(R.id.chip_group_selected)) }
        diseases.chip(R.id.chip_group_selected, "Measles").performClick()
        val sheet = dialog<SymptomsBottomSheet>(diseases)
        waitForText(sheet, "Cough")
        tap(sheet, "Cough")
        diseases.click(R.id.btn_next)

        val tests = rx.page("type_investigation")
        waitForText(tests, "Complete Blood Count")
        tests.chip(R.id.recycler_view, "Complete Blood Count").performClick()
        choose(tests.field(R.id.editText), "smear", "Malaria Parasite Smear")
        waitUntil { texts(tests.findViewById<View>(R.id.chip_group_selected)).size == 2 }
        tests.click(R.id.btn_next)

        val medicines = rx.toMedicines()
        rx.prescribe(medicines, "aug", "Augmentin", "1")
        waitUntil { "Augmentin" in texts(medicines.findViewById<View>(R.id.chip_group_drug_allergies)) }
        rx.prescribe(medicines, "para", "Paracetamol", "500")
        medicines.findViewById<TextView>(R.id.et_description).text = "Rest for three days"
        medicines.click(R.id.btn_submit_prescription)
        waitUntil { rx.isFinishing }
        assertEquals(app.getString(R.string.prescription_saved), toast())
        val saved = api("Doctor/GetBasicInfoForPrescription?ApptIdForEdit=1001")
        listOf("Fever", "Skin rash", "Chills", "Cough", "Measles", "Malaria Parasite Smear", "Augmentin", "Rest for three days")
            .forEach { assertTrue(it, it in saved) }
        assertTrue("Measles" in api("Doctor/PatientHistory?PatientRegistrationId=101"))
    }

    @Test
    fun newTermChecks() {
        login()
        val rx = prescribe(1001)
        val symptoms = rx.page("type_symptoms")
        symptoms.click(R.id.btn_add_new)
        with(dialog<AddNewSuggestionDialog>(symptoms)) {
            click(R.id.btn_submit)
            assertEquals(app.getString(R.string.suggestion_name_error), error(R.id.til_suggestion_name))
            findViewById<TextView>(R.id.et_suggestion_name).text = "Fever"
            click(R.id.btn_submit)
        }
        waitUntil { toast() == "Symptom already exists" }
        symptoms.click(R.id.btn_add_new)
        with(dialog<AddNewSuggestionDialog>(symptoms)) {
            findViewById<TextView>(R.id.et_suggestion_name).text = "Joint pain"
            click(R.id.btn_submit)
        }
        waitUntil { toast() == app.getString(R.string.saved_success) }
        choose(symptoms.field(R.id.editText), "joint", "Joint pain")

        val medicines = rx.toMedicines()
        ShadowToast.reset()
        medicines.click(R.id.btn_add_new)
        with(dialog<AddNewSuggestionDialog>(medicines)) {
            findViewById<CheckBox>(R.id.cb_is_med_brand_true).isChecked = true
            findViewById<TextView>(R.id.et_suggestion_name).text = "Dolo"
            click(R.id.btn_submit)
            assertEquals(app.getString(R.string.select_salt_error), error(R.id.til_select_salt))
            choose(field(R.id.et_select_salt), "para", "Paracetamol")
            waitUntil { "Paracetamol" in texts(findViewById<View>(R.id.chip_group_selected)) }
            click(R.id.btn_submit)
        }
        waitUntil { toast() == app.getString(R.string.saved_success) }
        choose(medicines.field(R.id.editText), "dolo", "Dolo")
    }

    @Test
    fun dosageChecks() {
        login()
        val rx = prescribe(1001)
        val medicines = rx.toMedicines()
        medicines.field(R.id.et_dosage_form).setText("")
        choose(medicines.field(R.id.editText), "para", "Paracetamol")
        assertEquals(app.getString(R.string.dosage_form_error), medicines.error(R.id.til_dosage_form))
        medicines.field(R.id.et_dosage_form).setText("(TAB) - Tablet")
        choose(medicines.field(R.id.editText), "para", "Paracetamol")
        with(dialog<MedicalDosageFragment>(medicines)) {
            fun check(message: Int, layout: Int) {
                click(R.id.btnSave)
                assertEquals(app.getString(message), error(layout))
            }
            check(R.string.dosage_amount_error, R.id.tilDosageAmount)
            findViewById<TextView>(R.id.etDosageAmount).text = "500"
            field(R.id.etDosageUnit).setText("")
            check(R.string.dosage_unit_error, R.id.tilDosageUnit)
            field(R.id.etDosageUnit).setText("mg")
            val start = findViewById<TextView>(R.id.etStartDate).text.toString()
            findViewById<TextView>(R.id.etStartDate).text = ""
            check(R.string.start_date_error, R.id.tilStartDate)
            findViewById<TextView>(R.id.etStartDate).text = start
            field(R.id.etRouteAdmin).setText("")
            check(R.string.route_admin_error, R.id.tilRouteAdmin)
        }
    }

    /** The first day from [from] on which slot 11 (Sundays off) sits. */
    private fun sessionDay(from: LocalDate) = generateSequence(from) { it.plusDays(1) }.first { it.dayOfWeek != DayOfWeek.SUNDAY }

    /** Turns the follow-up on and picks [day] and [time] in its date picker and slot sheet. */
    private fun AddPrescriptionActivity.followUp(page: View, day: LocalDate, time: String) {
        waitUntil { texts(page.findViewById<View>(R.id.chip_group_slots)).isNotEmpty() }
        page.findViewById<SwitchMaterial>(R.id.switch_follow_up).isChecked = true
        page.click(R.id.et_follow_up)
        idle()
        val picker = medicines().childFragmentManager.fragments.filterIsInstance<DatePickerDialog>().first()
        picker.onDayOfMonthSelected(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.notifyOnDateListener()
        val slots = dialog<ChipGroupBottomSheet>(page)
        waitUntil { time in texts(slots) }
        tap(slots, time)
        waitUntil { texts(page.findViewById<View>(R.id.chip_group_slots)) == listOf(time) }
    }

    @Test
    fun bookFollowUpWithPrescription() {
        login()
        val rx = prescribe(1001)
        val medicines = rx.toMedicines()
        val day = sessionDay(LocalDate.now().plusDays(2))
        rx.followUp(medicines, day, "10:00 AM")
        medicines.click(R.id.btn_submit_prescription)
        waitUntil { rx.isFinishing }
        val followUp = backend.store.appointments.single { it.followupOf == 1001L }
        assertEquals(listOf(day.toString(), "10:00", "Followup", 101L), listOf(followUp.date, followUp.time, followUp.status, followUp.patientId))
    }

    @Test
    fun followUpChecks() {
        login()
        val clash = sessionDay(LocalDate.now().plusDays(3))
        backend.store.appointments += Store.Appointment(1201, 1, 101, 1, 11, clash.toString(), time = "12:00", token = 1)
        val rx = prescribe(1001)
        val medicines = rx.toMedicines()
        rx.followUp(medicines, clash, "09:30 AM")
        medicines.click(R.id.btn_submit_prescription)
        waitUntil { toast() == "Already has an appointment for this session. Please add follow-up for another session" }
        medicines.chip(R.id.chip_group_slots, "09:30 AM").performCloseIconClick()
        medicines.click(R.id.btn_submit_prescription)
        waitUntil { toast() == "Missing follow-up date" }
        assertTrue(backend.store.appointments.none { it.followupOf == 1001L } && !rx.isFinishing)
    }

    @Test
    fun editPreviousPrescription() {
        login()
        val basic = Gson().fromJson(api("Doctor/GetBasicInfoForPrescription?ApptIdForEdit=1004"), BasicPrescription::class.java)
        val rx = start(AddPrescriptionActivity::class.java, Intent(app, AddPrescriptionActivity::class.java)
            .putExtra("prescription", basic).putExtra("key_follow_up_app_enabled", false)).get()
        val symptoms = rx.page("type_symptoms")
        waitUntil { texts(symptoms.findViewById<View>(R.id.chip_group_selected)) == listOf("Fever", "Cough") }
        choose(symptoms.field(R.id.editText), "head", "Headache")
        val medicines = rx.toMedicines()
        assertEquals(listOf("Crocin"), texts(medicines.findViewById<View>(R.id.chip_group_selected)))
        assertEquals(app.getString(R.string.update_prescription), medicines.findViewById<TextView>(R.id.btn_submit_prescription).text)
        assertTrue(!medicines.findViewById<View>(R.id.switch_follow_up).isShown)
        medicines.findViewById<TextView>(R.id.et_description).text = "Plenty of fluids and rest"
        medicines.click(R.id.btn_submit_prescription)
        waitUntil { rx.isFinishing }
        assertEquals(app.getString(R.string.prescription_updated), toast())
        val saved = api("Doctor/GetBasicInfoForPrescription?ApptIdForEdit=1004")
        listOf("Headache", "Influenza", "Crocin", "Plenty of fluids and rest").forEach { assertTrue(it, it in saved) }
    }
}
