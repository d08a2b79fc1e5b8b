package stubs.backend

import com.galtatra.doctor.model.CBVAppointment
import com.galtatra.teleclinic.models.TurnCredentials
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Collections
import java.util.Locale
import java.util.WeakHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import stubs.signal.SignalServer

/**
 * Teleclinic endpoints: today's virtual-clinic appointments, TURN credentials, visit status
 * (JOBS.md J49-J50, #100 #73 #74), and the signalling socket GET //api/ws (stubs/signal).
 */
class TeleRoutes(backend: Backend) {
    init {
        val store = backend.store
        val signal = SignalServer { token -> token in store.tokens }
        signals[backend] = signal
        with(backend) {
            // #100: the doctor's open appointments for today at its teleclinics, in time order.
            route("GET", "CBSignal/TodayAppointmentDoctor") { call ->
                val me = call.me()
                json(store.appointments.filter {
                    it.doctorId == me.id && it.date == LocalDate.now().toString() && it.status in OPEN &&
                        store.clinic(it.clinicId)?.type == "TeleClinic"
                }.sortedBy { it.time }.map { appointment ->
                    val slot = store.slot(appointment.slotId)
                    CBVAppointment(appointment.id, uniqueId(appointment.patientId), me.id, me.name, appointment.patientId,
                        store.patient(appointment.patientId)?.name ?: "", clock(appointment.time), clock(slot?.start ?: appointment.time),
                        clock(slot?.end ?: appointment.time), "${appointment.date}T${appointment.time}:00")
                })
            }

            // #73: short-lived TURN credentials in the TURN REST form: "<expiry>:<doctor>" and its HMAC.
            route("GET", "cbsignal/getTCreds") { call ->
                val expires = Instant.now().plus(Duration.ofHours(12))
                val username = "${expires.epochSecond}:${call.me().id}"
                val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(TURN_SECRET.toByteArray(), "HmacSHA1")) }
                json(TurnCredentials(username, Base64.getEncoder().encodeToString(mac.doFinal(username.toByteArray())), expires.toString()))
            }

            // #74: a finished call marks the doctor's appointment visited, also one that a prescription
            // saved during the call already marked.
            route("POST", "CBSignal/UpdateAppointment") { call ->
                val appointment = call.myAppointment(call.long("appointmentId"))
                if (call.require("newstat").lowercase() != "visited") throw Backend.Problem(400, "Unknown status")
                if (appointment.status !in OPEN + "Visited") throw Backend.Problem(409, "The appointment is ${appointment.status}")
                appointment.status = "Visited"
                json("Appointment updated")
            }

            route("GET", "ws", auth = false) { call -> signal.upgrade(call.request) }
        }
    }

    companion object {
        private val OPEN = setOf("Booked", "Rescheduled", "Followup")
        private const val TURN_SECRET = "stand-in turn secret"

        /** The id a patient's app connects to the signalling server with. */
        fun uniqueId(patientId: Long) = "PAT-$patientId"

        private fun clock(time: String) = LocalTime.parse(time).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH))
    }
}

private val signals: MutableMap<Backend, SignalServer> = Collections.synchronizedMap(WeakHashMap())

/** The signalling stand-in served by this backend. */
val Backend.signal: SignalServer get() = signals.getValue(this)
