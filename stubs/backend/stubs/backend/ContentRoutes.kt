package stubs.backend

import com.galtatra.doctor.model.AllReportsDTO
import com.galtatra.doctor.model.BlogModel
import com.galtatra.doctor.model.Clinic
import com.galtatra.doctor.model.DoctorAssociateClinicPat
import com.galtatra.doctor.model.Hospital
import com.galtatra.doctor.model.LabReport
import com.galtatra.doctor.model.Patient
import com.galtatra.doctor.model.PharmacyLab
import com.galtatra.doctor.model.Reports
import com.galtatra.doctor.model.payment.PaymentTransactionList
import com.galtatra.doctor.model.viewallprescription.ViewAllPresciptionModel
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Report, prescription-list, payment, pharmacy/lab and blog endpoints (JOBS.md J42-J44, J46-J48). */
class ContentRoutes(backend: Backend) {

    /** What this area holds beyond seed.json, read from seed-content.json. */
    class Content {
        var reports: MutableList<Report> = mutableListOf()
        var labResults: MutableList<LabResult> = mutableListOf()
        var prescriptions: MutableList<Prescription> = mutableListOf()
        var payments: MutableList<Payment> = mutableListOf()
        var pharmacies: MutableList<Pharmacy> = mutableListOf()
        var preferred: MutableList<Preferred> = mutableListOf()
        var blogs: MutableList<Blog> = mutableListOf()
    }

    /** Investigations ordered at an appointment; a test is received once [Test.reported]. */
    class Report(var appointmentId: Long = 0, var tests: List<Test> = listOf())
    class Test(
        var id: Long = 0, var transactionId: Long = 0, var name: String = "", var group: Boolean = false,
        var value: Double? = null, var documents: List<String> = listOf(), var reported: Boolean = false
    )
    class LabResult(var transactionId: Long = 0, var groupId: Long = 0, var name: String = "", var value: Double = 0.0)
    class Prescription(var id: Long = 0, var appointmentId: Long = 0, var file: String = "", var note: String = "")
    class Payment(
        var id: Int = 0, var appointmentId: Long? = null, var patientId: Long = 0, var clinicId: Long = 0,
        var day: Long = 0, var time: String = "", var amount: Double = 0.0, var offline: Boolean = false,
        var followUp: Boolean = false
    )
    /** A pharmacy (type 1) or laboratory (type 2). */
    class Pharmacy(var id: Long = 0, var name: String = "", var type: Int = 1, var cityId: Long = 0, var logo: String = "")
    /** A pharmacy or lab that a doctor keeps in their own list. */
    class Preferred(var id: Long = 0, var doctorId: Long = 0, var pharmacyId: Long = 0)
    /** [type] is the readership the author chose: all, your (speciality) or other. */
    class Blog(
        var id: Long = 0, var doctorId: Long = 0, var type: String = "all", var title: String = "",
        var description: String = "", var cityId: Long? = null, var day: Long = 0, var deleted: Boolean = false
    )

    private val store = backend.store
    val content: Content = backend.seed("seed-content.json", Content::class.java)

