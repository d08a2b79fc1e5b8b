/*
 * Holds one patient's record as parsed by Gson, combining clinic and doctor details, personal and
 * lifestyle data, allergy lists, and the current and earlier prescriptions. Each property is bound
 * to a JSON key through @SerializedName, so the Kotlin name can change without affecting parsing,
 * but the key string must match the payload exactly, spelling included. The computed properties at
 * the end turn nullable fields into display text, with "--" standing for a missing value.
 */
package com.galtatra.doctor.model

import com.galtatra.doctor.util.DateTime
import com.google.gson.annotations.SerializedName

/**
 * Every parameter except isPregnant defaults to null, so Kotlin callers can build a partial
 * profile but must always pass isPregnant. When a class has no no-arg constructor, Gson allocates
 * it without running this constructor, so keys absent from the JSON leave these fields null (false
 * for isPregnant) rather than taking the defaults.
 */
data class PatientProfile(
    @SerializedName("EncryptedDOB")
    val encryptedDOB: String? = null,
    @SerializedName("ClinicName")
    val clinicName: String? = null,
    @SerializedName("ClinicAddress")
    val clinicAddress: String? = null,
    @SerializedName("ClinicCity")
    val clinicCity: String? = null,
    @SerializedName("Pincode")
    val pincode: String? = null,
    @SerializedName("State")
    val state: String? = null,
    @SerializedName("Location")
    val location: String? = null,
    @SerializedName("Locality")
    val locality: String? = null,
    @SerializedName("ClinicPhone")
    val clinicPhone: String? = null,
    @SerializedName("ClinicEmail")
    val clinicEmail: String? = null,
    @SerializedName("Qualification")
    val qualification: String? = null,
    @SerializedName("DoctorId")
    val doctorId: Int? = null,
    @SerializedName("DoctorName")
    val doctorName: String? = null,
    @SerializedName("DoctorSpeclity")
    val doctorSpeclity: String? = null,
    @SerializedName("DoctorReg")
    val doctorReg: String? = null,
    @SerializedName("DoctorDepartment")
    val doctorDepartment: String? = null,
    @SerializedName("Id")
    val id: Long? = null,
    @SerializedName("PatientName")
    val patientName: String? = null,
    @SerializedName("Relation")
    val relation: String? = null,
    @SerializedName("Gender")
    val gender: String? = null,
    @SerializedName("DOB")
    val dOB: String? = null,
    @SerializedName("BloodGroup")
    val bloodGroup: String? = null,
    @SerializedName("BloodGroupName")
    val bloodGroupName: String? = null,
    @SerializedName("PatientId")
    val patientId: Int? = null,
    @SerializedName("PatientRegistrationId")
    val patientRegistrationId: Int? = null,
    @SerializedName("IsDeleted")
    val isDeleted: Boolean? = null,
    @SerializedName("Age")
    val age: Int? = null,
    @SerializedName("PhoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("EmailAddress")
    val emailAddress: String? = null,
    @SerializedName("UpdatedOn")
    val updatedOn: String? = null,
    @SerializedName("AgeAtBirth")
    val ageAtBirth: String? = null,
    @SerializedName("Remarkes")
    val remarkes: String? = null,
    @SerializedName("PlaceOfBirth")
    val placeOfBirth: String? = null,
    @SerializedName("LastPeriodDate")
    val lastPeriodDate: String? = null,
    @SerializedName("FamilyDoctorId")
    val familyDoctorId: String? = null,
    @SerializedName("CityId")
    val cityId: Long? = null,
    @SerializedName("City")
    val city: String? = null,
    @SerializedName("Allergies")
    val allergies: List<String>? = null,
    @SerializedName("DrugAllergies")
    val drugAllergies: List<String>? = null,
    @SerializedName("Address")
    val address: String? = null,
    @SerializedName("Latitude")
    val latitude: String? = null,
    @SerializedName("Longitute")
    val longitute: String? = null,
    @SerializedName("Prescription")
    val prescription: PrescriptionData? = null,
    @SerializedName("oldPrescriptions")
    val oldPrescriptions: List<PrescriptionData>? = null,
    @SerializedName("ReligionId")
    val religionId: String? = null,
    @SerializedName("WakeUpTime")
    val wakeUpTime: String? = null,
    @SerializedName("RaceId")
    val raceId: String? = null,
    @SerializedName("EyeColorId")
    val eyeColorId: String? = null,
    @SerializedName("Race")
    val race: String? = null,
    @SerializedName("EyeColor")
    val eyeColor: String? = null,
    @SerializedName("ReligionName")
    val religionName: String? = null,
    @SerializedName("ApoointmentDate")
    val apoointmentDate: String? = null,
    @SerializedName("healthTrackerDTO")
    val healthTrackerDTO: String? = null,
    @SerializedName("OccupationName")
    val occupationName: String? = null,
    @SerializedName("OccupationId")
    val occupationId: String? = null,
    @SerializedName("SleepingHrs")
    val sleepingHrs: String? = null,
    @SerializedName("IsSmoker")
    val isSmoker: String? = null,
    @SerializedName("IsAlcoholic")
    val isAlcoholic: String? = null,
    @SerializedName("BMi")
    val bMi: Double? = null,
    @SerializedName("BMIValue")
    val bMIValue: String? = null,
    @SerializedName("PatientHeight")
    val patientHeight: String? = null,
    @SerializedName("PatientWeight")
    val patientWeight: String? = null,
    @SerializedName("GenderId")
    val genderId: Int? = null,
    @SerializedName("PatientAge")
    val patientAge: Int? = null,
    @SerializedName("sportsPlayedDTOs")
    val sportsPlayedDTOs: List<String>? = null,
    @SerializedName("IsPregnant")
    val isPregnant: Boolean,
    @SerializedName("isOnGoingPregnancy")
    var isOnGoingPregnancy: Boolean? = null
) {

    val ageFormatted: String
        get() {
            // age is a val, so the null check smart-casts it to Int for the comparison below.
            if (age == null) return "--"
            // A zero or negative age is shown as a sentence rather than a number: age 0 gives "Age
            // less than one year", age 34 gives "34".
            return if (age > 0) "$age" else "Age less than one year"
        }

    val occupationFormatted: String
        get() {
            // An empty name is treated the same as null, and the isNullOrEmpty contract lets the
            // compiler smart-cast occupationName to String in the else branch.
            return if (occupationName.isNullOrEmpty()) "--" else occupationName
        }

    val dobFormatted: String
        get() {
            // Parsing and formatting are left to DateTime.formatDateTime with the output pattern
            // dd-MMM-yyyy; whenever that call returns null, the placeholder "--" is shown instead.
            return DateTime.formatDateTime(dOB, "dd-MMM-yyyy") ?: "--"
        }

    val bmiFormatted: String
        get() {
            if (bMi == null) return "--"
            // A zero or negative BMI is treated as missing, so only positive values reach the
            // formatter.
            return if (bMi > 0) {
                // Rounds to two decimals, e.g. 22.456 becomes "22.46". With no Locale argument,
                // String.format uses the default locale, so the decimal separator can be a comma
                // on some devices.
                String.format("%.2f", bMi)
            } else "--"
        }

    // Same rule as occupationFormatted: null and empty strings both show "--", and any other value
    // is returned unchanged.
    val raceFormatted: String
        get() {
            return if (race.isNullOrEmpty()) "--" else race
        }

    // Follows the race rule, so an empty eye colour shows "--" instead of a blank field.
    val eyeColorFormatted: String
        get() {
            return if (eyeColor.isNullOrEmpty()) "--" else eyeColor
        }
}
