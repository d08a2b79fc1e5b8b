/*
 * Tests the teleclinic: the doctor's queue of online patients, video calls, in-call chat and the
 * call's menu. Each test joins PatientApp clients to the backend's signalling server, logs in,
 * opens QueuingWindowActivity for a date and waits until a named patient is listed. dial() then
 * starts VideoCallActivity and waits for the ON_CALL state and its label. SignalServerClient and
 * SubmittedPresSH hold state outside any activity. leave() disconnects every patient and the
 * client, empties the submitted list and waits for the connection to close.
 */
package com.galtatra.doctor.tele

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import com.galtatra.doctor.AppTest
import com.galtatra.doctor.R
import com.galtatra.doctor.model.appointment.AppointmentDetails
import com.galtatra.doctor.view.activity.AddPrescriptionActivity
import com.galtatra.doctor.view.activity.PatientProfileActivity
import com.galtatra.doctor.view.activity.QueuingWindowActivity
import com.galtatra.teleclinic.VideoCallActivity
import com.galtatra.teleclinic.chat.ChatFragment
import com.galtatra.teleclinic.signal.ConnectionState
import com.galtatra.teleclinic.signal.SignalServerClient
import com.galtatra.teleclinic.utils.CallState
import com.galtatra.teleclinic.utils.CallStateHolder
import com.galtatra.teleclinic.utils.ConnectionMode
import com.galtatra.teleclinic.utils.SubmittedPresSH
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import stubs.backend.Store
import stubs.backend.TeleRoutes
import stubs.backend.signal
import stubs.signal.PatientApp

/** The teleclinic (J49-J52): patients' apps play their side through the signalling and WebRTC stand-ins. */
class TeleclinicTest : AppTest() {
    /**
     * Every patient joined through patient() is kept here so leave() can disconnect all of them.
     */
    private val patients = mutableListOf<PatientApp>()
    /**
     * ISO date (yyyy-MM-dd), used for both the queue's date extra and booked appointments.
     */
    private val today = LocalDate.now().toString()

