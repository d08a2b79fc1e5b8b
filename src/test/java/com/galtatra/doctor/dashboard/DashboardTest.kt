/*
 * Robolectric tests that drive the doctor dashboard and the screens it launches against a backend
 * whose store each test can change. Most tests start through dashboard(), which logs in and waits
 * for the counters and bottom sheet to load. They then click views, edit backend.store, send
 * broadcasts or pushes, and check shown texts, started intents, toasts, dialogs and the records
 * DashboardRoutes keeps. Started intents are read with nextStartedActivity, which takes each one
 * off the queue, so a test reads them in the order they were started. The push tests call
 * FirebaseService and PushNotification directly instead of going through the dashboard.
 */
package com.galtatra.doctor.dashboard

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.AppTest
import com.galtatra.doctor.R
import com.galtatra.doctor.remote.PushNotification
import com.galtatra.doctor.remote.RestClient
import com.galtatra.doctor.service.FirebaseService
import com.galtatra.doctor.util.ACTION_PROFILE_UPDATED
import com.galtatra.doctor.util.ACTION_REFRESH_DASHBOARD
import com.galtatra.doctor.util.PLAY_STORE_LINK
import com.galtatra.doctor.util.PLAY_STORE_MARKET_LINK
import com.galtatra.doctor.util.SessionManager
import com.galtatra.doctor.view.activity.*
import com.galtatra.doctor.view.activity.invoice.PaymentActivity
import com.galtatra.doctor.view.fragment.HelpCenterDialogFragment
import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.DashboardRoutes
import stubs.backend.Store
import java.time.LocalDate

class DashboardTest : AppTest() {

    /**
     * Logs in first so the screen's requests carry a token. It then waits until the
     * total-appointments counter is no longer "0" and the bottom sheet holds six entries. In the
     * refresh test the sheet drops to four once clinics[0] loses homeOf, so a test that clears
     * homeOf before calling this would wait on a count it never reaches.
     */
    private fun dashboard(): ActivityController<DashboardActivity> {
        login()
        return start(DashboardActivity::class.java).also { c ->
            waitUntil { c.get().view<TextView>(R.id.countTottalAppo).text != "0" && bottomSheet(c.get()).childCount == 6 }
        }
    }

    private fun bottomSheet(a: Activity) = a.view<RecyclerView>(R.id.dashboard_bottom_sheet)
    /**
     * Reads a counter as a String, which is why the tests compare against "3" and not 3.
     */
    private fun count(a: Activity, id: Int) = a.view<TextView>(id).text.toString()


    /**
     * Each call removes the intent it returns, so two calls in a row give two different launches.
     */
    private fun started(a: Activity): Intent = shadowOf(a).nextStartedActivity

    @Test
    fun seeDashboard() {
        val a = dashboard().get()
        // The order is clinics, total appointments, today's appointments. The same store later
        // gives 6 and 4 for the last two once the refresh test adds an appointment for today.
        assertEquals(listOf("3", "5", "3"), listOf(count(a, R.id.countClinic), count(a, R.id.countTottalAppo), count(a, R.id.countDay)))
        // The chart's y values are floats, so they are cut to Int before comparing with the
        // expected bar heights.
        val bars = a.view<BarChart>(R.id.barChart).data.dataSet.entries.map { it.y.toInt() }
        assertEquals(listOf(3, 1, 1), bars)
        assertEquals(2, a.view<androidx.viewpager.widget.ViewPager>(R.id.view_pager).adapter!!.count)
        // The doctor's name arrives later than the counters that dashboard() waits for, so it
        // needs its own wait.
        waitUntil { texts(a).contains("Asha Rao") }
        assertTrue(texts(bottomSheet(a)).containsAll(listOf("Payments", "Manual appointment", "Appointment requests")))
    }

