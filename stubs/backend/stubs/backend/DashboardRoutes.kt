package stubs.backend

import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Locale
import java.util.WeakHashMap

/** Dashboard, counters, feedback, invoice and push-notification endpoints (JOBS.md J06-J11, J45, J54). */
class DashboardRoutes(backend: Backend) {

    /** Banners from seed-dashboard.json; [AdFile] is a path on this server. */
    class Ad(val AdId: Int = 0, val AdTitle: String = "", val AdDescription: String? = null, val AdFile: String = "",
             val RoleName: String = "doctor", val PageCode: String = "", val CityId: Long? = null,
             val IsDeleted: Boolean = false, val UpdatedOn: String? = null)

    class Seed(val ads: List<Ad> = emptyList())
    class Feedback(val doctorId: Long, val email: String, val phone: String, val description: String, val subject: String?)
    class Push(val appointmentId: Long, val patientId: Long, val status: String)

    val ads = backend.seed("seed-dashboard.json", Seed::class.java).ads
    val feedbacks = mutableListOf<Feedback>()
    val pushes = mutableListOf<Push>()

    init {
        all[backend] = this
        val store = backend.store
        ads.forEach { backend.store(it.AdFile, PIXEL) }
        with(backend) {
            fun mine(call: Backend.Call) = store.appointments.filter {
                it.doctorId == call.me().id && it.status != "Cancelled" && it.status != "Requested"
            }
            fun clinicsOf(id: Long) = store.clinics.filter { c -> c.homeOf == id || store.slots.any { it.doctorId == id && it.clinicId == c.id } }
            fun doctorParam(call: Backend.Call, name: String): Store.Doctor {
                val id = call[name]?.takeIf { it.isNotBlank() }?.toLongOrNull() ?: return call.me()
                if (id != call.me().id) throw Backend.Problem(403, "Not your account")
                return call.me()
            }

            // #106: counters and appointments per clinic of the doctor.
            route("GET", "Doctor/GetDoctorDashboardDetails") { call ->
                val doctor = doctorParam(call, "DoctorID")
                val appts = mine(call)
                val clinics = clinicsOf(doctor.id)
                json(mapOf(
                    "DashboardData" to mapOf(
                        "apptPerDayCount" to appts.count { it.date == LocalDate.now().toString() },
                        "clinicsAssociatedCount" to clinics.size,
                        "totalAppointmentsCount" to appts.size,
                        "totalPatientsCount" to appts.map { it.patientId }.distinct().size,
                        "clinicsAssociated" to clinics.map { c ->
                            mapOf("name" to c.name, "patientsAssociated" to appts.filter { it.clinicId == c.id }.map { it.patientId }.distinct().size)
                        }),
                    "groupby_Clinic_Appointment_Details" to appts.groupBy { it.clinicId }.map { (id, list) ->
                        mapOf("ClinicID" to id, "Name" to store.clinic(id)?.name, "count" to list.size)
                    }))
            }

            // #107: the rows behind one counter.
            for (type in listOf("GetClinicsAssociated", "GetTotalAppointments", "GetTodaysAppointments")) {
                route("GET", "Doctor/$type") { call ->
                    val doctor = doctorParam(call, "DoctorID")
                    val rows = if (type == "GetClinicsAssociated") clinicsOf(doctor.id).map { c ->
                        mapOf("UserID" to doctor.id, "ID" to c.id, "Clinic" to c.name, "Doctor" to doctor.name,
                            "Address" to c.address, "PhoneNumber" to c.phone)
                    } else mine(call).filter { type == "GetTotalAppointments" || it.date == LocalDate.now().toString() }.map { a ->
                        val patient = store.patient(a.patientId)
                        mapOf("UserID" to a.patientId, "ID" to a.id, "PatientRegistrationId" to a.patientId.toString(),
                            "PatientName" to patient?.name, "PhoneNumber" to patient?.phone, "Clinic" to store.clinic(a.clinicId)?.name,
                            "Doctor" to doctor.name, "Date" to a.date, "VisitedDate" to "${a.date}T${a.time}:00",
                            "TimeOfAppointment" to LocalTime.parse(a.time).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US)))
                    }
                    json(mapOf("Type" to type.removePrefix("Get"), "dTOAssociatedList" to rows))
                }
            }

            // #58: banners for the role and page, for every city or the doctor's own.
            route("GET", "Common/GetGaltatraAdOnFilter") { call ->
                val doctor = doctorParam(call, "Id")
                json(ads.filter {
                    !it.IsDeleted && it.RoleName.equals(call["RoleName"], true) &&
                        (call["PageCode"].isNullOrBlank() || it.PageCode == call["PageCode"]) &&
                        (it.CityId == null || it.CityId == doctor.cityId)
                }.map { mapOf("AdId" to it.AdId, "AdTitle" to it.AdTitle, "AdDescription" to it.AdDescription,
                    "AdFile" to "$url/${it.AdFile}", "IsDeleted" to false, "UpdatedOn" to it.UpdatedOn) })
            }

            // #49 is the path of #36, answered in ProfileRoutes.

            // #51
            route("GET", "doctor/IsDocHavingHomeClinic") { call ->
                val home = store.clinics.firstOrNull { it.homeOf == doctorParam(call, "DoctorID").id }
                json(mapOf("IsHomeClinic" to (home != null), "HomeClinicId" to (home?.id ?: 0)))
            }

            // #19
            route("POST", "Common/FeedBacks") { call ->
                val email = call.require("FeedBackContactEmail")
                if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) throw Backend.Problem(400, "Invalid email address")
                feedbacks += Feedback(call.me().id, email, call.require("FeedBackContactNumber"),
                    call.require("FeedBackDescription"), call["FeedBackSubject"])
                json("Thank you for your feedback")
            }

            // #103: a one-page PDF of the appointment, Base64-encoded.
            route("POST", "Clinic/GeneratePatientInvoice") { call ->
                val a = call.myAppointment(call.long("AppointmentId"))
                val slot = store.slot(a.slotId)
                json(Base64.getEncoder().encodeToString(backend.pdf(listOf(
                    "Invoice for appointment ${a.id}", "Doctor: ${call.me().name}",
                    "Patient: ${store.patient(a.patientId)?.name}", "Clinic: ${store.clinic(a.clinicId)?.name}",
                    "Date: ${a.date} ${a.time}", "Fee: Rs ${slot?.fee ?: 0.0} (${if (a.feePaid) "paid" else "due"})"))))
            }

            // #99: a push to the patient of one of the doctor's appointments.
            route("GET", "CBSignal/PushNotificationForPatient") { call ->
                val a = call.myAppointment(call.long("ApptId"))
                pushes += Push(a.id, a.patientId, a.status)
                json("Notification sent")
            }
        }
    }

    companion object {
        private val all = WeakHashMap<Backend, DashboardRoutes>()

        /** This area's state in [backend]. */
        fun of(backend: Backend): DashboardRoutes = all.getValue(backend)

        /** A 1x1 PNG served for each banner. */
        private val PIXEL: ByteArray = Base64.getDecoder()
            .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")
    }
}
