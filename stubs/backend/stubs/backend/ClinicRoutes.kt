/*
 * Serves the timing and appointment endpoints of the in-memory backend from the shared store, plus
 * each doctor's teleclinic id read once from seed-clinic.json. A timing's bookable times run from
 * its start in steps of its duration while they are before its end, and there are none on its
 * week-off days, where 0 is Sunday (taken from dayOfWeek.value % 7). For example, 10:00 to 11:00
 * in steps of 20 gives 10:00, 10:20 and 10:40. Booked times are the appointments of that timing
 * and date that are not Cancelled. Booking, rescheduling and the free-times list all check a time
 * against these two lists. Two timings clash when they share a working day and their hours
 * intersect, and a saved timing that would clash is refused. Appointment status moves from
 * Requested to Booked or Cancelled. Booked and Rescheduled appointments can be cancelled or
 * rescheduled. Each booking gets the next token for its clinic and date: the highest token so far
 * plus one.
 */
package stubs.backend

import com.galtatra.doctor.model.AppointmentRequest
import com.galtatra.doctor.model.CanBookAppointment
import com.galtatra.doctor.model.ClinicLocation
import com.galtatra.doctor.model.ManualAppointmentReqBody
import com.galtatra.doctor.model.RegisterPatientReqBody
import com.galtatra.doctor.model.RelatedPerson
import com.galtatra.doctor.model.RescheduleAppointment
import com.galtatra.doctor.model.SlotFee
import com.galtatra.doctor.model.SlotModel
import com.galtatra.doctor.model.Slots.CreateShiftSlotsRequest
import com.galtatra.doctor.model.Slots.FollowUpSlot
import com.galtatra.doctor.model.Slots.Slot
import com.galtatra.doctor.model.Slots.SlotDetails
import com.galtatra.doctor.model.TopCity
import com.galtatra.doctor.model.appointment.AppointmentDetails
import com.galtatra.doctor.model.appointment.month.Appointment
import com.galtatra.doctor.model.appointment.month.AppointmentSlotForReschedule
import com.galtatra.doctor.model.appointment.month.BookedAppointment
import com.galtatra.doctor.model.clinics.ClinicList
import com.galtatra.doctor.model.clinics.Hospital
import com.galtatra.doctor.model.clinics.HospitalLocation
import com.galtatra.doctor.model.clinics.SlotDetail
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/** Clinic, slot and appointment endpoints (JOBS.md J22-J31). */
class ClinicRoutes(backend: Backend) {

    /** Area state from seed-clinic.json: each doctor's teleclinic (doctor id -> clinic id). */
    class Seed(var teleClinics: Map<String, Long> = emptyMap())

    private val store = backend.store
    private val seed = backend.seed("seed-clinic.json", Seed::class.java)

