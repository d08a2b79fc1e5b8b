package stubs.backend

import com.galtatra.doctor.model.BasicPrescription
import com.galtatra.doctor.model.Diagnosis
import com.galtatra.doctor.model.DiagnosisSuggestion
import com.galtatra.doctor.model.Dosage
import com.galtatra.doctor.model.Investigation
import com.galtatra.doctor.model.MainSymptom
import com.galtatra.doctor.model.MedicineDosage
import com.galtatra.doctor.model.PrescriptionRequestBody
import com.galtatra.doctor.model.Symptom
import com.galtatra.doctor.model.SymptomImage
import com.galtatra.doctor.model.SymptomImageQuesResponse
import com.galtatra.doctor.model.SymptomOfDiagnosis
import com.galtatra.doctor.model.TestMedSuggestion
import com.galtatra.doctor.model.Slots.FollowUpSlot
import com.galtatra.doctor.model.Slots.FollowUpSlotDetail
import java.time.LocalDate
import java.time.LocalTime
import java.time.Period
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import com.galtatra.doctor.model.Prescription as Term

/** Patient profile, reports, history, pregnancy and prescription endpoints (JOBS.md J32-J41). */
class PatientRoutes(backend: Backend) {

    /** What this area holds beyond seed.json, read from seed-patient.json. */
    class Patients {
        var profiles: MutableList<Profile> = mutableListOf()
        var documents: MutableList<Document> = mutableListOf()
        var labValues: MutableList<LabValues> = mutableListOf()
        var vaccinations: MutableList<Vaccine> = mutableListOf()
        var pregnancies: MutableList<Pregnancy> = mutableListOf()
        var recommendations: MutableList<Recommendation> = mutableListOf()
        var prescriptions: MutableList<Prescription> = mutableListOf()
        var symptoms: MutableList<Item> = mutableListOf()
        var diagnoses: MutableList<Item> = mutableListOf()
        var investigations: MutableList<Item> = mutableListOf()
        var medicines: MutableList<Item> = mutableListOf()
        var brands: MutableList<Item> = mutableListOf()
        var domain: MedicineDosage? = null
    }

    /** What a patient's profile holds beyond the account; [drugAllergies] are medicine ids. */
    class Profile(
        var patientId: Long = 0, var bloodGroup: String? = null, var occupation: String? = null,
        var religion: String? = null, var address: String? = null, var city: String? = null, var email: String? = null,
        var bmi: Double? = null, var wakeUpTime: String? = null, var sleepingHrs: String? = null, var smoker: String? = null,
        var race: String? = null, var eyeColor: String? = null, var allergies: List<String> = listOf(),
        var drugAllergies: List<Long> = listOf()
    )

    /** A documented report of a test done on [day] (days from today); a test done without files has none. */
    class Document(
        var id: Long = 0, var patientId: Long = 0, var testId: Long = 0, var testName: String = "",
        var day: Long = 0, var files: List<String> = listOf()
    )
    class LabValues(
        var patientId: Long = 0, var name: String = "", var ul: Float? = null, var ll: Float? = null,
        var unit: String? = null, var values: List<Value> = listOf()
    )
    class Value(var day: Long = 0, var value: Float = 0f)
    class Vaccine(
        var id: Long = 0, var patientId: Long = 0, var title: String = "", var image: String = "",
        var description: String? = null, var cures: List<String> = listOf(), var doses: List<Dose> = listOf()
    )
    /** A dose due between [min] and [max], given on [done] (days from today). */
    class Dose(var id: Long = 0, var number: Int = 1, var min: Long = 0, var max: Long = 0, var done: Long? = null)
    /** A pregnancy from its last period ([lmp], or [lmpDay] days from today in the seed); over once delivered. */
    class Pregnancy(
        var id: Long = 0, var patientId: Long = 0, var doctorId: Long? = null, var lmpDay: Long = 0,
        var lmp: String? = null, var status: Int = 1, var deliveryDay: Long? = null, var delivery: String? = null,
        var babyGender: Int? = null
    )
    class Recommendation(
        var patientId: Long = 0, var doctorId: Long = 0, var type: String = "", var title: String = "",
        var description: String = "", var week: Int = 0
    )
    /** A saved prescription; [dosages] as the app sends them (brand medicine ids end with "_"). */
    class Prescription(
        var id: Long = 0, var doctorId: Long = 0, var patientId: Long = 0, var appointmentId: Long = 0,
        var day: Long = 0, var date: String? = null, var symptomIds: List<Long> = listOf(),
        var diagnosisIds: List<Long> = listOf(), var testIds: List<Long> = listOf(),
        var dosages: List<Dosage> = listOf(), var note: String = "", var file: String = ""
    )
    /** A searchable term: symptom (with [images]), diagnosis (with its [symptoms] and [tests]), test, medicine or brand (with [salts]). */
    class Item(
        var id: Long = 0, var title: String = "", var description: String? = null, var images: List<String> = listOf(),
        var symptoms: List<Long> = listOf(), var tests: List<Long> = listOf(), var salts: List<Long> = listOf()
    )

