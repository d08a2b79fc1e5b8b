package stubs.backend

import com.galtatra.doctor.model.AccountDetails
import com.galtatra.doctor.model.AddQualification
import com.galtatra.doctor.model.BankDetail
import com.galtatra.doctor.model.BloodGroup
import com.galtatra.doctor.model.OtherDetails
import com.galtatra.doctor.model.QualificationDetails
import com.galtatra.doctor.model.Speciality
import com.galtatra.doctor.model.UpdateBankDetails
import com.galtatra.doctor.model.UserBasicDetails
import com.galtatra.doctor.model.UserBasicDetailsResponse
import com.galtatra.doctor.model.adddetails.UpdateUserDetails
import com.galtatra.doctor.model.language.AddLanguageModel
import com.galtatra.doctor.model.language.DtoLanguages
import com.galtatra.doctor.model.language.LanguageData
import com.galtatra.doctor.model.language.LanguageFieldModel
import com.galtatra.doctor.model.language.LanguageLevel
import com.galtatra.doctor.model.language.UpdateLanguageModel
import java.time.LocalDate
import java.time.Period

/**
 * Profile endpoints: personal details, photo, home clinic, address, curriculum, pricing, bank
 * accounts, languages (JOBS.md J13-J20). The doctor's name, e-mail, city, registration number and
 * department (Store.Doctor.specialityId, as registration sets it) stay in the core store; the rest
 * of the profile, bank accounts and languages live here, seeded from seed-profile.json.
 */
class ProfileRoutes(backend: Backend) {

    class Profile(
        var doctorId: Long = 0, var about: String? = null, var address: String? = null, var state: String? = null,
        var pin: String? = null, var image: String? = null, var bloodGroupId: Long? = null, var dob: String? = null,
        var specialityId: Long? = null, var experience: String? = null, var gender: String? = null,
        var locality: String? = null, var location: String? = null, var statement: String? = null,
        var qualificationIds: List<Int> = emptyList(), var pricing: Double? = null
    )

    class SubSpeciality(val id: Long = 0, val departmentId: Long = 0, val name: String = "")

    /** A language of a doctor (or of patient [patientId]); a skill's level is null when the skill is not held. */
    class UserLanguage(
        var id: Long = 0, var doctorId: Long = 0, var patientId: Long = 0, var languageId: Int = 0,
        var spoken: Int? = null, var read: Int? = null, var written: Int? = null
    )

    class Account(
        var id: Long = 0, var doctorId: Long = 0, var holder: String = "", var number: String = "",
        var ifsc: String = "", var bank: String = "", var branch: String = "", var primary: Boolean = false,
        var active: Boolean = false, var proofId: String? = null, var proofPath: String? = null
    )

    class Data(
        val profiles: MutableList<Profile> = mutableListOf(),
        val bloodGroups: List<BloodGroup> = emptyList(),
        val specialities: List<SubSpeciality> = emptyList(),
        val qualifications: MutableList<QualificationDetails> = mutableListOf(),
        val languages: List<LanguageData> = emptyList(),
        val levels: List<LanguageLevel> = emptyList(),
        val userLanguages: MutableList<UserLanguage> = mutableListOf(),
        val accounts: MutableList<Account> = mutableListOf()
    )

    val data: Data = backend.seed("seed-profile.json", Data::class.java)

    companion object {
        private val all = java.util.WeakHashMap<Backend, ProfileRoutes>()

        /** The profile state that [backend] holds. */
        fun of(backend: Backend): ProfileRoutes = all.getValue(backend)
    }

    fun profileOf(doctor: Store.Doctor) =
        data.profiles.firstOrNull { it.doctorId == doctor.id } ?: Profile(doctorId = doctor.id).also { data.profiles += it }