    init {
        with(backend) {
            // #25, #26: the doctor's timings grouped by clinic (clinics and teleclinics) or hospital.
            route("GET", "Doctor/GetAllClinicsByDoctor") { call ->
                json(clinicsWithSlots(call.me(), hospitals = false).map { (c, slots) ->
                    ClinicList(c.id, c.name, c.address, cityName(c), c.phone, slots.map(::slotDetail))
                })
            }
            route("GET", "Doctor/GetAllHospitalsByDoctor") { call ->
                json(clinicsWithSlots(call.me(), hospitals = true).map { (c, slots) ->
                    Hospital(c.id, c.name, c.address, cityName(c), c.phone, slots.map(::slotDetail))
                })
            }

            // #108: removes one of the doctor's timings.
            route("POST", "Doctor/DeleteClinicByDoctorId") { call ->
                val slot = mySlot(call, call.long("SlotId"))
                if (slot.clinicId != call.long("ClinicId")) throw Backend.Problem(400, "Timing does not belong to this clinic")
                store.slots.remove(slot)
                json("Successfully Deleted")
            }

            // #1, #86, #85: city and clinic searches for a new timing.
            route("GET", "Common/GetTopCities") { call ->
                json(store.cities.filter { it.cityName.contains(call["cityName"] ?: "", true) }
                    .map { TopCity(it.cityId, it.cityName) })
            }
            route("GET", "Doctor/GetClinicsFromcityForClinic") { call ->
                val city = store.cities.firstOrNull { it.cityName.equals(call.require("city"), true) }
                json(store.clinics.filter { it.type == "Clinic" && city != null && it.cityId == city.cityId }
                    .map { ClinicLocation(it.id, it.name, it.address) })
            }
            route("GET", "Doctor/GetHospitalsFromCity") { call ->
                json(store.clinics.filter { it.type == "Hospital" && it.cityId == call.long("CityId") }
                    .map { HospitalLocation(it.id, it.name, it.address) })
            }

            // #15: the teleclinic of the logged-in doctor.
            route("GET", "Common/GetTeleClinicIdFromUserCode") { call ->
                json(seed.teleClinics[call.me().id.toString()] ?: throw Backend.Problem(404, "No teleclinic for this user"))
            }

            // #23, #24: the doctor's timings that share a working day with WeekOnDays (the busy
            // hours), and the timing being edited.
            route("GET", "Doctor/GetSlotsForDoctorClinic") { call ->
                val editing = call.long("SlotId")?.let { mySlot(call, it) }
                val days = call.all("WeekOnDays").mapNotNull { it.toIntOrNull() }.toSet()
                json(SlotDetails(busy(call.me(), days, editing?.id).map(::slotOf), editing?.let(::slotOf)))
            }

            // #22: end hours after startHour, up to the start of the next busy timing.
            route("GET", "Common/GetEndHoursByStartHour") { call ->
                val start = call.require("startHour").toInt()
                val days = call.all("WeekOnDays").mapNotNull { it.toIntOrNull() }.toSet()
                val next = busy(call.me(), days, call.long("slotId")).map { time(it.start) }
                    .filter { it.hour > start }.minOrNull()?.hour ?: 23
                json((start + 1..next).map { "%02d".format(it) })
            }

            // #18: adds a timing, or changes the one in ID; a timing may not overlap another.
            route("POST", "Doctor/CreateShiftSlots") { call ->
                val req = call.json(CreateShiftSlotsRequest::class.java)
                val me = call.me()
                val clinicId = (req.clinicID.ifBlank { req.hospitalID }).toLongOrNull()
                val clinic = clinicId?.let { store.clinic(it) } ?: throw Backend.Problem(400, "Unknown clinic")
                val editing = req.clinicSlotId.toLongOrNull()?.let { mySlot(call, it) }
                val slot = Store.Slot(
                    id = editing?.id ?: store.nextId(store.slots.map { it.id }), doctorId = me.id, clinicId = clinic.id,
                    start = time(req.startTiming).toString(), end = time(req.endTiming).toString(),
                    duration = req.slotDuration.toInt(), weekOffDays = req.weekOffDays,
                    fee = req.consultationFee ?: 0.0, onlinePayable = req.onlinePayable, offlinePayable = req.offlinePayable,
                    endDurationDays = req.endDurationDays, validityDays = req.validityDays,
                    occurrenceValidity = req.occurrenceValidity, defaultDay = req.defaultDay,
                    rescheduleByClinic = req.RescheduleByClinic)
                when {
                    time(slot.end) <= time(slot.start) -> json("Please select valid start and end timings", 400)
                    store.slots.any { it.doctorId == me.id && it.id != slot.id && overlaps(it, slot) } -> json("Slot Already taken")
                    else -> {
                        editing?.let { store.slots.remove(it) }
                        store.slots += slot
                        json(if (editing == null) "Timing added" else "Timing updated")
                    }
                }
            }

            // #20, #21: one timing of the doctor at a clinic (the one in SlotId, or the first);
            // a plain string when there is none.
            route("GET", "Common/GetParticularSlotForDoctorClinic") { call ->
                val doctorId = call.long("DoctorID")
                val slot = store.slots.firstOrNull {
                    it.doctorId == doctorId && it.clinicId == call.long("ClinicID") &&
                        (call.long("SlotId") == null || it.id == call.long("SlotId"))
                }
                if (slot == null) json("No timing found")
                else json(SlotModel(slot.id.toInt(), slot.doctorId.toInt(), slot.clinicId.toInt(), slot.duration,
                    slot.start, slot.end, slot.weekOffDays, slot.endDurationDays ?: 0, slot.fee.toInt(), offDays(slot).toList()))
            }

            // #16: the month's appointment dates of the doctor.
            route("GET", "Doctor/GetAppointmentDate") { call ->
                val from = LocalDate.parse(call.require("start"))
                val to = LocalDate.parse(call.require("end"))
                json(myAppointments(call).filter { it.status !in listOf("Cancelled", "Requested") }
                    .filter { LocalDate.parse(it.date) in from..to }
                    .groupBy { it.date!! }.toSortedMap().map { (date, list) ->
                        Appointment("${list.size} appointment(s)", date, list.map { it.time }.sorted())
                    })
            }

            // #8, #110: a day's appointments, new (and visited or follow-up) or rescheduled.
            route("GET", "Doctor/GetAppointmentDetailsByDate") { call ->
                json(dayList(call, listOf("Booked", "Visited", "Followup")))
            }
            route("GET", "Doctor/GetRescheduledAppointmentDetailsByDate") { call ->
                json(dayList(call, listOf("Rescheduled")))
            }

            // #102: the doctor cancels an appointment.
            route("POST", "Doctor/PatientCancelAppointment") { call ->
                val appointment = call.myAppointment(call.long("ID"))
                if (appointment.status !in listOf("Booked", "Rescheduled")) throw Backend.Problem(400, "This appointment cannot be cancelled")
                appointment.status = "Cancelled"
                json("Appointment cancelled successfully")
            }

            // #6: the times of a timing on a day, and those already taken.
            route("GET", "Common/GetAppointmentSlotsForReschedule") { call ->
                val slot = store.slot(call.long("SlotId") ?: 0) ?: throw Backend.Problem(404, "No such timing")
                val date = LocalDate.parse(call.require("dateOfAppointment"))
                json(AppointmentSlotForReschedule(times(slot, date), taken(slot, date).map { BookedAppointment(it.time) }))
            }

            // #109: moves an appointment to a free time of its timing.
            route("POST", "Common/ResheduleAppointments_new") { call ->
                val req = call.json(RescheduleAppointment::class.java)
                val appointment = call.myAppointment(req.iD)
                val slot = store.slot(appointment.slotId) ?: throw Backend.Problem(404, "No such timing")
                val date = LocalDate.parse(req.dateOfAppointment)
                when {
                    appointment.status !in listOf("Booked", "Rescheduled") -> json("This appointment cannot be rescheduled", 400)
                    req.timeOfAppointment !in times(slot, date) -> json("The clinic is closed at that time", 400)
                    taken(slot, date).any { it.time == req.timeOfAppointment && it !== appointment } ->
                        json("This time is already booked", 400)
                    else -> {
                        appointment.date = date.toString(); appointment.time = req.timeOfAppointment
                        appointment.status = "Rescheduled"
                        json("Appointment rescheduled successfully")
                    }
                }
            }

            // #41, #38, #39: patients' requests, approved or rejected by the doctor.
            route("GET", "Doctor/GetAppointmentRequestsForDoctor") { call ->
                val date = call["dateOfAppointment"]?.takeIf { it != "-1" }
                json(myAppointments(call).filter { it.status == "Requested" && (date == null || it.date == date) }
                    .sortedBy { it.date + it.time }.map { request(call, it) })
            }
            route("POST", "Doctor/DoctorApproveAppointmentRequest") { call ->
                answerRequest(call, "Booked")
                json("Appointment request approved")
            }
            route("POST", "Doctor/DoctorCancelAppointmentRequest") { call ->
                answerRequest(call, "Cancelled")
                json("Appointment request rejected")
            }

            // #30: the patients registered under a phone number.
            route("GET", "Clinic/GetPatientDetailsForClinic") { call ->
                json(store.patients.filter { it.phone == call.require("patientNumber") }.map {
                    RelatedPerson(it.id, it.name, "Self", it.dob, "", null)
                })
            }

            // #42: free times of the doctor's timings at a clinic on a day.
            route("GET", "Patient/GetAppointmantSlots") { call ->
                val date = LocalDate.parse(call.require("dateOfAppointment"))
                json(store.slots.filter { it.doctorId == call.long("doctorID") && it.clinicId == call.long("clinicID") }
                    .flatMap { slot ->
                        val taken = taken(slot, date).map { it.time }
                        times(slot, date).filter { it !in taken && (date > LocalDate.now() || time(it) > LocalTime.now()) }
                            .map { FollowUpSlot(slot.id, it, slot.fee.toString()) }
                    })
            }

            // #27: the fee of a timing.
            route("GET", "Doctor/GetDoctorFee") { call ->
                val slot = store.slot(call.long("slotId") ?: 0) ?: throw Backend.Problem(404, "No such timing")
                json(SlotFee(slot.fee * 1.02, slot.fee.toString(), slot.onlinePayable, slot.offlinePayable,
                    store.clinic(slot.clinicId)?.name, store.doctor(slot.doctorId)?.name, true))
            }

            // #33: a clinic registers a new patient; answers the patient's id.
            route("POST", "Account/ClinicRegistration") { call ->
                val req = call.json(RegisterPatientReqBody::class.java)
                val dob = runCatching { LocalDate.parse(req.dob) }.getOrNull()
                when {
                    store.roleOf(req.phoneNumber) != null -> json(mapOf("Message" to "Mobile number already registered"), 400)
                    req.name.isBlank() || dob == null || dob > LocalDate.now() -> json(mapOf("Message" to "Invalid patient details"), 400)
                    req.password != req.confirmPassword -> json(mapOf("Message" to "The password and confirmation password do not match."), 400)
                    else -> {
                        val patient = Store.Patient(store.nextId(store.patients.map { it.id }), req.name, req.phoneNumber,
                            req.password, listOf("Male", "Female", "Other").getOrNull(req.genderId - 1), req.dob)
                        store.patients += patient
                        json(patient.id)
                    }
                }
            }

            // #46: a patient may hold one appointment a day with the doctor.
            route("GET", "Doctor/CanBookNewAppointmeent") { call ->
                val held = myAppointments(call).firstOrNull {
                    it.patientId == call.long("patientRegistrationId") && it.date == call["Date"] && it.status != "Cancelled"
                }
                json(CanBookAppointment(held == null, held?.date, held?.time))
            }

            // #40: books a walk-in appointment at a free time; answers the new appointment's id.
            route("POST", "Doctor/DoctorBookManualAppointment") { call ->
                val req = call.json(ManualAppointmentReqBody::class.java)
                val slot = mySlot(call, req.slotId)
                val date = LocalDate.parse(req.dof)
                when {
                    store.patient(req.pid) == null -> json("Unknown patient", 400)
                    req.tof !in times(slot, date) -> json("The clinic is closed at that time", 400)
                    taken(slot, date).any { it.time == req.tof } -> json("This time is already booked", 400)
                    else -> {
                        val token = (store.appointments.filter { it.clinicId == slot.clinicId && it.date == req.dof }
                            .maxOfOrNull { it.token } ?: 0) + 1
                        val id = store.nextId(store.appointments.map { it.id })
                        store.appointments += Store.Appointment(id,
                            call.me().id, req.pid, slot.clinicId, slot.id, req.dof, 0, req.tof, "Booked", token, req.paid)
                        json(id)
                    }
                }
            }
        }
    }