    @Before
    fun device() {
        // Granted up front so dial() needs no permission round; tests that check the request deny
        // them again.
        shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO)
        // ShadowMediaPlayer needs a MediaInfo for each data source it gets, and this provider
        // returns a default for any.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // Picture-in-picture is reported as unsupported, so the call screen sees no PiP support.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, false)
    }

    @After
    fun leave() {
        // Patients leave first, then the client disconnects.
        patients.forEach { it.leave() }
        SignalServerClient.disconnect()
        // The list is exposed as read-only LiveData, so the cast reaches its setter to empty it
        // for the next test.
        @Suppress("UNCHECKED_CAST")
        (SubmittedPresSH.appointments as MutableLiveData<List<Long>>).value = emptyList()
        // Waiting for Closed keeps the next test from starting on a connection still closing.
        waitUntil { SignalServerClient.connectionState.value == ConnectionState.Closed }
    }

    @Test
    fun J49_openTheVirtualClinicQueue() {
        val ravi = patient(101)
        val queue = queueShowing("Ravi Kumar")
        // 06:00 PM is Ravi's 18:00 slot, so Meera's booking at 18:15 comes a quarter hour after
        // him.
        assertTrue(texts(queue).containsAll(listOf("Online", "Video Call", "View Patient Profile", "06:00 PM")))
        ravi.leave()
        // Once the only patient leaves, the queue falls back to its no-patients-online message.
        waitUntil { queue.shows(R.string.no_patients_online) }
    }

    @Test
    fun J50_videoCallAPatient() {
        val ravi = patient(101)
        val queue = queueShowing("Ravi Kumar")
        val call = dial(queue)
        // The signalling server now records PAT-101 as the current patient under "1".
        assertEquals("PAT-101", backend.signal.currentPatient("1"))
        assertTrue(texts(call).contains("Ravi Kumar") && queue.view<View>(R.id.btn_add_prescription).isShown)
        // Back during a call asks for confirmation, and confirming still leaves the queue open.
        queue.onBackPressed()
        answer(R.string.exit_call_alert, DialogInterface.BUTTON_POSITIVE)
        assertFalse(queue.isFinishing)
        call.view<View>(R.id.btn_disconnect).performClick()
        // Hanging up without a prescription asks first. Confirming ends the call, sends the
        // patient a hangup and marks appointment 1006 Visited.
        answer(R.string.pres_not_submitted, DialogInterface.BUTTON_POSITIVE)
        waitUntil { queue.shows(R.string.no_appointments) && "hangup" in ravi.types() }
        assertEquals("Visited", backend.store.appointments.first { it.id == 1006L }.status)
        assertTrue(call.isFinishing)
    }

    @Test
    fun J51_chatWithThePatientDuringACall() {
        val ravi = patient(101)
        val chat = chat(dial(queueShowing("Ravi Kumar")))
        send(chat, "Please show me the rash")
        // The patient's chat list holds exactly what the doctor sent.
        waitUntil { ravi.chat == listOf("Please show me the rash") }
        assertTrue(ravi.say("It itches at night"))
        waitUntil { texts(chat).containsAll(listOf("Please show me the rash", "It itches at night")) }
    }

    @Test
    fun J52_fromACallAddPrescriptionAndOpenPatientProfile() {
        bookMeeraAfterRavi()
        patient(101)
        patient(102)
        val queue = queueShowing("Ravi Kumar")
        val call = dial(queue)
        // menu() returns the item so its visibility can be checked after the prescription is
        // saved.
        val item = menu(call, R.id.add_prescription)
        val prescription = shadowOf(queue).nextStartedActivityForResult
        // The prescription screen is started for a result; assertOpened then checks appointment
        // 1006 and the from-queue flag.
        assertEquals(63, prescription.requestCode)
        assertOpened(prescription.intent, AddPrescriptionActivity::class.java)
        menu(call, R.id.view_patient_profile)
        assertOpened(shadowOf(queue).nextStartedActivity, PatientProfileActivity::class.java)
        // Saving the prescription marks the visit: no second one is offered, the call ends without
        // asking and the queue moves on to the next patient online.
        backend.store.appointments.first { it.id == 1006L }.status = "Visited"
        SubmittedPresSH.addAppointment(1006)
        idle()
        // The menu item and the queue's prescription button are hidden, and Meera is not yet
        // listed while Ravi's call goes on.
        assertFalse(item.isVisible || queue.view<View>(R.id.btn_add_prescription).isShown || "Meera Shah" in texts(queue))
        call.view<View>(R.id.btn_disconnect).performClick()
        // Disconnecting now ends the call without a dialog, and the queue then lists Meera.
        waitUntil { call.isFinishing && "Meera Shah" in texts(queue) }
    }

    @Test
    fun queueShowsTheFirstBookedOnlinePatientAndOffersRetryWhenTheServerEndsTheSession() {
        // Tomorrow has no appointments, so that queue shows no_appointments before today's is
        // opened.
        queue(LocalDate.now().plusDays(1).toString()).let { tomorrow -> waitUntil { tomorrow.shows(R.string.no_appointments) } }
        bookMeeraAfterRavi()
        patient(102)
        // Only Meera is online, so she is shown; once Ravi, booked earlier, joins, the queue lists
        // him.
        val queue = queueShowing("Meera Shah")
        patient(101)
        waitUntil { texts(queue).contains("Ravi Kumar") }
        // The server ends the session: the queue shows not_connected_to_ss, and its retry button
        // reconnects and lists Ravi again.
        backend.signal.wrapUp("1")
        waitUntil { queue.shows(R.string.not_connected_to_ss) }
        queue.view<View>(R.id.button).performClick()
        waitUntil { texts(queue).containsAll(listOf("Online", "Ravi Kumar")) }
    }

    @Test
    fun reconnectedQueueKeepsNoCandidatesOfAnEarlierCall() {
        patient(101)
        val queue = queueShowing("Ravi Kumar")
        dial(queue)
        // The call leaves candidates held in candidateFlow.
        assertTrue(SignalServerClient.candidateFlow.hasValue())
        // The server ends the session; the retry below must reconnect with candidateFlow emptied.
        backend.signal.wrapUp("1")
        waitUntil { queue.shows(R.string.not_connected_to_ss) }
        queue.view<View>(R.id.button).performClick()
        waitUntil { SignalServerClient.connectionState.value == ConnectionState.Connected }
        // The next call would take any candidate still held as the new patient's.
        assertFalse(SignalServerClient.candidateFlow.hasValue())
    }

    @Test
    fun callNeedsCameraAndMicAndNoOtherCallAndCannotBeLeftWhileDialing() {
        shadowOf(app).denyPermissions(CAMERA, RECORD_AUDIO)
        // Ravi does not answer, so the call stays in DIALING for the back-press check.
        patient(101).picksUp = false
        val queue = queueShowing("Ravi Kumar")
        queue.view<View>(R.id.btn_video_call).performClick()
        // With both denied, the first click asks for them together.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(queue).nextStartedActivity.action)
        assertEquals(listOf(CAMERA, RECORD_AUDIO), shadowOf(queue).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO)
        val audio = app.getSystemService(AudioManager::class.java)
        // MODE_IN_CALL makes the device look busy, so the permission result toasts
        // call_active_error instead of dialing.
        audio.mode = AudioManager.MODE_IN_CALL
        // Each 0 is PERMISSION_GRANTED.
        queue.onRequestPermissionsResult(162, arrayOf(CAMERA, RECORD_AUDIO), intArrayOf(0, 0))
        assertEquals(queue.getString(R.string.call_active_error), ShadowToast.getTextOfLatestToast())
        audio.mode = AudioManager.MODE_NORMAL
        queue.view<View>(R.id.btn_video_call).performClick()
        val call = next(queue, VideoCallActivity::class.java)
        assertTrue(CallStateHolder.inState(CallState.DIALING) && texts(call).contains("Calling Ravi Kumar…"))
        // Back while dialing is refused with a toast.
        call.onBackPressed()
        assertEquals(call.getString(R.string.navigate_back_state_dialing), ShadowToast.getTextOfLatestToast())
        call.view<View>(R.id.btn_disconnect).performClick()
        // Hanging up while dialing asks nothing and leaves appointment 1006 Booked.
        assertTrue(call.isFinishing && ShadowDialog.getLatestDialog() == null)
        assertEquals("Booked", backend.store.appointments.first { it.id == 1006L }.status)
    }

    @Test
    fun callStartsOnceTheCallScreenItselfIsGrantedCameraAndMic() {
        patient(101)
        val queue = queueShowing("Ravi Kumar")
        queue.view<View>(R.id.btn_video_call).performClick()
        // The queue's intent is replayed by hand with permissions denied, so the call screen has
        // to ask on its own.
        val intent = shadowOf(queue).nextStartedActivity
        shadowOf(app).denyPermissions(CAMERA, RECORD_AUDIO)
        val call = Robolectric.buildActivity(VideoCallActivity::class.java, intent).setup().get()
        shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO)
        // Granting and reporting both results as 0 (PERMISSION_GRANTED) lets the call reach
        // ON_CALL.
        call.onRequestPermissionsResult(161, arrayOf(CAMERA, RECORD_AUDIO), intArrayOf(0, 0))
        waitUntil { CallStateHolder.inState(CallState.ON_CALL) }
    }

    @Test
    fun failedCallIsRetriedSendingRelayCandidatesOnly() {
        // dropsCall makes this patient's side fail the first call.
        val ravi = patient(101).apply { dropsCall = true }
        val queue = queueShowing("Ravi Kumar")
        queue.view<View>(R.id.btn_video_call).performClick()
        val first = next(queue, VideoCallActivity::class.java)
        waitUntil { first.isFinishing }
        assertEquals(first.getString(R.string.disconnnected), ShadowToast.getTextOfLatestToast())
        // The first attempt sent host candidates.
        assertTrue(ravi.candidates().any { "typ host" in it })
        ravi.dropsCall = false
        // Clearing the recorded signals leaves only the retry's candidates for the final check.
        ravi.signals.clear()
        answer(R.string.retry_message, DialogInterface.BUTTON_POSITIVE)
        val retry = shadowOf(queue).nextStartedActivity
        // The retry intent carries RELAYED under key_connection_mode.
        assertEquals(ConnectionMode.RELAYED, retry.getParcelableExtra<ConnectionMode>("key_connection_mode"))
        Robolectric.buildActivity(VideoCallActivity::class.java, retry).setup()
        waitUntil { CallStateHolder.inState(CallState.ON_CALL) }
        // At least one candidate was sent, and every one is relay type.
        assertTrue(ravi.candidates().isNotEmpty() && ravi.candidates().all { "typ relay" in it })
    }

    @Test
    fun chatHidesSymptomPayloadsAndSendsNoEmptyMessage() {
        val ravi = patient(101)
        val chat = chat(dial(queueShowing("Ravi Kumar")))
        send(chat, "")
        // A message with the :::::::: separator and a JSON tail is a symptom payload and is not
        // shown in the chat.
        ravi.say("Fever, cough::::::::{\"SymptomIds\":[3,7]}")
        ravi.say("Since Monday")
        waitUntil { texts(chat).contains("Since Monday") }
        assertFalse(texts(chat).any { "::::::::" in it })
        // The empty send delivered nothing to the patient.
        assertTrue(ravi.chat.isEmpty())
    }

    /** Books Meera at Ravi's teleclinic session, a quarter of an hour after him. */
    private fun bookMeeraAfterRavi() {
        // Time 18:15 and token 2 place Meera after Ravi's 18:00 booking.
        backend.store.appointments += Store.Appointment(id = 1007, doctorId = 1, patientId = 102, clinicId = 3, slotId = 13,
            date = today, time = "18:15", token = 2)
    }

    /**
     * Joins with the id TeleRoutes derives from the patient id, 101 for Ravi and 102 for Meera in
     * these tests.
     */
    private fun patient(id: Long) = PatientApp(backend.url, TeleRoutes.uniqueId(id)).join().also { patients += it }

    private fun queue(date: String = today): QueuingWindowActivity {
        // Each opening logs in first, so the queue starts with a session.
        login()
        return start(QueuingWindowActivity::class.java, Intent(app, QueuingWindowActivity::class.java).putExtra("date", date)).get()
    }

    private fun queueShowing(name: String) = queue().also { queue -> waitUntil { texts(queue).contains(name) } }

    /**
     * Matches the whole resource string among the screen's texts.
     */
    private fun QueuingWindowActivity.shows(message: Int) = texts(this).contains(getString(message))

    private fun dial(queue: QueuingWindowActivity): VideoCallActivity {
        // The permissions granted in device() let the call start without a request.
        queue.view<View>(R.id.btn_video_call).performClick()
        return next(queue, VideoCallActivity::class.java).also { call ->
            waitUntil { CallStateHolder.inState(CallState.ON_CALL) && texts(call).contains(call.getString(R.string.on_call)) }
        }
    }

    /** Checks the latest dialog says [message] and presses [button]. */
    private fun answer(message: Int, button: Int) {
        // The cast fails the test if the latest dialog is not an AppCompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(dialog.context.getString(message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(button).performClick()
        // idle() lets the click's work run before the next check.
        idle()
    }

    /** Opens the call's options menu and clicks item [id]. */
    private fun menu(call: VideoCallActivity, id: Int): android.view.MenuItem {
        call.view<View>(R.id.btn_options).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val item = popup.menu.findItem(id)
        // The click is delivered straight to the popup's listener with the found item.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
        idle()
        return item
    }

    private fun assertOpened(intent: Intent, type: Class<*>) {
        assertEquals(type.name, intent.component!!.className)
        assertEquals(1006L, intent.getParcelableExtra<AppointmentDetails>("appointment")!!.appointmentId)
        // Both screens must get the flag saying they were opened from the queue.
        assertTrue(intent.getBooleanExtra("key.from.pqueue", false))
    }

    private fun chat(call: VideoCallActivity): View {
        call.view<View>(R.id.iv_chat).performClick()
        idle()
        // The chat is a dialog fragment whose window's decor view holds the messages; single()
        // fails if another chat fragment is attached.
        return call.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single().dialog!!.window!!.decorView
    }

    private fun send(chat: View, text: String) {
        chat.findViewById<EditText>(R.id.edit_text).setText(text)
        // An empty field must send nothing, as the symptom test checks.
        chat.findViewById<View>(R.id.fab_send).performClick()
    }
}