    private val store = backend.store
    val data: Patients = backend.seed("seed-patient.json", Patients::class.java)

    /** Prescriptions saved so far (seeded and posted); other areas read the tests ordered in them. */
    val prescriptions: List<Prescription> get() = data.prescriptions

    private val today get() = LocalDate.now()
    private fun iso(date: LocalDate) = "${date}T00:00:00"
    private fun day(offset: Long) = today.plusDays(offset)
    private val timeFormat = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)

    private fun lmpOf(p: Pregnancy) = LocalDate.parse(p.lmp)
    private fun weekNo(p: Pregnancy) = (ChronoUnit.DAYS.between(lmpOf(p), today) / 7 + 1).toInt()
    private fun isOngoing(p: Pregnancy) = p.delivery == null && ChronoUnit.DAYS.between(lmpOf(p), today) < 294
    private fun ongoing(patientId: Long) = data.pregnancies.firstOrNull { it.patientId == patientId && isOngoing(it) }

    init {
        data.pregnancies.forEach {
            it.lmp = it.lmp ?: day(it.lmpDay).toString()
            it.delivery = it.delivery ?: it.deliveryDay?.let { d -> day(d).toString() }
        }
        data.prescriptions.forEach { it.date = it.date ?: day(it.day).toString() }
        data.prescriptions.forEach { backend.store("uploads/UploadPrescription/${it.file}", backend.pdf(listOf("prescription ${it.id}"))) }
        data.documents.flatMap { it.files }.forEach { backend.store("UploadedFiles/PatientDocuments/$it", backend.pdf(listOf(it))) }
        data.vaccinations.forEach { backend.store("UploadedFiles/Vaccination_Profile/${it.image}", byteArrayOf()) }
        data.symptoms.flatMap { it.images }.forEach { backend.store("UploadedFiles/SymptomImages/$it", byteArrayOf()) }

        fun patient(id: Long?) = store.patient(id ?: 0L) ?: throw Backend.Problem(404, "No such patient")
        fun ids(call: Backend.Call, name: String) = call.all(name).mapNotNull { it.trim().toLongOrNull() }
        fun search(items: List<Item>, call: Backend.Call) = (call["txt"] ?: "").trim().let { txt ->
            val existing = ids(call, "ExistingIds")
            items.filter { it.title.contains(txt, true) && it.id !in existing }.map { Term(it.id, it.title) }
        }
        fun term(items: List<Item>, id: Long) = items.firstOrNull { it.id == id }

        with(backend) {
            // #120: the profile of the patient of one of the doctor's appointments.
            route("GET", "Doctor/PatientDetailsByAppointment") { call ->
                val a = call.myAppointment(call.long("appointmentId"))
                val p = patient(a.patientId)
                val profile = data.profiles.firstOrNull { it.patientId == p.id }
                val dob = p.dob?.let(LocalDate::parse)
                json(mapOf(
                    "Id" to p.id, "PatientId" to p.id, "PatientRegistrationId" to p.id, "PatientName" to p.name,
                    "Gender" to p.gender, "GenderId" to if (p.gender == "Female") 2 else 1,
                    "DOB" to dob?.let(::iso), "Age" to dob?.let { Period.between(it, today).years },
                    "PhoneNumber" to p.phone, "EmailAddress" to profile?.email, "Address" to profile?.address,
                    "City" to profile?.city, "BloodGroupName" to profile?.bloodGroup, "OccupationName" to profile?.occupation,
                    "ReligionName" to profile?.religion, "WakeUpTime" to profile?.wakeUpTime, "SleepingHrs" to profile?.sleepingHrs,
                    "Race" to profile?.race, "EyeColor" to profile?.eyeColor, "IsSmoker" to profile?.smoker, "BMi" to profile?.bmi,
                    "Allergies" to profile?.allergies.orEmpty(),
                    "DrugAllergies" to profile?.drugAllergies.orEmpty().mapNotNull { term(data.medicines, it)?.title },
                    "oldPrescriptions" to data.prescriptions.filter { it.patientId == p.id }.sortedByDescending { it.date }
                        .map { mapOf("PrescriptionId" to it.id, "PrescriptionFile" to it.file, "UpdatedOn" to "${it.date}T00:00:00") },
                    "IsPregnant" to (ongoing(p.id) != null), "ApoointmentDate" to "${a.date}T00:00:00"
                ))
            }

            // #70
            route("GET", "Common/IsPregnancyOngoing") { call ->
                json(ongoing(patient(call.long("patientRegistrationId")).id) != null)
            }

            // #48, #47, #53: tests with documented reports, the reports of one test, the files of one report.
            fun documents(call: Backend.Call): List<Document> {
                val p = patient(call.long("PatientRegistrationID"))
                val shown = DateTimeFormatter.ofPattern("dd-MM-yyyy")
                val from = call["FromDate"]?.takeIf { it.isNotBlank() }?.let { LocalDate.parse(it, shown) }
                val to = call["ToDate"]?.takeIf { it.isNotBlank() }?.let { LocalDate.parse(it, shown) }
                return data.documents.filter { d ->
                    d.patientId == p.id && (from == null || day(d.day) >= from) && (to == null || day(d.day) <= to)
                }.sortedByDescending { it.day }
            }
            fun report(d: Document, count: Int = d.files.size) = mapOf(
                "DocumentedReportID" to d.id, "TestID" to d.testId.toString(), "TestName" to d.testName,
                "TestDate" to iso(day(d.day)), "PatientName" to store.patient(d.patientId)?.name, "CountDocs" to count
            )
            route("GET", "Patient/GetAllDocumentTestsDone") { call ->
                json(documents(call).groupBy { it.testId }.values.map { report(it.first(), it.sumOf { d -> d.files.size }) })
            }
            route("GET", "Patient/GetPatientDocumentedReports") { call ->
                json(documents(call).filter { it.testId == call.long("TestID") && it.files.isNotEmpty() }.map { report(it) })
            }
            route("GET", "Patient/GetDocumentFiles") { call ->
                val d = data.documents.firstOrNull { it.id == call.long("DocumentedReportID") }
                    ?: throw Backend.Problem(404, "No such report")
                json(d.files.mapIndexed { i, f ->
                    mapOf("DocumentID" to d.id * 10 + i, "TestGroupId" to d.testId.toString(), "TestStatus" to "Reported",
                        "fileName" to "${backend.url}/UploadedFiles/PatientDocuments/$f")
                })
            }

            // #13: lab values by test, optionally within dates (dd-MM-yyyy) and by a part of the test name.
            route("GET", "common/PatientReportsGeneric") { call ->
                val p = patient(call.long("PatientRegisId"))
                val shown = DateTimeFormatter.ofPattern("dd-MM-yyyy")
                val from = call["FromDate"]?.takeIf { it.isNotBlank() }?.let { LocalDate.parse(it, shown) }
                val to = call["ToDate"]?.takeIf { it.isNotBlank() }?.let { LocalDate.parse(it, shown) }
                val reports = data.labValues.filter { it.patientId == p.id && it.name.contains(call["TypeAheadTestName"] ?: "", true) }
                    .map { r ->
                        r to r.values.filter { v -> (from == null || day(v.day) >= from) && (to == null || day(v.day) <= to) }
                    }.filter { it.second.isNotEmpty() }
                val dates = reports.flatMap { it.second }.map { day(it.day) }
                json(mapOf(
                    "ReportsDataMain" to reports.map { (r, values) ->
                        mapOf("Name" to r.name, "UL" to r.ul, "LL" to r.ll, "Unit" to r.unit, "Values" to values.sortedBy { it.day }
                            .map { mapOf("TestDate" to iso(day(it.day)), "Value" to it.value, "PatientRegistrationId" to p.id) })
                    },
                    "firstDate" to dates.minOrNull()?.let(::iso), "lastDate" to dates.maxOrNull()?.let(::iso)
                ))
            }

            // #98: all vaccinations, and the (at most three) with the nearest doses still to give.
            route("GET", "Vaccination/Vaccinations") { call ->
                val p = patient(call.long("PatientRegistrationid"))
                fun status(d: Dose) = when {
                    d.done != null -> 1
                    d.min > 0 -> 2
                    d.max >= 0 -> 3
                    else -> 0
                }
                val mine = data.vaccinations.filter { it.patientId == p.id }
                val vaccines = mine.map { v ->
                    mapOf(
                        "VaccinationId" to v.id, "VaccinationTitle" to v.title, "VaccinationImage" to v.image,
                        "VaccinationDescription" to v.description, "CureFor" to v.cures.joinToString(", "), "CanShowVacc" to true,
                        "DiseaseIdz" to v.cures.mapIndexed { i, c -> mapOf("CureId" to i + 1, "CureFor" to c) },
                        "Occurances" to v.doses.map { d ->
                            mapOf("OccurrenceId" to d.id, "DosageNumber" to d.number, "Status" to status(d),
                                "MinDosageDate" to iso(day(d.min)), "MaxDosageDate" to iso(day(d.max)),
                                "DoneDate" to d.done?.let { iso(day(it)) }, "DosageAmount" to 0.5, "DosageUintName" to "ml",
                                "RouteTitle" to "Intramuscular")
                        }
                    )
                }
                // An upcoming card shows the vaccination with its next dose only.
                val next = mine.mapIndexedNotNull { i, v -> v.doses.filter { it.done == null }.minByOrNull { it.min }?.let { i to it } }
                json(mapOf("allVaccinations" to vaccines, "Top3Vaccinations" to next.sortedBy { it.second.min }.take(3).map { (i, dose) ->
                    vaccines[i] + ("Occurances" to (vaccines[i]["Occurances"] as List<*>).filter { (it as Map<*, *>)["OccurrenceId"] == dose.id })
                }))
            }

            // #127: diseases, medicines and brands from the patient's prescriptions, newest first.
            route("GET", "Doctor/PatientHistory") { call ->
                val p = patient(call.long("PatientRegistrationId"))
                val mine = data.prescriptions.filter { it.patientId == p.id }.sortedByDescending { it.date }
                fun drug(id: Long, name: String, description: String?, rx: Prescription) = mapOf(
                    "MedicineId" to id, "MedicineName" to name, "MedicineDescription" to description,
                    "UpdatedOn" to "${rx.date}T00:00:00", "PrescriptionFile" to rx.file
                )
                fun dose(d: Dosage) = "${d.dosageAmount} ${d.dosageUnitName}, ${d.intakeOrderName}"
                json(mapOf(
                    "DiseaseHistory" to mine.flatMap { rx -> rx.diagnosisIds.map { it to rx } }.distinctBy { it.first }
                        .mapNotNull { (id, rx) ->
                            val d = term(data.diagnoses, id) ?: return@mapNotNull null
                            mapOf("DiagnosisId" to id, "DiagnosisTitle" to d.title, "DiagnosisDescription" to d.description,
                                "UpdatedOn" to "${rx.date}T00:00:00", "PrescriptionFile" to rx.file)
                        },
                    "DrugHistory" to mine.flatMap { rx -> rx.dosages.filter { !it.medicinesId.endsWith("_") }.map { it to rx } }
                        .map { (d, rx) -> drug(d.medicinesId.toLong(), d.medName, dose(d), rx) },
                    "DrugBrandHistory" to mine.flatMap { rx -> rx.dosages.filter { it.medicinesId.endsWith("_") }.map { it to rx } }
                        .map { (d, rx) ->
                            val id = d.medicinesId.trimEnd('_').toLong()
                            mapOf("MedicinesBrandId" to id, "MedicinesBrandName" to d.medName, "UpdatedOn" to "${rx.date}T00:00:00",
                                "PrescriptionFile" to rx.file, "MedicineList" to term(data.brands, id)?.salts.orEmpty()
                                    .mapNotNull { s -> term(data.medicines, s)?.let { drug(s, it.title, dose(d), rx) } })
                        }
                ))
            }

            // #117, #118: the ongoing pregnancy, and the patient's earlier ones.
            fun details(p: Pregnancy): Map<String, Any?> {
                val days = ChronoUnit.DAYS.between(lmpOf(p), today)
                return mapOf(
                    "PregnancyTrackerId" to p.id, "PregnancyID" to p.id, "PatientRegistrationId" to p.patientId,
                    "DoctorId" to p.doctorId, "LMPDate" to iso(lmpOf(p)), "LastPeriodDate" to iso(lmpOf(p)),
                    "PregnancyStatus" to p.status, "PregStatus" to if (p.status == 2) "High risk" else "Normal",
                    "PregnancyDeliveryDate" to iso(p.delivery?.let(LocalDate::parse) ?: lmpOf(p).plusDays(280)),
                    "NewBornBabyGender" to p.babyGender,
                    "BabyGender" to p.babyGender?.let { if (it == 2) "Female" else "Male" },
                    "TotalPregDays" to 280, "GestationLength" to 40.0,
                    "WeekNo" to if (isOngoing(p)) weekNo(p) else null,
                    "PregnancyDaysLeft" to if (isOngoing(p)) (280 - days).coerceAtLeast(0) else null
                )
            }
            route("GET", "Pregnancy/PregnancyTrackerDetail") { call ->
                json(details(ongoing(patient(call.long("PatientRegistrationId")).id)
                    ?: throw Backend.Problem(404, "No ongoing pregnancy for this patient")))
            }
            route("GET", "Pregnancy/PrgnancyHistoryforDoctor") { call ->
                val p = patient(call.long("PatientRegistrationId"))
                json(data.pregnancies.filter { it.patientId == p.id && !isOngoing(it) }.sortedByDescending { it.lmp }.map(::details))
            }

            // #119: starts tracking a pregnancy from the last period date (yyyy-MM-dd).
            route("POST", "Pregnancy/PregnancyTrigger") { call ->
                val body = call.json().asJsonObject
                val p = patient(body["PatientRegistrationId"]?.asLong)
                val lmp = try { LocalDate.parse(body["LastPeriodDate"]?.asString) } catch (e: Exception) {
                    throw Backend.Problem(400, "Last period date is required")
                }
                val status = body["PregnancyStatus"]?.takeIf { !it.isJsonNull }?.asInt
                when {
                    p.gender != "Female" -> throw Backend.Problem(400, "Pregnancy can be tracked for female patients only")
                    lmp > today -> throw Backend.Problem(400, "Last period date cannot be in the future")
                    ChronoUnit.DAYS.between(lmp, today) >= 294 -> throw Backend.Problem(400, "Last period date is too far back")
                    status !in listOf(1, 2) -> throw Backend.Problem(400, "Pregnancy status is required")
                    ongoing(p.id) != null -> throw Backend.Problem(400, "A pregnancy is already being tracked for this patient")
                }
                data.pregnancies += Pregnancy(store.nextId(data.pregnancies.map { it.id }), p.id, call.me().id,
                    lmp = lmp.toString(), status = status!!)
                json("Pregnancy tracking started")
            }

            // #71, #72: recommendations by type, doctor and week; a new one for the current week.
            route("GET", "Pregnancy/PregnancyRecommendedByDoctor") { call ->
                val p = patient(call.long("PatientRegistrationId"))
                fun ofType(type: String) = data.recommendations.filter { it.patientId == p.id && it.type == type }
                    .groupBy { it.doctorId }.map { (doctorId, recs) ->
                        val doctor = store.doctor(doctorId)?.name
                        mapOf("DoctorId" to doctorId, "DoctorName" to doctor, "listByWeek" to recs.groupBy { it.week }.toSortedMap()
                            .map { (week, list) ->
                                mapOf("WeekNo" to week, "ListOf" to list.map {
                                    mapOf("Title" to it.title, "Description" to it.description, "DoctorId" to doctorId,
                                        "DoctorName" to doctor, "PatientRegistrationId" to p.id,
                                        "RecomendationType" to it.type, "WeekNo" to week)
                                })
                            })
                    }
                json(mapOf("GeneralRecommendedList" to ofType("general"), "FoodRecommendedList" to ofType("food"),
                    "ExerciseRecommendedDTOs" to ofType("exercise")))
            }
            route("POST", "Pregnancy/PregnancyRecommendedByDoctor") { call ->
                val p = patient(call.long("PatientRegistrationId"))
                val pregnancy = ongoing(p.id) ?: throw Backend.Problem(400, "No ongoing pregnancy for this patient")
                val type = call.require("RecomendationType")
                when {
                    call.long("DoctorId") != call.me().id -> throw Backend.Problem(403, "Not your recommendation")
                    type !in listOf("general", "food", "exercise") -> throw Backend.Problem(400, "Unknown recommendation type")
                    call.int("WeekNo") != weekNo(pregnancy) -> throw Backend.Problem(400, "Invalid week number")
                }
                data.recommendations += Recommendation(p.id, call.me().id, type, call.require("Title"),
                    call.require("Description"), weekNo(pregnancy))
                json("Recommendation added")
            }

            // #56, #60, #61, #59: terms whose title holds txt, leaving out those already chosen.
            route("GET", "Doctor/Symptoms") { call -> call.myAppointment(call.long("appointmentId")); json(search(data.symptoms, call)) }
            route("GET", "Doctor/Diagnosis") { call -> call.myAppointment(call.long("appointmentId")); json(search(data.diagnoses, call)) }
            route("GET", "Doctor/Investigations") { call ->
                call.myAppointment(call.long("appointmentId"))
                json(mapOf("customAttributes" to search(data.investigations, call)))
            }
            // Brands are chosen as "<id>_"; appointment 0 searches salts only (for a new brand's composition).
            route("GET", "Doctor/Medicines") { call ->
                val forAppointment = call.long("appointmentId") != 0L
                if (forAppointment) call.myAppointment(call.long("appointmentId"))
                val existing = call.all("ExistingIds")
                val txt = (call["txt"] ?: "").trim()
                json(mapOf(
                    "customAttributes" to data.medicines.filter { it.title.contains(txt, true) && "${it.id}" !in existing }
                        .map { Term(it.id, it.title) },
                    "customAttributeGroup" to if (!forAppointment) listOf() else data.brands
                        .filter { it.title.contains(txt, true) && "${it.id}_" !in existing }.map { Term(it.id, it.title) }
                ))
            }

            // #90-#94: a new term, refused when its title is taken (or a brand names no salt).
            fun addTerm(items: MutableList<Item>, kind: String, call: Backend.Call, salts: List<Long> = listOf()) =
                call.require("Title").trim().let { title ->
                    when {
                        (data.medicines.takeIf { items === data.brands }.orEmpty() + items).any { it.title.equals(title, true) } ->
                            json("$kind already exists")
                        else -> {
                            items += Item(store.nextId(items.map { it.id }), title, call["Description"], salts = salts)
                            json("ok")
                        }
                    }
                }
            route("POST", "Doctor/Symptoms") { call -> addTerm(data.symptoms, "Symptom", call) }
            route("POST", "Doctor/Diagnosis") { call -> addTerm(data.diagnoses, "Diagnosis", call) }
            route("POST", "Doctor/Investigation") { call -> addTerm(data.investigations, "Investigation", call) }
            route("POST", "Doctor/Medicine") { call ->
                if (!call.bool("IsBrand")) addTerm(data.medicines, "Medicine", call)
                else {
                    val salts = ids(call, "SaltIds")
                    when {
                        salts.isEmpty() -> json("Select the salts of the brand")
                        salts.any { term(data.medicines, it) == null } -> json("Unknown salt")
                        else -> addTerm(data.brands, "Medicine", call, salts)
                    }
                }
            }

            // #62: diagnoses sharing the chosen symptoms, most shared first.
            route("GET", "Doctor/suggestDiagonsis") { call ->
                patient(call.long("patientRegistrationId"))
                val symptoms = ids(call, "SymptomsIds")
                val chosen = ids(call, "DiagnosisIds")
                json(data.diagnoses.filter { it.id !in chosen }
                    .map { d -> d to d.symptoms.filter { it in symptoms } }.filter { it.second.isNotEmpty() }
                    .sortedByDescending { it.second.size }
                    .map { (d, shared) -> DiagnosisSuggestion(shared.size.toFloat(), Diagnosis(d.id, d.title, shared.first())) })
            }
            // #67: for each diagnosis, up to TakeItem of its symptoms not chosen yet.
            route("POST", "Doctor/MainSymptoms") { call ->
                val chosen = ids(call, "SymptomIds")
                json(ids(call, "DiagnosisIds").mapNotNull { term(data.diagnoses, it) }.map { d ->
                    MainSymptom(d.id, d.title, d.symptoms.filter { it !in chosen }.take(call.int("TakeItem") ?: 4)
                        .mapNotNull { term(data.symptoms, it)?.let { s -> Symptom(s.id, s.title) } })
                })
            }
            // #64: the tests each chosen diagnosis calls for.
            route("GET", "Doctor/SuggestMedicinesNTests") { call ->
                json(ids(call, "diagnosisIds").mapNotNull { term(data.diagnoses, it) }.filter { it.tests.isNotEmpty() }.map { d ->
                    TestMedSuggestion(d.tests.mapNotNull { term(data.investigations, it) }
                        .map { Investigation(it.id.toString(), it.title, null, d.id, d.title) })
                })
            }
            // #63
            route("GET", "Doctor/GetSymptomByDiagnosis") { call ->
                val d = term(data.diagnoses, call.long("DiagnosisId") ?: 0L) ?: throw Backend.Problem(404, "No such diagnosis")
                json(SymptomOfDiagnosis(d.symptoms.mapNotNull { term(data.symptoms, it) }.map { Symptom(it.id, it.title) },
                    d.title, listOf(), d.description))
            }
            // #57: a symptom's reference images (list type 1) when it has any.
            route("GET", "Doctor/SymptomImageQuestion") { call ->
                val s = term(data.symptoms, call.long("SymptomId") ?: 0L) ?: throw Backend.Problem(404, "No such symptom")
                json(if (s.images.isEmpty()) SymptomImageQuesResponse(0, listOf(), listOf())
                else SymptomImageQuesResponse(1, null, s.images.mapIndexed { i, f -> SymptomImage(s.id * 100 + i, f, s.id) }))
            }
            // #65
            route("GET", "Doctor/GetDomainData") { call -> patient(call.long("PatientRegistrationId")); json(data.domain) }
            // #66: the chosen medicines (brands by their salts) the appointment's patient is allergic to.
            route("GET", "Doctor/DrugAllery") { call ->
                val a = call.myAppointment(call.long("appointmentId"))
                val allergies = data.profiles.firstOrNull { it.patientId == a.patientId }?.drugAllergies.orEmpty()
                json(call.all("medicinesIdArr").mapNotNull { id ->
                    val brand = id.endsWith("_")
                    val item = term(if (brand) data.brands else data.medicines, id.trimEnd('_').toLongOrNull() ?: 0L)
                        ?: return@mapNotNull null
                    val salts = if (brand) item.salts else listOf(item.id)
                    if (salts.any { it in allergies }) mapOf("MedicineId" to id, "MedicineName" to item.title) else null
                })
            }

            // #68, #69, #9: save a prescription for an appointment, update it, read it back for editing.
            fun fill(rx: Prescription, body: PrescriptionRequestBody) = rx.apply {
                fun csv(text: String?) = text.orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }
                date = today.toString()
                symptomIds = csv(body.symptomIds); diagnosisIds = csv(body.diagnosisIds); testIds = csv(body.testIds)
                dosages = body.dosage.orEmpty(); note = body.description ?: ""
                backend.store("uploads/UploadPrescription/$file", backend.pdf(listOf("prescription $id")))
            }
            route("POST", "Doctor/UploadPrescription") { call ->
                val body = call.json(PrescriptionRequestBody::class.java)
                val a = call.myAppointment(body.appointmentId)
                when {
                    body.patientRegId != a.patientId -> throw Backend.Problem(400, "The patient is not the appointment's")
                    data.prescriptions.any { it.appointmentId == a.id } ->
                        throw Backend.Problem(400, "A prescription is already saved for this appointment")
                }
                val id = store.nextId(data.prescriptions.map { it.id })
                data.prescriptions += fill(Prescription(id, a.doctorId, a.patientId, a.id, file = "rx-$id.pdf"), body)
                a.status = "Visited"
                json("Prescription saved")
            }
            route("POST", "Doctor/UpdatePrescription") { call ->
                val body = call.json(PrescriptionRequestBody::class.java)
                val rx = data.prescriptions.firstOrNull { it.id == body.prescriptionId && it.doctorId == call.me().id }
                    ?: throw Backend.Problem(404, "No such prescription")
                if (rx.appointmentId != body.appointmentId) throw Backend.Problem(400, "The prescription is not the appointment's")
                fill(rx, body)
                json("Prescription updated")
            }
            route("GET", "Doctor/GetBasicInfoForPrescription") { call ->
                val a = call.myAppointment(call.long("ApptIdForEdit"))
                val rx = data.prescriptions.firstOrNull { it.appointmentId == a.id } ?: throw Backend.Problem(404, "No prescription")
                fun medicine(d: Dosage) = BasicPrescription.MedicineData(d.dosageAmount, d.dosageUnitName, d.unit, d.doseFormName,
                    d.form, d.intakeOrderName, d.intakeOrderId, d.endDate ?: "", d.medicinesId, d.medName, d.startDate, d.time,
                    d.routedAdminName, d.routedAdmin)
                fun brand(d: Dosage) = BasicPrescription.MedicineBrandData(d.dosageAmount, d.dosageUnitName, d.unit,
                    d.doseFormName, d.form, d.intakeOrderName, d.intakeOrderId ?: 0L, d.endDate ?: "", d.startDate, d.time,
                    d.medicinesId.trimEnd('_'), d.medName, d.routedAdminName, d.routedAdmin)
                json(BasicPrescription(a.id, a.clinicId, store.clinic(a.clinicId)?.name, rx.note,
                    rx.diagnosisIds.mapNotNull { term(data.diagnoses, it) }.map { BasicPrescription.DiagnosisData(it.id, it.title) },
                    store.doctor(a.doctorId)?.name,
                    rx.dosages.filter { it.medicinesId.endsWith("_") }.map(::brand),
                    rx.dosages.filter { !it.medicinesId.endsWith("_") }.map(::medicine),
                    store.patient(a.patientId)?.name, a.patientId, rx.id, a.slotId,
                    rx.symptomIds.mapNotNull { term(data.symptoms, it) }.map { BasicPrescription.SymptomsData(it.id, it.title) },
                    rx.testIds.mapNotNull { term(data.investigations, it) }.map { BasicPrescription.TestData(it.title, it.id) },
                    listOf()))
            }

            // #17, #44: how many follow-ups an appointment has, and its session's follow-up rules.
            route("GET", "Doctor/GetFollowUpCount") { call ->
                val a = call.myAppointment(call.long("AppointmentID"))
                json(store.appointments.count { it.followupOf == a.id && it.status != "Cancelled" })
            }
            route("GET", "Doctor/GetSlotDetails") { call ->
                val s = store.slot(call.long("slotId") ?: 0L)?.takeIf { it.doctorId == call.me().id }
                json(listOfNotNull(s).map { FollowUpSlotDetail(it.validityDays, it.occurrenceValidity, it.weekOffDays, it.defaultDay) })
            }

            // #45: the session's free times on a day ("yyyy-MM-dd[ HH:mm:ss]"); none on its days off.
            fun booked(slotId: Long, date: LocalDate) =
                store.appointments.filter { it.slotId == slotId && it.date == date.toString() && it.status != "Cancelled" }
            route("GET", "Doctor/GetFollowUpAppointmentSlots") { call ->
                val s = store.slot(call.long("SlotID") ?: 0L)?.takeIf { it.doctorId == call.me().id }
                    ?: throw Backend.Problem(404, "No such slot")
                val date = LocalDate.parse(call.require("DateOfAppointment").take(10))
                val off = s.weekOffDays.split(',').mapNotNull { it.trim().toIntOrNull() }
                val taken = booked(s.id, date).map { it.time }
                json(if (date.dayOfWeek.value % 7 in off) listOf() else
                    generateSequence(LocalTime.parse(s.start)) { it.plusMinutes(s.duration.toLong()) }
                        .takeWhile { it < LocalTime.parse(s.end) }.filter { it.toString() !in taken }
                        .map { FollowUpSlot(s.id, it.format(timeFormat), "%.0f".format(s.fee)) }.toList())
            }
            // #43: a plain text when the patient has no appointment in that session that day, else that appointment.
            route("POST", "Doctor/GetLastBookedSlot") { call ->
                call.myAppointment(call.long("appointmentId"))
                val date = LocalDate.parse(call.require("date").take(10))
                val clash = booked(call.long("slotId") ?: 0L, date).firstOrNull { it.patientId == call.long("PatientId") }
                json(clash?.let { mapOf("AppointmentId" to it.id, "TimeOfAppointment" to it.time) } ?: "Slot available")
            }
            // #37: books a follow-up of an appointment; answers the new appointment's id.
            route("POST", "Doctor/DoctorBookAppointment") { call ->
                val body = call.json().asJsonObject
                val parent = call.myAppointment(body.long("FollowUpId"))
                val s = store.slot(body.long("SlotID") ?: 0L)?.takeIf { it.doctorId == call.me().id && body.long("DoctorID") == it.doctorId }
                    ?: throw Backend.Problem(400, "No such slot")
                val date = LocalDate.parse(body["DateOfAppointment"].asString.take(10))
                val time = LocalTime.parse(body["TimeOfAppointment"].asString.uppercase(), timeFormat).toString()
                when {
                    body.long("PatientRegistrationId") != parent.patientId -> throw Backend.Problem(400, "Not the appointment's patient")
                    booked(s.id, date).any { it.time == time } -> throw Backend.Problem(400, "This time is already booked")
                    store.appointments.count { it.followupOf == parent.id && it.status != "Cancelled" } >= (s.occurrenceValidity ?: 0) ->
                        throw Backend.Problem(400, "No more follow-ups allowed for this appointment")
                }
                val id = store.nextId(store.appointments.map { it.id })
                store.appointments += Store.Appointment(id, s.doctorId, parent.patientId, s.clinicId, s.id, date.toString(),
                    time = time, status = "Followup", token = booked(s.id, date).size + 1L, followupOf = parent.id)
                json(id.toString())
            }
        }
    }
}