    private fun cityName(c: Store.Clinic) = store.cities.firstOrNull { it.cityId == c.cityId }?.cityName

    private fun clinicsWithSlots(me: Store.Doctor, hospitals: Boolean) =
        store.clinics.filter { (it.type == "Hospital") == hospitals }
            .map { c -> c to store.slots.filter { it.doctorId == me.id && it.clinicId == c.id } }
            .filter { it.second.isNotEmpty() }

    private fun mySlot(call: Backend.Call, id: Long?) =
        store.slots.firstOrNull { it.id == id && it.doctorId == call.me().id } ?: throw Backend.Problem(404, "No such timing")

    private fun myAppointments(call: Backend.Call) = store.appointments.filter { it.doctorId == call.me().id }

    private fun time(hhmm: String): LocalTime = LocalTime.parse(hhmm, DateTimeFormatter.ofPattern("H:mm"))

    /** Week-off days of a timing, 0 = Sunday. */
    private fun offDays(slot: Store.Slot) = slot.weekOffDays.split(',').mapNotNull { it.trim().toIntOrNull() }.filter { it in 0..6 }.toSet()

    private fun workDays(slot: Store.Slot) = (0..6).toSet() - offDays(slot)

    private fun overlaps(a: Store.Slot, b: Store.Slot) = (workDays(a) intersect workDays(b)).isNotEmpty() &&
        time(a.start) < time(b.end) && time(b.start) < time(a.end)

