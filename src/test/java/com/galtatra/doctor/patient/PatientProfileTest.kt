/*
 * Robolectric tests that open PatientProfileActivity for an appointment built by appointmentOf and
 * check its four pager tabs and the history screen. The tabs are sections, document chips with a
 * reports bottom sheet, lab charts with filters, and vaccinations. tab() switches pages and finds
 * the fragment by the class listed at the same index in tabs. opened() checks that a started
 * ACTION_VIEW points at a URL the backend answers with a body starting "%PDF".
 */
package com.galtatra.doctor.patient

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.galtatra.doctor.AppTest
import com.galtatra.doctor.R
import com.galtatra.doctor.view.activity.DiagnosisHistoryActivity
import com.galtatra.doctor.view.activity.PatientProfileActivity
import com.galtatra.doctor.view.fragment.PatientDocumentsFragment
import com.galtatra.doctor.view.fragment.PatientProfileDetailsFragment
import com.galtatra.doctor.view.fragment.PatientTestReportFragment
import com.galtatra.doctor.view.fragment.PatientVaccinationFragment
import com.galtatra.doctor.view.fragment.ReportBottomSheet
import com.google.android.material.chip.Chip
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.net.URL
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PatientProfileTest : AppTest() {

    /**
     * Idles after setting the page so the pager creates that fragment, then finds it by class. The
     * lookup depends on the order in tabs matching the pager's page order.
     */
    private fun PatientProfileActivity.tab(index: Int): View {
        view<ViewPager>(R.id.view_pager).currentItem = index
        idle()
        return supportFragmentManager.fragments.first { it.javaClass == tabs[index] }.requireView()
    }

    /** The address the last ACTION_VIEW opened; the backend serves a PDF there. */
    private fun opened(activity: Activity): String {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Fetches the URL over the network to check that it answers with a PDF, not just that the
        // path is right.
        assertTrue(URL(intent.dataString).readText().startsWith("%PDF"))
        return intent.dataString!!
    }

    @Test
    fun viewPatientProfile() {
        login()
        val profile = openProfile(1001)
        waitForText(profile, "B+")
        assertTrue(texts(profile).containsAll(listOf("Male", "Engineer", "Add prescription")))
        // tapRow scrolls each heading into view before tapping it. "Personal Details" is tapped
        // again after the patient's name shows.
        tapRow(profile, "Basic Details")
        tapRow(profile, "Personal Details")
        waitForText(profile, "Ravi Kumar")
        tapRow(profile, "Personal Details")
        tapRow(profile, "Drug Allergies")
        tapRow(profile, "Prescriptions")
        waitForText(profile, "Prescription 1")
        assertTrue("Amoxicillin" in texts(profile))
        click(profile, "Prescription 1")
        assertTrue(opened(profile).endsWith("/uploads/UploadPrescription/rx-800.pdf"))
    }

    @Test
    fun viewDocumentedReports() {
        login()
        val screen = start(PatientProfileActivity::class.java,
            Intent(app, PatientProfileActivity::class.java).putExtra("appointment", appointmentOf(1001)))
        val profile = screen.get()
        val tab = profile.tab(1)
        // The documents tab shows three report chips for this patient.
        waitUntil { all<Chip>(tab).size == 3 }
        all<Chip>(tab).first { it.text == "Complete Blood Count" }.performClick()
        // findFragment returns the fragment that owns the tab's view. Its child fragment manager
        // holds the ReportBottomSheet the chip opens.
        val sheets = FragmentManager.findFragment<Fragment>(tab).childFragmentManager
        waitUntil { (sheets.fragments.firstOrNull() as? ReportBottomSheet)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 2 }
        val rows = sheets.fragments.first().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        rows.getChildAt(0).findViewById<View>(R.id.iv_view).performClick()
        // The document opens after an asynchronous step, so the test waits for a started activity
        // before opened() reads it.
        waitUntil { shadowOf(profile).peekNextStartedActivity() != null }
        assertTrue(opened(profile).endsWith("/UploadedFiles/PatientDocuments/cbc-502.pdf"))

        all<Chip>(tab).first { it.text == "Chest X-Ray" }.performClick()
        // A chip with no reports shows a toast instead of a sheet.
        waitForToast("Reports are not available")
        // The sheet holds its tap callback in itself, so a recreated profile comes back without it.
        assertTrue(sheets.fragments.any { it is ReportBottomSheet })
        screen.recreate()
        idle()
        // Every fragment's child managers are searched, because the sheet belonged to the tab
        // fragment's children.
        assertTrue(screen.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.none { it is ReportBottomSheet })
    }

    @Test
    fun viewLabValueCharts() {
        login()
        val tab = openProfile(1001).tab(2)
        val charts = tab.findViewById<RecyclerView>(R.id.rv_charts)
        // Without filters the tab lists three charts.
        waitUntil { charts.adapter!!.itemCount == 3 }
        tab.type(R.id.edit_test_name, "sugar")
        tab.click(R.id.btn_go)
        waitUntil { charts.adapter!!.itemCount == 1 }
        assertTrue("Fasting Blood Sugar" in texts(tab))
        // An empty name with Go keeps the single "sugar" result. Only btn_clear brings back all
        // three charts.
        tab.type(R.id.edit_test_name, "")
        tab.click(R.id.btn_go)
        idle()
        assertEquals(1, charts.adapter!!.itemCount)

        // The from-date is typed in dd-MM-yyyy form, and Go then shows two charts.
        tab.type(R.id.edit_from_date, LocalDate.now().minusDays(15).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")))
        tab.click(R.id.btn_go)
        waitUntil { charts.adapter!!.itemCount == 2 }
        tab.click(R.id.edit_to_date)
        idle()
        val picker = FragmentManager.findFragment<Fragment>(tab).childFragmentManager
            .findFragmentByTag("to_date_picker") as DatePickerDialog
        // The to-date picker's minimum matches the chosen from-date. The two are compared by day
        // of year only.
        assertEquals(LocalDate.now().minusDays(15).dayOfYear, picker.minDate.get(java.util.Calendar.DAY_OF_YEAR))

        tab.click(R.id.btn_clear)
        waitUntil { charts.adapter!!.itemCount == 3 }
    }

    @Test
    fun viewVaccinations() {
        login()
        val tab = openProfile(1001).tab(3)
        waitForText(tab, "Typhoid Conjugate")
        val upcoming = tab.findViewById<RecyclerView>(R.id.rv_upcoming_vaccine)
        // The upcoming list holds exactly two vaccines apart from whatever else the tab shows.
        assertEquals(2, upcoming.adapter!!.itemCount)
        assertTrue(texts(upcoming).containsAll(listOf("Hepatitis B", "Tetanus Toxoid")))
    }

    @Test
    fun viewDiseaseAndDrugHistory() {
        login()
        val profile = openProfile(1001)
        tapRow(profile, "Diseases & Drug History")
        // Tapping this section starts DiagnosisHistoryActivity instead of opening in place.
        val history = next(profile, DiagnosisHistoryActivity::class.java)
        waitForText(history, "Hypertension")
        assertTrue("Amlodipine" in texts(history))
        click(history, "Prescription")
        // The prescription link here leads to the same file as the profile's "Prescription 1".
        assertTrue(opened(history).endsWith("/uploads/UploadPrescription/rx-800.pdf"))
    }

    /**
     * The order must be the pager's page order, since tab(index) looks up the fragment class by
     * that index.
     */
    private val tabs = listOf(
        PatientProfileDetailsFragment::class.java, PatientDocumentsFragment::class.java,
        PatientTestReportFragment::class.java, PatientVaccinationFragment::class.java
    )
}