    init {
        all[backend] = this
        val db = backend.store
        with(backend) {
            fun fail(message: String): Nothing = throw Backend.Problem(400, message)

            // #36 (and the dashboard's #49): name, picture and how much of the profile is filled in.
            route("GET", "Common/UserGetProfileNameAndPic") { call ->
                val doctor = call.me()
                val p = profileOf(doctor)
                val filled = listOf(doctor.name, doctor.email, p.about, p.address, doctor.cityId, p.pin, p.image,
                    p.bloodGroupId, p.dob, p.gender, doctor.regNo, p.statement, p.qualificationIds.ifEmpty { null },
                    p.pricing, p.experience).count { it != null && it != "" }
                json(mapOf("name" to doctor.name, "imagePath" to p.image?.let { "$url/$it" },
                    "profileCompletionPercentage" to (filled * 100 / 15).toString()))
            }

            // #34
            route("GET", "Common/GetBasicDetailsOfUser") { call ->
                val doctor = call.me()
                val p = profileOf(doctor)
                val city = db.cities.firstOrNull { it.cityId == doctor.cityId }
                val department = db.departments.firstOrNull { it.id == doctor.specialityId }
                val user = UserBasicDetails(doctor.id, doctor.name, p.address ?: "", city?.cityName ?: "", doctor.email ?: "",
                    null, doctor.phone, "Verified", p.about ?: "", null, p.state, "false", p.pin, null, null, null,
                    doctor.cityId ?: 0, "2023-01-02T10:00:00", "DR-${doctor.id}", p.pin)
                val other = OtherDetails(
                    bloodGroup = data.bloodGroups.firstOrNull { it.id == p.bloodGroupId }?.name, bloodGroupId = p.bloodGroupId,
                    departmentID = doctor.specialityId?.toInt(), departmentName = department?.name, DOB = p.dob,
                    experience = p.experience, gender = p.gender, iD = doctor.id.toInt(), licenseNo = doctor.regNo,
                    qualification = qualificationsOf(p).joinToString(", ") { it.qualificationShortName ?: it.qualificationName },
                    pricing = p.pricing, professionalStatement = p.statement, profilePicPath = p.image?.let { "$url/$it" },
                    specialityID = p.specialityId?.toString(),
                    specialityName = data.specialities.firstOrNull { it.id == p.specialityId }?.name,
                    locality = p.locality, location = p.location, qualificationDetails = qualificationsOf(p))
                json(UserBasicDetailsResponse(listOf(user), listOf(other)))
            }

            // #10, #3
            route("GET", "Common/GetBloodGroup") { json(data.bloodGroups) }
            route("GET", "Common/GetSpecialityFromDepartmentId") { call ->
                json(data.specialities.filter { it.departmentId == call.long("id") }.map { Speciality(it.id, it.name) })
            }

            // #35: the whole profile as the app sends it, checked, then kept.
            route("POST", "Common/UpdateBasicDetailsOfUser") { call ->
                val doctor = call.me()
                val body = call.json(UpdateUserDetails::class.java)
                val user = body.dTOUserDetails ?: fail("dTOUserDetails is required")
                val other = body.dTOOtherDetails ?: fail("dTOOtherDetails is required")
                val cityId = user.CityId?.toLongOrNull()
                val departmentId = other.DepartmentID?.toLongOrNull()
                val specialityId = other.SpecialityID?.toLongOrNull()
                val dob = other.DOB?.takeIf { it.isNotBlank() }?.let {
                    runCatching { LocalDate.parse(it.take(10)) }.getOrNull() ?: fail("Invalid date of birth")
                }
                val months = other.Experience?.toIntOrNull()
                when {
                    user.Name.isNullOrBlank() -> fail("Name is required")
                    user.Email != null && user.Email!!.isNotEmpty() && !Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(user.Email!!) ->
                        fail("Invalid email address")
                    db.cities.none { it.cityId == cityId } -> fail("Invalid city")
                    !user.UserPin.isNullOrEmpty() && !Regex("^\\d{6}$").matches(user.UserPin!!) -> fail("PIN code must have 6 digits")
                    dob != null && !dob.isBefore(LocalDate.now()) -> fail("Invalid date of birth")
                    db.departments.none { it.id == departmentId } -> fail("Invalid department")
                    specialityId != null && data.specialities.none { it.id == specialityId && it.departmentId == departmentId } ->
                        fail("Invalid speciality for the department")
                    other.QualificationIdz.orEmpty().any { id -> data.qualifications.none { it.qualificationId == id } } ->
                        fail("Unknown qualification")
                    (other.Pricing ?: 0.0) < 0 -> fail("Invalid price")
                    months != null && dob != null && months / 12 > Period.between(dob, LocalDate.now()).years ->
                        fail("Experience cannot be more than age")
                }
                val p = profileOf(doctor)
                doctor.name = user.Name.trim(); doctor.email = user.Email; doctor.cityId = cityId
                doctor.specialityId = departmentId; doctor.regNo = other.LicenseNo
                p.about = user.About; p.address = user.Address; p.state = user.State; p.pin = user.UserPin
                p.bloodGroupId = other.BloodGroupId?.toLongOrNull(); p.dob = dob?.toString(); p.specialityId = specialityId
                p.experience = other.Experience; p.gender = other.Gender; p.locality = other.Locality
                p.location = other.Location; p.statement = other.ProfessionalStatement; p.pricing = other.Pricing
                p.qualificationIds = other.QualificationIdz.orEmpty().filterNotNull()
                json("Profile updated successfully")
            }

            // #29: the picture is kept and served at the path #36 then gives.
            route("POST", "Doctor/DoctorProfilePic") { call ->
                val (name, bytes) = call.parts["file"] ?: fail("No file uploaded")
                if (bytes.isEmpty()) fail("The file is empty")
                profileOf(call.me()).image = "ProfilePics/${call.me().id}_${System.nanoTime()}_${name ?: "image.jpg"}"
                    .also { store(it, bytes) }
                json("Profile picture updated successfully")
            }

            // #52: a home clinic made from the doctor's profile; one per doctor.
            route("POST", "Account/AddAsHomeClinic") { call ->
                val doctor = call.me()
                if (call.long("DoctorID") != doctor.id) fail("Unknown doctor")
                if (db.clinics.any { it.homeOf == doctor.id }) fail("Home clinic already exists")
                db.clinics += Store.Clinic(id = db.nextId(db.clinics.map { it.id }), name = "${doctor.name} Clinic",
                    address = profileOf(doctor).address, cityId = doctor.cityId, phone = doctor.phone, email = doctor.email,
                    homeOf = doctor.id)
                json("Home clinic added successfully")
            }

            // #12, #89
            route("GET", "Common/GetUserQualification") { call ->
                val q = call["Name"] ?: ""
                json(data.qualifications.filter {
                    it.qualificationName.contains(q, true) || it.qualificationShortName.orEmpty().contains(q, true)
                })
            }
            route("POST", "Common/AddNewQualificationOfUser") { call ->
                val body = call.json(AddQualification::class.java)
                val name = body.qualificationName?.trim() ?: ""
                if (name.isEmpty()) fail("Qualification name is required")
                if (data.qualifications.any { it.qualificationName.equals(name, true) }) fail("Qualification already exists")
                data.qualifications += QualificationDetails(data.qualifications.maxOf { it.qualificationId } + 1, name,
                    body.qualificationShortName?.trim()?.ifEmpty { null }, body.qualificationDescription)
                json("Qualification added successfully")
            }

            // #14, #7, #116, #114, #115: languages.
            route("GET", "Common/GetLanguageFields") {
                json(mapOf("getLanguageData" to data.languages, "getLanguageLevel" to data.levels, "RoleName" to "Doctor"))
            }
            route("GET", "Common/UserLanguages") { call ->
                val doctor = call.me()
                val patient = call.long("PatientRegistrationId") ?: 0
                json(data.userLanguages.filter { it.doctorId == doctor.id && it.patientId == patient }.map { it.dto() })
            }
            route("POST", "Common/UserLanguages") { call ->
                val doctor = call.me()
                val body = call.json(AddLanguageModel::class.java)
                val patient = body.patientRegistrationId ?: 0
                if (data.languages.none { it.languageId == body.languageId }) fail("Please select a language")
                if (data.userLanguages.any { it.doctorId == doctor.id && it.patientId == patient && it.languageId == body.languageId })
                    fail("Language already added")
                val entry = UserLanguage(db.nextId(data.userLanguages.map { it.id }), doctor.id, patient, body.languageId!!)
                entry.set(body.isSpoken, body.speakingLevelId, body.isRead, body.readingLevelId, body.isWrite, body.writtingLevelId)
                data.userLanguages += entry
                json("Language added successfully")
            }
            route("PUT", "Common/UserLanguages") { call ->
                val body = call.json(UpdateLanguageModel::class.java)
                val entry = languageOf(call.me(), body.languageMappingId)
                entry.set(body.isSpoken, body.speakingLevelId, body.isRead, body.readingLevelId, body.isWrite, body.writtingLevelId)
                json("Language updated successfully")
            }
            route("DELETE", "Common/UserLanguages") { call ->
                data.userLanguages -= languageOf(call.me(), call.json(LanguageFieldModel::class.java).languageMappingId)
                json("Language deleted successfully")
            }

            // #122-#126: bank accounts; a new account waits for its proof to be confirmed.
            route("GET", "doctor/getBankAccountsList") { call ->
                json(data.accounts.filter { it.doctorId == call.me().id }.map {
                    AccountDetails(it.number, it.branch, it.bank, it.ifsc, it.holder, it.id.toInt(), it.doctorId.toInt(),
                        it.primary, it.active, it.proofId, it.proofPath?.let { path -> "$url/$path" })
                })
            }
            route("POST", "doctor/AddBankAccountOfDoctor") { call ->
                val doctor = call.me()
                val body = gson.fromJson(call.require("bankDetailsDTO"), BankDetail::class.java)
                checkAccount(body.username, body.accountNumber, body.IFSCCode, body.bankName, body.bankBranch)
                if (data.accounts.any { it.doctorId == doctor.id && it.number == body.accountNumber }) fail("Bank account already exists")
                val (fileName, bytes) = call.parts["file"] ?: fail("Please upload a proof of the account")
                val account = Account(db.nextId(data.accounts.map { it.id }), doctor.id, body.username!!, body.accountNumber!!,
                    body.IFSCCode!!, body.bankName!!, body.bankBranch!!, primary = data.accounts.none { it.doctorId == doctor.id })
                keepProof(account, fileName, bytes)
                data.accounts += account
                json("Bank details added successfully")
            }
            route("POST", "doctor/UpdateBankAccountOfDoctor") { call ->
                val body = gson.fromJson(call.require("bankDetailsDTO"), UpdateBankDetails::class.java)
                val account = accountOf(call.me(), body.accId.toLong())
                checkAccount(body.username, body.accountNumber, body.IFSCCode, body.bankName, body.bankBranch)
                if (data.accounts.any { it !== account && it.doctorId == account.doctorId && it.number == body.accountNumber })
                    fail("Bank account already exists")
                account.holder = body.username!!; account.number = body.accountNumber!!; account.ifsc = body.IFSCCode!!
                account.bank = body.bankName!!; account.branch = body.bankBranch!!
                call.parts["file"]?.let { (fileName, bytes) -> keepProof(account, fileName, bytes) }
                json("Bank details updated successfully")
            }
            route("POST", "doctor/MakeAddressPrimary") { call ->
                val account = accountOf(call.me(), call.long("id") ?: 0)
                if (!account.active) fail("The account is not confirmed yet")
                data.accounts.filter { it.doctorId == account.doctorId }.forEach { it.primary = it === account }
                json("Primary account changed successfully")
            }
            route("POST", "doctor/DeleteBankDetailsOfDoctor") { call ->
                val account = accountOf(call.me(), call.long("id") ?: 0)
                data.accounts -= account
                // A deleted primary account hands the role to the doctor's first confirmed account.
                if (account.primary) data.accounts.firstOrNull { it.doctorId == account.doctorId && it.active }?.primary = true
                json("Bank account deleted successfully")
            }
        }
    }