    /** The doctor's timings, but [except], that work on one of [days]. */
    private fun busy(me: Store.Doctor, days: Set<Int>, except: Long?) =
        store.slots.filter { it.doctorId == me.id && it.id != except && (workDays(it) intersect days).isNotEmpty() }

    /** The appointment times of a timing on a day; none on its week-off days. */
    private fun times(slot: Store.Slot, date: LocalDate): List<String> {
        if (date.dayOfWeek.value % 7 in offDays(slot)) return emptyList()
        return generateSequence(time(slot.start)) { it.plusMinutes(slot.duration.toLong()) }
            .takeWhile { it < time(slot.end) }.map { it.toString() }.toList()
    }

    private fun taken(slot: Store.Slot, date: LocalDate) =
        store.appointments.filter { it.slotId == slot.id && it.date == date.toString() && it.status != "Cancelled" }

    private fun slotDetail(s: Store.Slot) = SlotDetail(s.id, s.end, s.duration, s.start,
        offDays(s).sorted().map { java.time.DayOfWeek.of(if (it == 0) 7 else it).name.lowercase().replaceFirstChar(Char::uppercase) })

    private fun slotOf(s: Store.Slot) = Slot(s.start, s.end, s.duration.toString(), times(s, LocalDate.now()).size.toString(),
        s.weekOffDays, s.fee.toString(), s.onlinePayable, s.offlinePayable, s.validityDays, s.occurrenceValidity,
        s.defaultDay, s.rescheduleByClinic)