    init {
        val iso = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        val shown = DateTimeFormatter.ofPattern("dd-MM-yyyy")
        fun appointment(id: Long) = store.appointments.firstOrNull { it.id == id }
        fun dateOf(a: Store.Appointment) = LocalDate.parse(a.date).atStartOfDay().format(iso)
        fun departmentOf(doctorId: Long) = store.doctor(doctorId)?.specialityId
        fun parseDate(text: String?) = text?.takeIf { it.isNotBlank() }?.let {
            try { LocalDate.parse(it, shown) } catch (e: Exception) { throw Backend.Problem(400, "Invalid date $it") }
        }

        content.prescriptions.filter { it.file.isNotEmpty() }
            .forEach { backend.store("uploads/UploadPrescription/${it.file}", "%PDF-1.4 prescription ${it.id}".toByteArray()) }
        content.reports.flatMap { it.tests }.flatMap { it.documents }
            .forEach { backend.store("PatientDocuments/$it", "document $it".toByteArray()) }

        with(backend) {
            // #54: the doctor's ordered investigations, received (fl=true) or still awaited (fl=false).
            route("GET", "doctor/ViewReports") { call ->
                val received = call.bool("fl")
                // Tests ordered in saved prescriptions are awaited until a report of them comes in.
                val ordered = backend.patients.prescriptions.map { rx ->
                    val reported = content.reports.filter { it.appointmentId == rx.appointmentId }.flatMap { it.tests }.map { it.name }
                    Report(rx.appointmentId, rx.testIds.mapNotNull { id -> backend.patients.data.investigations.firstOrNull { it.id == id } }
                        .filter { it.title !in reported }.map { Test(it.id, name = it.title) })
                }
                val reports = (content.reports + ordered).groupBy { it.appointmentId }.map { (id, all) -> Report(id, all.flatMap { it.tests }) }
                json(reports.mapNotNull { report ->
                    val a = appointment(report.appointmentId)?.takeIf { it.doctorId == call.me().id } ?: return@mapNotNull null
                    val tests = report.tests.filter { it.reported == received }.ifEmpty { return@mapNotNull null }
                    Reports(
                        tests.map {
                            AllReportsDTO(it.group, it.documents, it.value, dateOf(a), it.id, it.name, it.transactionId)
                        },
                        a.id, store.clinic(a.clinicId)?.name ?: "", dateOf(a),
                        store.patient(a.patientId)?.name ?: "", a.patientId
                    )
                }.sortedByDescending { it.dateOfAppointment })
            }

            // #50: the values of one group test.
            route("GET", "Doctor/LabReports") { call ->
                val transaction = call.long("TransactionId")
                val test = content.reports.flatMap { it.tests }.firstOrNull { it.transactionId == transaction }
                    ?: throw Backend.Problem(404, "No such test")
                val a = appointment(content.reports.first { test in it.tests }.appointmentId)!!
                json(content.labResults.filter { it.transactionId == transaction && it.groupId == call.long("groupId") }
                    .map { LabReport(test.name, true, null, dateOf(a), test.id, it.name, it.value) })
            }

            // #88: prescriptions written by the doctor.
            route("GET", "Doctor/Prescription") { call ->
                if (call.long("doctorId") != call.me().id) throw Backend.Problem(403, "Not your prescriptions")
                // A prescription saved for an appointment stands in place of the seeded one.
                val saved = backend.patients.prescriptions.map { Prescription(it.id, it.appointmentId, it.file, it.note) }
                json((content.prescriptions.filter { p -> saved.none { it.appointmentId == p.appointmentId } } + saved).mapNotNull { p ->
                    val a = appointment(p.appointmentId)?.takeIf { it.doctorId == call.me().id } ?: return@mapNotNull null
                    ViewAllPresciptionModel(
                        p.file, p.id.toInt(), dateOf(a), dateOf(a), p.note, a.id.toInt(), dateOf(a),
                        a.patientId.toInt(), store.patient(a.patientId)?.name ?: "", dateOf(a)
                    )
                })
            }

            // #95: the clinics, hospitals and patients the doctor's payments can be filtered by.
            route("GET", "Common/GetDocAssocCliPat") { call ->
                val me = call.me()
                if (call.long("DoctorId") != me.id) throw Backend.Problem(403, "Not your data")
                val places = store.slots.filter { it.doctorId == me.id }.mapNotNull { store.clinic(it.clinicId) }.distinct()
                val patients = (store.appointments.filter { it.doctorId == me.id }.map { it.patientId } +
                    content.payments.map { it.patientId }).distinct().mapNotNull { store.patient(it) }
                json(DoctorAssociateClinicPat(
                    me.id, me.name, null, null, null, null, null, null,
                    places.filter { it.type != "Hospital" }.map { Clinic(it.id, it.name) }, null,
                    places.filter { it.type == "Hospital" }.map { Hospital(it.id, it.name) },
                    patients.map { Patient(it.id, it.name) }
                ))
            }

            // #121: the doctor's payments, newest first, filtered and cut into pages.
            route("GET", "Payment/PaymentListForDoctor") { call ->
                val me = call.me()
                val from = parseDate(call["FromDate"])
                val to = parseDate(call["ToDate"])
                if (from != null && to != null && from > to) throw Backend.Problem(400, "From date is after to date")
                val size = call.int("PageSize") ?: 10
                val page = call.int("PageIndex") ?: 1
                json(content.payments.map { it to LocalDate.now().plusDays(it.day) }
                    .filter { (p, date) ->
                        val place = store.clinic(p.clinicId)
                        (call.long("PatientRegistrationID")?.let { it == p.patientId } ?: true) &&
                            (call.long("ClinicID")?.let { it == p.clinicId && place?.type != "Hospital" } ?: true) &&
                            (call.long("HospitalID")?.let { it == p.clinicId && place?.type == "Hospital" } ?: true) &&
                            (from == null || date >= from) && (to == null || date <= to)
                    }
                    .sortedByDescending { (p, date) -> "$date ${p.time}" }
                    .drop((page - 1) * size).take(size)
                    .map { (p, date) ->
                        val place = store.clinic(p.clinicId)
                        val hospital = place?.type == "Hospital"
                        val patient = store.patient(p.patientId)
                        PaymentTransactionList(
                            p.id, me.id, if (hospital) null else p.clinicId, p.patientId.toString(), me.name,
                            if (hospital) null else place?.name, patient?.name ?: "", p.time, date.format(shown),
                            date.toString(), date.toString(), date.toString(), "Paid", "TXN%06d".format(p.id),
                            "REF%06d".format(p.id), p.offline, p.amount.toInt(), p.amount, "0", date.toString(),
                            p.patientId, "1", "", p.followUp, true, if (hospital) p.clinicId else null,
                            if (hospital) place?.name else null
                        )
                    })
            }

            // #84: the doctor's own pharmacies (TypeId=1) or laboratories (2).
            route("GET", "Pharmacy/Pharmacy") { call ->
                val type = call.int("TypeId")
                json(content.preferred.filter { it.doctorId == call.me().id }.mapNotNull { link ->
                    content.pharmacies.firstOrNull { it.id == link.pharmacyId && it.type == type }?.let { it.ui(link.id) }
                })
            }

            // #81: pharmacies or laboratories by name, in a city when one is given.
            route("GET", "Pharmacy/PharmacyList") { call ->
                val name = call["PharmacyName"] ?: ""
                val city = call.long("CityId")
                json(content.pharmacies.filter {
                    it.type == call.int("TypeRado") && it.name.contains(name, ignoreCase = true) &&
                        (city == null || it.cityId == city)
                }.map { it.ui(null) })
            }

            // #82: adds one to the doctor's list; answers the new entry's id.
            route("POST", "Pharmacy/Pharmacy") { call ->
                val me = call.me()
                val pharmacy = content.pharmacies.firstOrNull { it.id == call.long("pharmacyid") && it.type == call.int("typeid") }
                    ?: throw Backend.Problem(404, "No such pharmacy or laboratory")
                if (content.preferred.any { it.doctorId == me.id && it.pharmacyId == pharmacy.id }) {
                    throw Backend.Problem(409, "${pharmacy.name} is already in your list")
                }
                val link = Preferred(store.nextId(content.preferred.map { it.id }), me.id, pharmacy.id)
                content.preferred += link
                json(link.id.toString())
            }

            // #83: removes one from the doctor's list; answers how many were removed.
            route("DELETE", "Pharmacy/Pharmacy") { call ->
                val link = content.preferred.firstOrNull {
                    it.id == call.long("Id") && it.doctorId == call.me().id &&
                        content.pharmacies.any { p -> p.id == it.pharmacyId && p.type == call.int("TypeId") }
                } ?: throw Backend.Problem(404, "Not in your list")
                content.preferred.remove(link)
                json("1")
            }

            // #87: every doctor's blogs: all, those of my speciality or of others, by city and text.
            route("GET", "Doctor/BlogAll") { call ->
                val mine = departmentOf(call.me().id)
                val text = call["Searchtxt"] ?: ""
                json(content.blogs.filter { b ->
                    val department = departmentOf(b.doctorId)
                    !b.deleted && when (call["blogType"]) {
                        "your" -> department == mine
                        "other" -> department != mine
                        else -> true
                    } && (call.long("CityId")?.let { it == b.cityId } ?: true) &&
                        (call.long("DepartmentId")?.let { it == department } ?: true) &&
                        (b.title.contains(text, true) || b.description.contains(text, true))
                }.sortedByDescending { it.day }.map { it.ui() })
            }

            // #55: my own blogs written for my speciality ("your") or for others.
            route("GET", "Doctor/BlogsFilterByDepartment") { call ->
                json(content.blogs.filter { !it.deleted && it.doctorId == call.me().id && it.type == call["blogType"] }
                    .sortedByDescending { it.day }.map { it.ui() })
            }

            // #113, #111, #112: write, change and delete my blogs.
            route("POST", "Doctor/Blog") { call ->
                val body = call.json().asJsonObject
                val blog = Blog(store.nextId(content.blogs.map { it.id }), call.me().id)
                content.blogs += blog.apply { fill(body) }
                json("Blog added successfully")
            }
            route("PUT", "Doctor/Blog") { call ->
                val body = call.json().asJsonObject
                myBlog(body.get("BlogId")?.asLong, call.me().id).fill(body)
                json("Blog updated successfully")
            }
            route("DELETE", "Doctor/Blog") { call ->
                myBlog(call.long("blogId"), call.me().id).deleted = true
                json("Blog deleted successfully")
            }
        }
    }

