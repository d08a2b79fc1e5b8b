package com.galtatra.doctor.content

import android.content.Intent
import com.galtatra.doctor.R
import com.galtatra.doctor.view.activity.ViewReportsActivity
import com.galtatra.doctor.view.commons.LabReportBottomSheet
import com.galtatra.doctor.view.fragment.reports.AwaitedReportFragment
import com.galtatra.doctor.view.fragment.reports.RecentInvestigationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ReportsTest : ContentTest() {

    private lateinit var activity: ViewReportsActivity
    private lateinit var recent: RecentInvestigationFragment

    private fun open() {
        login()
        activity = start(ViewReportsActivity::class.java).get()
        recent = activity.page(RecentInvestigationFragment::class.java)
        waitUntil { "Meera Shah" in texts(recent.requireView()) }
    }

    /** Taps the test chip [name] and returns the sheet it opens, once shown. */
    private fun openTest(name: String): LabReportBottomSheet {
        val before = recent.childFragmentManager.fragments.size
        recent.requireView().withText(name).performClick()
        waitUntil { recent.childFragmentManager.fragments.size > before }
        return recent.childFragmentManager.fragments.last() as LabReportBottomSheet
    }

    @Test
    fun viewReports() {
        open()
        val awaited = texts(activity.page(AwaitedReportFragment::class.java).requireView())
        assertTrue(awaited.toString(), awaited.containsAll(listOf("Ravi Kumar", "Urine Routine", "Meera Shah")))

        val labs = texts(openTest("Complete Blood Count").requireView())
        assertTrue(labs.toString(), labs.containsAll(listOf("Haemoglobin", "13.5", "Platelet Count", "250.0")))
        val reading = texts(openTest("Fasting Blood Sugar").requireView()).first()
        assertTrue(reading, reading.startsWith("Test Reading of Fasting Blood Sugar") && reading.endsWith("is 92.0"))

        openTest("Chest X-Ray").requireView().findViewById<android.view.View>(R.id.iv_view).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val document = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("${backend.url}/PatientDocuments/xray-1004.png", document.dataString)
    }

    @Test
    fun groupTestWithoutValuesSaysNoRecords() {
        open()
        recent.requireView().withText("Thyroid Profile").performClick()
        waitUntil { toast() != null }
        assertEquals(app.getString(R.string.no_records_found), toast())
    }
}