    private fun dayList(call: Backend.Call, statuses: List<String>): List<AppointmentDetails> {
        val date = LocalDate.parse(call.require("date").take(10)).toString()
        return myAppointments(call).filter { it.date == date && it.status in statuses }.sortedBy { it.time }.map { a ->
            val clinic = store.clinic(a.clinicId)
            val patient = store.patient(a.patientId)
            val doctor = call.me()
            AppointmentDetails(
                clinicId = a.clinicId, doctorId = a.doctorId, slotId = a.slotId, appointmentId = a.id,
                clinicPhone = clinic?.phone, clinicEmail = clinic?.email, doctorPhone = doctor.phone, doctorEmail = doctor.email,
                patientId = a.patientId.toInt(), patientName = patient?.name, dateOfAppointment = "${a.date}T00:00:00",
                clinicName = clinic?.name, patientPhone = patient?.phone, doctorName = doctor.name, timeOfAppointment = a.time,
                status = appStatus(a.status), patientRegId = a.patientId, patinetPhone = patient?.phone,
                canReschedule = a.status in listOf("Booked", "Rescheduled") && LocalDate.parse(a.date) >= LocalDate.now(),
                hospitalId = if (clinic?.type == "Hospital") clinic.id else null, followupId = a.followupOf)
        }
    }

    private fun appStatus(status: String) = when (status) {
        "Booked" -> "New Appointment"
        "Rescheduled" -> "Reschedule"
        "Cancelled" -> "Cancel"
        else -> status
    }

    private fun request(call: Backend.Call, a: Store.Appointment): AppointmentRequest {
        val patient = store.patient(a.patientId)
        return AppointmentRequest(a.id, LocalDate.parse(a.date).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), a.time,
            patient?.name ?: "", patient?.phone, a.patientId, patient?.gender, null, a.doctorId, call.me().name,
            a.clinicId, store.clinic(a.clinicId)?.name ?: "", (store.slot(a.slotId)?.fee ?: 0.0).toString())
    }

    private fun answerRequest(call: Backend.Call, status: String) {
        val body = call.json().asJsonObject
        val appointment = call.myAppointment(body.get("ID")?.asLong)
        if (appointment.status != "Requested") throw Backend.Problem(400, "This request has already been answered")
        appointment.status = status
        if (status == "Booked") appointment.token = (store.appointments
            .filter { it.clinicId == appointment.clinicId && it.date == appointment.date }.maxOfOrNull { it.token } ?: 0) + 1
    }
}
