package stubs.backend

import com.galtatra.doctor.model.City
import com.galtatra.doctor.model.Department
import com.galtatra.doctor.model.MedicalCouncil
import com.google.gson.Gson
import java.time.LocalDate
import java.util.UUID

/**
 * What the stand-in backend holds. Fields are read from seed.json; tokens and one-time codes live
 * only in memory.
 */
class Store {
    /** Newest app version (VersionNumber) the server knows; older apps are told to update. */
    var appVersion: Int = 0
    var doctors: MutableList<Doctor> = mutableListOf()
    var patients: MutableList<Patient> = mutableListOf()
    var cities: MutableList<City> = mutableListOf()
    var departments: MutableList<Department> = mutableListOf()
    var councils: MutableList<MedicalCouncil> = mutableListOf()
    var clinics: MutableList<Clinic> = mutableListOf()
    var slots: MutableList<Slot> = mutableListOf()
    var appointments: MutableList<Appointment> = mutableListOf()

    @Transient val tokens = mutableMapOf<String, Long>()
    @Transient val otps = mutableMapOf<String, String>()
    @Transient val deviceIds = mutableMapOf<Long, String>()
    @Transient val verifiedPhones = mutableMapOf<Long, String>()

    class Doctor(
        var id: Long = 0,
        var name: String = "",
        var phone: String = "",
        var password: String = "",
        var suspended: Boolean = false,
        var cityId: Long? = null,
        var regNo: String? = null,
        var specialityId: Long? = null,
        var councilId: Long? = null,
        var email: String? = null
    )

    class Patient(
        var id: Long = 0,
        var name: String = "",
        var phone: String = "",
        var password: String = "",
        var gender: String? = null,
        var dob: String? = null
    )

    /** A clinic, hospital or teleclinic; [homeOf] is the doctor whose home clinic it is. */
    class Clinic(
        var id: Long = 0,
        var name: String = "",
        var type: String = "Clinic",
        var address: String? = null,
        var cityId: Long? = null,
        var phone: String? = null,
        var email: String? = null,
        var homeOf: Long? = null,
        var userCode: String? = null
    )

    /** A doctor's session at a clinic: hours as "HH:mm", week-off days as "0,6" (0 = Sunday) or "-1". */
    class Slot(
        var id: Long = 0,
        var doctorId: Long = 0,
        var clinicId: Long = 0,
        var start: String = "09:00",
        var end: String = "13:00",
        var duration: Int = 15,
        var weekOffDays: String = "-1",
        var fee: Double = 0.0,
        var onlinePayable: Boolean = false,
        var offlinePayable: Boolean = true,
        var endDurationDays: Int? = null,
        var validityDays: Int? = null,
        var occurrenceValidity: Int? = null,
        var defaultDay: Int? = null,
        var rescheduleByClinic: Boolean = false
    )

    /**
     * An appointment on [date] ("yyyy-MM-dd"; the seed may give [day], days from today, instead) at
     * [time] ("HH:mm"). Status: Booked, Requested, Visited, Cancelled, Rescheduled or Followup.
     */
    class Appointment(
        var id: Long = 0,
        var doctorId: Long = 0,
        var patientId: Long = 0,
        var clinicId: Long = 0,
        var slotId: Long = 0,
        var date: String? = null,
        var day: Int = 0,
        var time: String = "09:00",
        var status: String = "Booked",
        var token: Long = 0,
        var feePaid: Boolean = false,
        var followupOf: Long? = null
    )

    fun doctorByPhone(phone: String) = doctors.firstOrNull { it.phone == phone }

    /** Any account (doctor or patient) that holds this phone number, with its role. */
    fun roleOf(phone: String): String? = when {
        doctors.any { it.phone == phone } -> "Doctor"
        patients.any { it.phone == phone } -> "Patient"
        else -> null
    }

    fun issueToken(doctor: Doctor): String = UUID.randomUUID().toString().also { tokens[it] = doctor.id }

    /** Makes a five-digit code for [phone] and keeps it; it is printed since no SMS can go out. */
    fun newOtp(phone: String): String {
        val code = (10000..99999).random().toString()
        otps[phone] = code
        println("stand-in backend: one-time code for $phone is $code")
        return code
    }

    /** True once for the code last made for [phone]. */
    fun takeOtp(phone: String, code: String): Boolean = (otps[phone] == code).also { if (it) otps.remove(phone) }

    fun nextId(ids: List<Long>) = (ids.maxOrNull() ?: 0) + 1

    fun doctor(id: Long) = doctors.firstOrNull { it.id == id }
    fun patient(id: Long) = patients.firstOrNull { it.id == id }
    fun clinic(id: Long) = clinics.firstOrNull { it.id == id }
    fun slot(id: Long) = slots.firstOrNull { it.id == id }

    companion object {
        fun load(): Store = Gson().fromJson(Backend.seedFile().readText(), Store::class.java).apply {
            appointments.forEach { it.date = it.date ?: LocalDate.now().plusDays(it.day.toLong()).toString() }
        }
    }
}
