/*
 * Opens the all-prescriptions list with storage-write permission granted and taps a row's view
 * button. For Meera Shah's row, it checks that the download manager got a request for the
 * backend's upload path, saved under Download/Doctor. For Ravi Kumar's row, which has no file, it
 * expects the no-records toast and an empty download queue.
 */
package com.galtatra.doctor.content

import android.Manifest
import android.app.DownloadManager
import com.galtatra.doctor.R
import com.galtatra.doctor.view.activity.ViewAllPrescription
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PrescriptionsTest : ContentTest() {

    /**
     * A getter, so each use reads the DownloadManager shadow again.
     */
    private val downloads get() = shadowOf(app.getSystemService(DownloadManager::class.java))

    private fun open(): ViewAllPrescription {
        login()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = start(ViewAllPrescription::class.java).get()
        waitUntil { "Meera Shah" in texts(activity) }
        return activity
    }

    @Test
    fun listAndDownloadPrescription() {
        val activity = open()
        activity.window.decorView.row("Meera Shah").findViewById<android.view.View>(R.id.view_prescription_button).performClick()
        assertEquals(app.getString(R.string.download_started), toast())
        // getRequest(0) is the first request queued with the download manager.
        val request = shadowOf(downloads.getRequest(0))
        assertEquals("${backend.url}/uploads/UploadPrescription/rx-1004.pdf", request.uri.toString())
        assertTrue(request.destination.toString(), request.destination.path!!.endsWith("/Download/Doctor/rx-1004.pdf"))
    }

    @Test
    fun prescriptionWithoutFileSaysNoRecords() {
        val activity = open()
        activity.window.decorView.row("Ravi Kumar").findViewById<android.view.View>(R.id.view_prescription_button).performClick()
        assertEquals(app.getString(R.string.no_records_found), toast())
        assertEquals(0, downloads.requestCount)
    }
}