    private fun qualificationsOf(p: Profile) = data.qualifications.filter { it.qualificationId in p.qualificationIds }

    private fun UserLanguage.set(spoken: Boolean, spokenLevel: Int?, read: Boolean, readLevel: Int?, written: Boolean, writtenLevel: Int?) {
        fun level(held: Boolean, id: Int?) = if (!held) null else data.levels.firstOrNull { it.levelId == id }?.levelId
            ?: throw Backend.Problem(400, "Please select a level")
        if (!spoken && !read && !written) throw Backend.Problem(400, "Please select at least one of speak, read or write")
        this.spoken = level(spoken, spokenLevel); this.read = level(read, readLevel); this.written = level(written, writtenLevel)
    }

    private fun UserLanguage.dto(): DtoLanguages {
        fun name(level: Int?) = data.levels.firstOrNull { it.levelId == level }?.levelName
        return DtoLanguages(id.toInt(), "Doctor", patientId.toString(), doctorId.toString(), languageId.toLong(),
            data.languages.first { it.languageId == languageId }.languageName, spoken ?: 0, name(spoken), read ?: 0, name(read),
            written ?: 0, name(written), spoken != null, read != null, written != null)
    }

    private fun languageOf(doctor: Store.Doctor, id: Long) =
        data.userLanguages.firstOrNull { it.id == id && it.doctorId == doctor.id } ?: throw Backend.Problem(404, "Language not found")

    private fun accountOf(doctor: Store.Doctor, id: Long) =
        data.accounts.firstOrNull { it.id == id && it.doctorId == doctor.id } ?: throw Backend.Problem(404, "Bank account not found")

    private fun checkAccount(holder: String?, number: String?, ifsc: String?, bank: String?, branch: String?) {
        val problem = when {
            holder.isNullOrBlank() || bank.isNullOrBlank() || branch.isNullOrBlank() -> "Name, bank and branch are required"
            number == null || !Regex("^\\d{10,18}$").matches(number) -> "Invalid account number"
            ifsc == null || !Regex("^[A-Z]{4}0[A-Z0-9]{6}$").matches(ifsc) -> "Invalid IFSC code"
            else -> return
        }
        throw Backend.Problem(400, problem)
    }

    private fun Backend.keepProof(account: Account, fileName: String?, bytes: ByteArray) {
        if (bytes.isEmpty()) throw Backend.Problem(400, "The proof file is empty")
        account.proofId = fileName ?: "proof"
        account.proofPath = "BankProofs/${account.id}_${System.nanoTime()}_${account.proofId}".also { store(it, bytes) }
    }
}
