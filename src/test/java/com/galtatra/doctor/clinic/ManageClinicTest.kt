/*
 * Opens the manage-clinic screen and waits until both the clinic tab and the hospital tab show
 * seeded names. It then deletes a clinic through its confirm dialog. The deletion is checked three
 * ways: the row leaves the list, a toast appears, and slot 11 is gone from the backend store. The
 * teleclinic row must remain.
 */
package com.galtatra.doctor.clinic

import android.app.AlertDialog
import android.view.View
import com.galtatra.doctor.AppTest
import com.galtatra.doctor.R
import com.galtatra.doctor.view.activity.ManageClinicActivity
import com.galtatra.doctor.view.fragment.ClinicFragment
import com.galtatra.doctor.view.fragment.HospitalFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

class ManageClinicTest : AppTest() {

    @Test
    fun manageMyClinicsAndHospitals() {
        login()
        val activity = start(ManageClinicActivity::class.java).get()
        val fragments = activity.supportFragmentManager.fragments
        // Both pages are found by fragment type; first() throws if either page is missing.
        val clinics = fragments.first { it is ClinicFragment }.requireView()
        val hospitals = fragments.first { it is HospitalFragment }.requireView()
        waitUntil { "Rao Family Clinic" in texts(clinics) && "City Care Hospital" in texts(hospitals) }
        assertEquals(2, activity.view<TabLayout>(R.id.tabLayout).tabCount)
        assertTrue(texts(clinics).containsAll(listOf("Rao Teleclinic", "09:00 - 13:00", "Sun")))

        // findViewById returns the first btn_detach in the clinic list; the dialog message checked
        // below ties it to Rao Family Clinic.
        clinics.findViewById<View>(R.id.btn_detach).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Are you sure you want to delete Rao Family Clinic?", shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { "Rao Family Clinic" !in texts(clinics) }
        assertTrue(ShadowToast.showedToast("Successfully Deleted"))
        assertNull(backend.store.slot(11))
        assertTrue("Rao Teleclinic" in texts(clinics))
    }
}
