package com.galtatra.doctor.patient

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.AppTest
import com.galtatra.doctor.R
import com.galtatra.doctor.model.appointment.AppointmentDetails
import com.galtatra.doctor.view.activity.PatientProfileActivity
import com.galtatra.doctor.view.adapter.PatientProfileAdapter
import okhttp3.OkHttpClient
import okhttp3.Request

/** Appointment [id] of the stand-in backend as a day's appointment list hands it on (extra "appointment"). */
fun AppTest.appointmentOf(id: Long): AppointmentDetails {
    val store = backend.store
    val a = store.appointments.first { it.id == id }
    val place = store.clinic(a.clinicId)!!
    val hospital = place.type == "Hospital"
    return AppointmentDetails(
        clinicId = a.clinicId.takeUnless { hospital }, hospitalId = a.clinicId.takeIf { hospital },
        doctorId = a.doctorId, slotId = a.slotId, appointmentId = a.id, patientId = a.patientId.toInt(),
        patientName = store.patient(a.patientId)!!.name, dateOfAppointment = "${a.date}T${a.time}:00",
        clinicName = place.name, doctorName = store.doctors.first { it.id == a.doctorId }.name,
        timeOfAppointment = a.time, status = "New Appointment", patientRegId = a.patientId
    )
}

fun AppTest.openProfile(appointmentId: Long): PatientProfileActivity = start(
    PatientProfileActivity::class.java,
    Intent(app, PatientProfileActivity::class.java).putExtra("appointment", appointmentOf(appointmentId))
).get()

/** GET of [path] below /Api/ with the session's token: what the backend now answers. */
fun AppTest.api(path: String): String = OkHttpClient().newCall(
    Request.Builder().url("${backend.url}/Api/$path")
        .header("Authorization", "Bearer ${backend.store.tokens.keys.first()}").build()
).execute().body!!.string()

/** Types [query] and taps [text] in the drop-down once the search answer holds it. */
fun AppTest.choose(field: AutoCompleteTextView, query: String, text: String) {
    field.setText(query)
    fun index() = (0 until (field.adapter?.count ?: 0)).firstOrNull { field.adapter.getItem(it).toString() == text }
    waitUntil { index() != null }
    val i = index()!!
    field.onItemClickListener.onItemClick(null, null, i, i.toLong())
}

/** Waits until [view] shows [text]; a failure tells what it shows instead, and the last toast. */
fun AppTest.waitForText(view: View, text: String) = waitForText(view) { text }

/** As above, for the text [step] gives after doing what it does each turn. */
fun AppTest.waitForText(view: View, step: () -> String) {
    var text = ""
    try {
        waitUntil { text = step(); text in texts(view) }
    } catch (e: IllegalStateException) {
        throw AssertionError("\"$text\" not shown; shown: ${texts(view)}; last toast: ${toast()}")
    }
}

fun AppTest.waitForText(activity: Activity, text: String) = waitForText(activity.window.decorView, text)

/** Scrolls the profile's sections until the one headed [heading] shows, waiting for it to come. */
fun AppTest.showRow(profile: Activity, heading: String) {
    val list = profile.findViewById<RecyclerView>(R.id.recyclerView_pres)
    waitForText(list) {
        (list.adapter as? PatientProfileAdapter)?.currentList?.indexOfFirst { it.heading == heading }
            ?.takeIf { it >= 0 }?.let { list.scrollToPosition(it) }
        heading
    }
}

fun AppTest.tapRow(profile: Activity, heading: String) {
    showRow(profile, heading)
    click(profile, heading)
}
