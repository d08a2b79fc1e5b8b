package stubs.backend

import com.galtatra.doctor.model.City
import com.galtatra.doctor.model.Department
import com.galtatra.doctor.model.MedicalCouncil
import com.google.gson.Gson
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

    companion object {
        fun load(): Store = Gson().fromJson(Backend.seedFile().readText(), Store::class.java)
    }
}