    @Test
    fun refreshBroadcastsReloadOnResumeAndHomeClinicSetsBottomSheet() {
        val c = dashboard()
        // A new appointment dated today at clinic 2 should move the total from 5 to 6 and today's
        // count from 3 to 4, while the clinic count stays at 3.
        backend.store.appointments += Store.Appointment(id = 2001, doctorId = 1, patientId = 102, clinicId = 2, slotId = 12,
            date = LocalDate.now().toString(), time = "15:00")
        backend.store.doctors[0].name = "Asha R. Rao"
        backend.store.clinics[0].homeOf = null
        // The broadcasts are sent while the screen is paused, and the assertions follow resume().
        // The wait checks the counters, the renamed doctor and a bottom sheet cut to four entries
        // from clearing homeOf.
        c.pause()
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(ACTION_REFRESH_DASHBOARD))
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(ACTION_PROFILE_UPDATED))
        idle()
        c.resume()
        val a = c.get()
        waitUntil { count(a, R.id.countTottalAppo) == "6" && texts(a).contains("Asha R. Rao") && bottomSheet(a).childCount == 4 }
        assertEquals("4", count(a, R.id.countDay))
        assertEquals("3", count(a, R.id.countClinic))
    }

    @Test
    fun seeCounterDetails() {
        val a = dashboard().get()
        a.view<View>(R.id.layoutTotalAppointments).performClick()
        val details = next(a, CounterDetailsActivity::class.java)
        waitUntil { texts(details).contains("Ravi Kumar") }
        // One row per patient with the number of visits: Ravi 1001, 1003, 1006; Meera 1002, 1004.
        assertTrue(texts(details).containsAll(listOf("Total appointments", "Meera Shah", "3", "2")))
        // The latest visited patient's row starts open on the times of his visits; Meera's opens on a tap.
        assertTrue(texts(details).containsAll(listOf("09:00 AM", "02:00 PM", "06:00 PM")) && "09:15 AM" !in texts(details))
        // Two rows show date views, so the one to tap is picked by whether its parent also shows
        // "Meera Shah". Tapping it should open her row on the 09:15 and 10:00 visits.
        views(details.window.decorView).first { it.id == R.id.tv_appointment_date && "Meera Shah" in texts(it.parent as View) }
            .performClick()
        idle()
        assertTrue(texts(details).containsAll(listOf("09:15 AM", "10:00 AM")))
    }

    @Test
    fun counterDetailsByType() {
        login()
        // Starts the counter screen without the dashboard, giving only the extras "type" and
        // "doctor_id".
        fun open(type: String) = start(CounterDetailsActivity::class.java, Intent(app, CounterDetailsActivity::class.java)
            .putExtra("type", type).putExtra("doctor_id", 1)).get()
        val clinics = open(CounterDetailsActivity.CLINIC_ASSOCIATED)
        waitUntil { texts(clinics).contains("Rao Teleclinic") }
        assertTrue(texts(clinics).containsAll(listOf("Clinics associated", "Rao Family Clinic", "City Care Hospital")))
        val today = open(CounterDetailsActivity.TODAYS_APPOINTMENTS)
        waitUntil { texts(today).contains("Ravi Kumar") }
        assertTrue(texts(today).containsAll(listOf("Today's appointments", "Meera Shah", "09:15 AM")))
        // Once today's appointments are removed, reopening the today view should show the
        // empty-list text.
        backend.store.appointments.removeIf { it.date == LocalDate.now().toString() }
        val none = open(CounterDetailsActivity.TODAYS_APPOINTMENTS)
        waitUntil { texts(none).contains("No data found") }
    }

    @Test
    fun logOut() {
        val a = dashboard().get()
        a.view<View>(R.id.ivDrawer).performClick()
        // After Logout, the screen should start LoginActivity, mark the session logged out and
        // finish itself.
        click(a.view(R.id.dashboard_drawer_list), "Logout")
        assertEquals(LoginActivity::class.java.name, started(a).component!!.className)
        assertEquals(false, SessionManager(app).isLoggedIn)
        assertTrue(a.isFinishing)
    }

    @Test
    fun sessionExpiredDialogLogsOut() {
        login()
        // Clearing the store's tokens makes the token saved by login() unknown to the backend, so
        // the dashboard's first load should bring up the session-expired AlertDialog.
        backend.store.tokens.clear()
        val a = start(DashboardActivity::class.java).get()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(texts(dialog.window!!.decorView).contains(app.getString(R.string.session_expired_message)))
        // Pressing the negative button should lead to the login screen with the session cleared.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(LoginActivity::class.java.name, started(a).component!!.className)
        assertEquals(false, SessionManager(app).isLoggedIn)
    }

    private fun feedbackDialog(a: Activity): View {
        click(a.view(R.id.dashboard_drawer_list), "Feedback")
        // Returns the newest dialog's decor view, so it must be called right after the click that
        // shows the feedback dialog.
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    private fun fill(d: View, email: String, phone: String, subject: String, description: String) {
        // Fills email, phone, subject and description, then presses submit, so every call is also
        // a submit.
        listOf(R.id.et_email to email, R.id.et_phone_no to phone, R.id.et_subject to subject, R.id.et_description to description)
            .forEach { (id, text) -> d.findViewById<TextView>(id).text = text }
        d.findViewById<View>(R.id.btn_submit).performClick()
    }

    @Test
    fun sendFeedback() {
        val a = dashboard().get()
        val d = feedbackDialog(a)
        fill(d, "asha.rao@clinic.test", "9000000001", "Chart", "Please add a weekly view")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Thank you for your feedback" }
        // single() also fails if the form was sent twice. The stored doctorId of 1 comes from the
        // logged-in session, since the form has no such field.
        val sent = DashboardRoutes.of(backend).feedbacks.single()
        assertEquals(listOf(1L, "Chart", "Please add a weekly view"), listOf(sent.doctorId, sent.subject, sent.description))
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun feedbackFieldChecks() {
        val d = feedbackDialog(dashboard().get())
        fun errors() = listOf(R.id.til_email, R.id.til_phone_no, R.id.til_subject, R.id.til_description)
            .map { d.findViewById<TextInputLayout>(it).error?.toString() }
        fill(d, "", "", "", "")
        assertEquals(listOf("Please enter a valid email address", "Please enter a 10 digit mobile number", "Required", "Required"), errors())
        // The phone has nine digits and the email lacks a domain suffix, so both still fail.
        // Subject and description errors clear to null, which shows each submit re-checks every
        // field.
        fill(d, "asha@clinic", "900000000", "Chart", "Weekly view")
        assertEquals(listOf("Please enter a valid email address", "Please enter a 10 digit mobile number", null, null), errors())
        // No submit with an error reaches the backend.
        assertTrue(DashboardRoutes.of(backend).feedbacks.isEmpty())
    }

    @Test
    fun contactHelpCenter() {
        val a = dashboard().get()
        click(a.view(R.id.dashboard_left_menu), "Help center")
        // The help center is a dialog fragment found by its tag. Its window's decor view holds the
        // contact texts.
        val help = a.supportFragmentManager.findFragmentByTag("help_center") as HelpCenterDialogFragment
        val view = help.dialog!!.window!!.decorView
        assertTrue(texts(view).containsAll(listOf("support@helpdesk.example", "+91 5550100000")))
        click(view, "+91 5550100000")
        val dial = started(a)
        // The dial URI keeps the space after "tel:" that the assertion expects.
        assertEquals(Intent.ACTION_DIAL to "tel: +91 5550100000", dial.action to dial.data.toString())
    }

    @Test
    fun rateAndShareTheApp() {
        val a = dashboard().get()
        val menu = a.view<View>(R.id.dashboard_left_menu)
        click(menu, "Rate the app")
        // Robolectric does not check whether any activity resolves an intent until
        // checkActivities(true), so the market link is recorded as started.
        assertEquals(PLAY_STORE_MARKET_LINK, started(a).data.toString())
        click(menu, "Share the app")
        // Sharing starts a chooser whose EXTRA_INTENT carries the text holding the store link.
        val share = started(a).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(PLAY_STORE_LINK))
        // Without a store app the web page opens.
        shadowOf(app).checkActivities(true)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_LINK)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        click(menu, "Rate the app")
        assertEquals(PLAY_STORE_LINK, started(a).data.toString())
    }

    @Test
    fun drawerAndBottomSheetEntriesOpenTheirScreens() {
        val a = dashboard().get()
        val menu = a.view<View>(R.id.dashboard_left_menu)
        val list = a.view<View>(R.id.dashboard_drawer_list)
        // Each entry pairs the view to click and the label to tap with the activity that label
        // should start.
        val entries = listOf(menu to "Appointments" to AppointmentActivity::class.java,
            menu to "Manage clinics" to ManageClinicActivity::class.java,
            menu to "Change password" to ChangePasswordActivity::class.java,
            list to "Profile" to ProfileActivity2::class.java,
            list to "Blogs" to BlogActivity::class.java,
            bottomSheet(a) to "Payments" to PaymentActivity::class.java,
            bottomSheet(a) to "View reports" to ViewReportsActivity::class.java,
            bottomSheet(a) to "Prescriptions" to ViewAllPrescription::class.java,
            bottomSheet(a) to "Pharmacy / laboratory" to PharmacyLabActivity::class.java,
            bottomSheet(a) to "Manual appointment" to ManualAppointmentActivity::class.java,
            bottomSheet(a) to "Appointment requests" to AppointmentRequestsActivity::class.java)
        for ((where, screen) in entries) {
            click(where.first, where.second)
            // The label is the assertion message, so a failure names the entry that opened the
            // wrong screen.
            assertEquals(where.second, screen.name, started(a).component?.className)
        }
    }

    /**
     * Builds and creates the messaging service, then hands it a RemoteMessage whose data bundle
     * holds the given string pairs.
     */
    private fun push(vararg pairs: kotlin.Pair<String, String>) =
        Robolectric.buildService(FirebaseService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply { pairs.forEach { (k, v) -> putString(k, v) } }))

    @Test
    fun receivePushNotification() {
        login()
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // These keys make a notification message with a title, body and click action.
        push("gcm.n.e" to "1", "gcm.n.title" to "New request", "gcm.n.body" to "Meera Shah asked for an appointment",
            "gcm.n.click_action" to "com.galtatra.doctor.OPEN_REQUESTS")
        val shown = shadowOf(nm).allNotifications.single()
        // Exactly one notification is shown, on the "DEFAULT" channel, with the pushed title.
        assertEquals("DEFAULT" to "New request", shown.channelId to shown.extras.getCharSequence("android.title").toString())
        shown.contentIntent.send()
        idle()
        // While logged in, tapping the notification opens SplashActivity.
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // A data message without a body shows nothing; after logout a tap opens the login screen.
        push("title" to "Only a title")
        // The data-only message adds no notification, so the count stays at one.
        assertEquals(1, shadowOf(nm).allNotifications.size)
        SessionManager(app).clearSession()
        // The same PendingIntent is sent again after logout and now leads to LoginActivity, so
        // where a tap goes is decided when it is sent.
        shown.contentIntent.send()
        idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun notifyPatientAfterChange() {
        login()
        val api = RestClient(app).restApi
        runBlocking {
            // Only "1003" yields a push. A non-numeric id and the unknown 9999 send nothing and
            // throw nothing out of runBlocking.
            PushNotification(api).notifyToPatient("1003")
            PushNotification(api).notifyToPatient("not a number")
            PushNotification(api).notifyToPatient("9999")
        }
        val sent = DashboardRoutes.of(backend).pushes.single()
        // Appointment 1003 belongs to patient 101, whose id the push carries along with the
        // appointment id.
        assertEquals(listOf(1003L, 101L), listOf(sent.appointmentId, sent.patientId))
        assertNull(DashboardRoutes.of(backend).pushes.firstOrNull { it.appointmentId == 9999L })
    }
}
