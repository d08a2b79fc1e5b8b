/*
 * Checks the reports screen: its awaited and recent-investigation pages, the lab report sheet that
 * a test chip opens, the document chooser, and what survives recreating the activity. open keeps
 * the ActivityController as well as the activity so that a test can recreate it. It also keeps the
 * recent page, whose child fragment manager is where the sheets appear.
 */
package com.galtatra.doctor.content

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.R
import com.galtatra.doctor.view.activity.AddPrescriptionActivity
import com.galtatra.doctor.view.activity.ViewReportsActivity
import com.galtatra.doctor.view.adapter.ViewReportsAdapter
import com.galtatra.doctor.view.commons.LabReportBottomSheet
import com.galtatra.doctor.view.fragment.reports.AwaitedReportFragment
import com.galtatra.doctor.view.fragment.reports.RecentInvestigationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class ReportsTest : ContentTest() {

    private lateinit var screen: ActivityController<ViewReportsActivity>
    private lateinit var activity: ViewReportsActivity
    private lateinit var recent: RecentInvestigationFragment

    private fun open() {
        login()
        screen = start(ViewReportsActivity::class.java)
        activity = screen.get()
        recent = activity.page(RecentInvestigationFragment::class.java)
        waitUntil { "Meera Shah" in texts(recent.requireView()) }
    }

    /** Taps the test chip [name] and returns the sheet it opens, once shown. */
    private fun openTest(name: String): LabReportBottomSheet {
        // The count is taken before the tap so the wait can spot the newly added sheet. The cast
        // fails if the newest child is not a LabReportBottomSheet.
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
        // The sheet's first text is a sentence that names the test and ends with the reading 92.0.
        val reading = texts(openTest("Fasting Blood Sugar").requireView()).first()
        assertTrue(reading, reading.startsWith("Test Reading of Fasting Blood Sugar") && reading.endsWith("is 92.0"))

        // Tapping view on the X-Ray sheet starts a chooser that wraps an intent whose data is the
        // document URL.
        openTest("Chest X-Ray").requireView().findViewById<android.view.View>(R.id.iv_view).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val document = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("${backend.url}/PatientDocuments/xray-1004.png", document.dataString)
    }

    @Test
    fun recreatedScreenOpensNeitherLabReportsNorPrescriptionAgain() {
        open()
        openTest("Complete Blood Count").dismiss()
        recent.requireView().row("Meera Shah").findViewById<View>(R.id.parent_view).performClick()
        idle()
        recent.requireView().row("Meera Shah").findViewById<View>(R.id.edit).performClick()
        // Reading nextStartedActivity removes that intent from the queue. A null at the end of the
        // test therefore means nothing new was started after recreation.
        waitUntil { shadowOf(activity).nextStartedActivity?.component?.className == AddPrescriptionActivity::class.java.name }
        screen.recreate()
        idle()
        // screen.get() now returns the new instance, whose recent page must hold no sheet.
        assertEquals(emptyList<Fragment>(), screen.get().page(RecentInvestigationFragment::class.java).childFragmentManager.fragments)
        assertEquals(null, shadowOf(screen.get()).nextStartedActivity)
    }

    @Test
    fun rowWithoutTestsKeepsNothingOfTheRowItsViewShowedBefore() {
        open()
        val list = recent.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as ViewReportsAdapter
        val tested = adapter.currentList.first().apply { expanded = true }
        // The second row copies the first but has no reports, appointment id 0 and is collapsed.
        adapter.submitList(listOf(tested, tested.copy(allReportsDTOs = null, appointmentId = 0, expanded = false)))
        waitUntil { adapter.itemCount == 2 }
        // One view bound to both rows in turn, as when the list reuses it.
        val holder = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(holder, 0)
        adapter.bindViewHolder(holder, 1)
        // After the holder is bound to the expanded row, the empty row must show no chips and must
        // hide both the group and the edit button.
        assertEquals(listOf(0, View.GONE, View.GONE), with(holder.binding) { listOf(chipGroup.childCount, group.visibility, edit.visibility) })
    }

    @Test
    fun groupTestWithoutValuesSaysNoRecords() {
        open()
        // Tapping a group test that has no values gives the no-records toast instead of opening a
        // sheet.
        recent.requireView().withText("Thyroid Profile").performClick()
        waitUntil { toast() != null }
        assertEquals(app.getString(R.string.no_records_found), toast())
    }
}