    private fun Pharmacy.ui(linkId: Long?) = PharmacyLab(name, id, null, null, null, linkId, null, logo)

    private fun Blog.ui(): BlogModel {
        val doctor = store.doctor(doctorId)
        val department = store.departments.firstOrNull { it.id.toLong() == doctor?.specialityId }
        return BlogModel(
            id, description, title, type, type, store.cities.firstOrNull { it.cityId == cityId }?.cityName,
            cityId?.toString(), true, "false", department?.name, department?.id?.toString(), doctor?.name,
            doctorId.toString(), LocalDate.now().plusDays(day).toString()
        )
    }

    private fun myBlog(id: Long?, doctorId: Long): Blog {
        val blog = content.blogs.firstOrNull { it.id == id && !it.deleted } ?: throw Backend.Problem(404, "No such blog")
        if (blog.doctorId != doctorId) throw Backend.Problem(403, "You can change only your own blogs")
        return blog
    }

    /** Takes the title, html text, city and readership sent by the app; title and text are required. */
    private fun Blog.fill(body: JsonObject) {
        fun str(name: String) = body.str(name).trim()
        if (str("Title").isEmpty() || str("Description").isEmpty()) throw Backend.Problem(400, "Title and description are required")
        if (str("radioValue") !in listOf("all", "your", "other")) throw Backend.Problem(400, "Choose who the blog is for")
        title = str("Title"); description = str("Description"); type = str("radioValue")
        cityId = body.long("CityId")
        day = 0
    }
}
