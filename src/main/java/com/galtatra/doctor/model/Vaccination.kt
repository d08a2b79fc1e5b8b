/*
 * Gson-mapped models for a vaccination response. A Vaccination holds two nullable lists of vaccine
 * entries, the full set and a top-three set, and each entry can carry Occurance records, one per
 * dose. An Occurance may in turn hold a DateFileDTO with a date and VaccinationPhotoDTO items.
 * Gson fills every field by reflection using the @SerializedName keys and does not check Kotlin
 * nullability, so the non-null types here hold only if the JSON supplies those keys. The one piece
 * of logic, getSuffix, builds the ordinal text shown after a dose number.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both lists are nullable, so a response without the "allVaccinations" or "Top3Vaccinations" key
 * yields null, not an empty list, and callers must handle both.
 */
data class Vaccination(
    @SerializedName("allVaccinations")
    val allVaccinations: List<AllVaccination>?,
    @SerializedName("Top3Vaccinations")
    val top3Vaccinations: List<Top3Vaccination>?
) {
    /**
     * Unlike Top3Vaccination, this type declares vaccinationId as a non-null Long,
     * vaccinationTitle and vaccinationImage as non-null Strings, and reads "DiseaseIdz" into a
     * typed Diseases list. Fields typed Any? receive Gson's generic values: a JSON number arrives
     * as Double, a string as String, an object as a map and an array as a list, so readers must
     * cast. "MinVacDate" and "MinVacDate_" are separate keys, and so are the two max-date keys, so
     * each pair maps to two properties.
     */
    data class AllVaccination(
        @SerializedName("VaccinationId")
        val vaccinationId: Long,
        @SerializedName("VaccinationTitle")
        val vaccinationTitle: String,
        @SerializedName("IsGovtProvided")
        val isGovtProvided: Boolean?,
        @SerializedName("RouteTitle")
        val routeTitle: Any?,
        @SerializedName("RouteDescription")
        val routeDescription: Any?,
        @SerializedName("SiteTitle")
        val siteTitle: Any?,
        @SerializedName("SiteDescription")
        val siteDescription: Any?,
        @SerializedName("VaccinationImage")
        val vaccinationImage: String,
        @SerializedName("RouteImage")
        val routeImage: Any?,
        @SerializedName("MinDosDateOcc")
        val minDosDateOcc: Any?,
        @SerializedName("dosageList")
        val dosageList: Any?,
        @SerializedName("IsCompulsory")
        val isCompulsory: Any?,
        @SerializedName("VaccinationDescription")
        val vaccinationDescription: String?,
        @SerializedName("CureFor")
        val cureFor: String?,
        @SerializedName("PatientRegDate")
        val patientRegDate: String?,
        @SerializedName("RegStatus")
        val regStatus: String?,
        @SerializedName("MinVacDate")
        val minVacDate: Any?,
        @SerializedName("MaxVacDate")
        val maxVacDate: Any?,
        @SerializedName("MinVacDate_")
        val MinVacDate_: Any?,
        @SerializedName("MaxVacDate_")
        val MaxVacDate_: Any?,
        @SerializedName("IsEventTriggered")
        val isEventTriggered: Boolean?,
        @SerializedName("Occurances")
        val occurances: List<Occurance>?,
        @SerializedName("OccurrenceTime")
        val occurrenceTime: Int?,
        @SerializedName("VacAgeCalType")
        val vacAgeCalType: Any?,
        @SerializedName("VacAgeCalTypeId")
        val vacAgeCalTypeId: Any?,
        @SerializedName("RouteId")
        val routeId: Any?,
        @SerializedName("SiteId")
        val siteId: Any?,
        @SerializedName("CanShowVacc")
        val canShowVacc: Boolean?,
        @SerializedName("DiseaseIdz")
        val diseases: List<Diseases>,
    )

    /**
     * Uses the same keys as AllVaccination, but every field is nullable. VaccinationId is an Int?,
     * so parsing fails on an id outside the Int range, and "DiseaseIdz" stays an untyped Any?
     * instead of a Diseases list.
     */
    data class Top3Vaccination(
        @SerializedName("VaccinationId")
        val vaccinationId: Int?,
        @SerializedName("VaccinationTitle")
        val vaccinationTitle: String?,
        @SerializedName("IsGovtProvided")
        val isGovtProvided: Boolean?,
        @SerializedName("RouteTitle")
        val routeTitle: Any?,
        @SerializedName("RouteDescription")
        val routeDescription: Any?,
        @SerializedName("SiteTitle")
        val siteTitle: Any?,
        @SerializedName("SiteDescription")
        val siteDescription: Any?,
        @SerializedName("VaccinationImage")
        val vaccinationImage: String?,
        @SerializedName("RouteImage")
        val routeImage: Any?,
        @SerializedName("MinDosDateOcc")
        val minDosDateOcc: Any?,
        @SerializedName("dosageList")
        val dosageList: Any?,
        @SerializedName("IsCompulsory")
        val isCompulsory: Any?,
        @SerializedName("VaccinationDescription")
        val vaccinationDescription: String?,
        @SerializedName("CureFor")
        val cureFor: String?,
        @SerializedName("PatientRegDate")
        val patientRegDate: String?,
        @SerializedName("RegStatus")
        val regStatus: String?,
        @SerializedName("MinVacDate")
        val minVacDate: Any?,
        @SerializedName("MaxVacDate")
        val maxVacDate: Any?,
        @SerializedName("MinVacDate_")
        val MinVacDate_: Any?,
        @SerializedName("MaxVacDate_")
        val MaxVacDate_: Any?,
        @SerializedName("IsEventTriggered")
        val isEventTriggered: Boolean?,
        @SerializedName("Occurances")
        val occurances: List<Occurance>?,
        @SerializedName("OccurrenceTime")
        val occurrenceTime: Int?,
        @SerializedName("VacAgeCalType")
        val vacAgeCalType: Any?,
        @SerializedName("VacAgeCalTypeId")
        val vacAgeCalTypeId: Any?,
        @SerializedName("RouteId")
        val routeId: Any?,
        @SerializedName("SiteId")
        val siteId: Any?,
        @SerializedName("CanShowVacc")
        val canShowVacc: Boolean?,
        @SerializedName("DiseaseIdz")
        val diseaseIdz: Any?,
    )

    /**
     * One dose of a vaccine. occurrenceId is a non-null Long, so when the key is missing Gson
     * leaves it at 0 rather than null. The "RegStatus" key is read as Boolean? here but as String?
     * in the vaccination types, so the same key is expected to carry different JSON types at the
     * two levels. getSuffix reads dosageNumber, not dosageNum, and "DosageDate_" is the
     * string-typed companion of the untyped "DosageDate".
     */
    data class Occurance(
        @SerializedName("ValidityDate")
        val validityDate: String?,
        @SerializedName("DosageUintName")
        val dosageUintName: String?,
        @SerializedName("DoneDate")
        val doneDate: String?,
        @SerializedName("IstDoseDateOfEventVac")
        val istDoseDateOfEventVac: Any?,
        @SerializedName("DosMinOcc")
        val dosMinOcc: Any?,
        @SerializedName("DosMaxOcc")
        val dosMaxOcc: Any?,
        @SerializedName("MinDosageDate")
        val minDosageDate: String?,
        @SerializedName("MaxDosageDate")
        val maxDosageDate: String?,
        @SerializedName("DosageAmount")
        val dosageAmount: Double?,
        @SerializedName("DosageUnit")
        val dosageUnit: Int?,
        @SerializedName("DosageId")
        val dosageId: Any?,
        @SerializedName("DosageNumber")
        val dosageNumber: Int?,
        @SerializedName("MaxDosageDateInt")
        val maxDosageDateInt: Int?,
        @SerializedName("OccurrenceId")
        val occurrenceId: Long,
        @SerializedName("OccurrenceIdGrouped")
        val occurrenceIdGrouped: Any?,
        @SerializedName("Status")
        val status: Int?,
        @SerializedName("RegStatus")
        val regStatus: Boolean?,
        @SerializedName("Duration")
        val duration: Any?,
        @SerializedName("DosageDate")
        val dosageDate: Any?,
        @SerializedName("DosageDate_")
        val DosageDate_: String?,
        @SerializedName("dateFileDTO")
        val dateFileDTO: DateFileDTO?,
        @SerializedName("DosAgeCalculationType")
        val dosAgeCalculationType: Any?,
        @SerializedName("DosAgeCalculationTypeID")
        val dosAgeCalculationTypeID: Any?,
        @SerializedName("RouteId")
        val routeId: Int?,
        @SerializedName("SiteId")
        val siteId: Int?,
        @SerializedName("DosageNum")
        val dosageNum: Any?,
        @SerializedName("SiteTitle")
        val siteTitle: String?,
        @SerializedName("SiteDescription")
        val siteDescription: Any?,
        @SerializedName("RouteDescription")
        val routeDescription: Any?,
        @SerializedName("RouteTitle")
        val routeTitle: String?,
        @SerializedName("RouteImage")
        val routeImage: String?,
        @SerializedName("SiteImage")
        val siteImage: Any?,
        @SerializedName("DosAgeTypeID")
        val dosAgeTypeID: Any?,
        @SerializedName("VaccTypeId")
        val vaccTypeId: Int?
    ) {
        // Returns only the suffix text, never the number itself. A null dosageNumber gives
        // "th Dose".
        fun getSuffix(): String {
            // The suffix follows the last digit, and 11, 12 and 13 take "th". So 1 gives "st", 12
            // gives "th", 22 gives "nd", 23 gives "rd", and 4 gives "th".
            val lastDigit = if (dosageNumber == null || dosageNumber % 100 in 11..13) -1 else dosageNumber % 10
            // The -1 set on the line above matches none of the three branches, so teen values and
            // null both fall through to the final else.
            return if (lastDigit == 1) {
                "st Dose"
            } else if (lastDigit == 2) {
                "nd Dose"
            } else if (lastDigit == 3) {
                "rd Dose"
            } else {
                "th Dose"
            }
        }
    }

    /**
     * Element type of AllVaccination.diseases, filled from the "DiseaseIdz" array. cureFor is
     * typed non-null, and a missing key leaves it null at runtime.
     */
    data class Diseases(
        @SerializedName("CureId")
        val cureId: Int?,
        @SerializedName("CureFor")
        val cureFor: String,
    )

    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor and an
     * instance can start empty. With var fields, it can then be filled in and changed after
     * creation.
     */
    data class VaccinationPhotoDTO(
        @SerializedName("VaccinationPicId")
        var vaccinationPicId: Long? = null,
        @SerializedName("VaccinationPicName")
        var vaccinationPicName: String? = null
    )

    data class DateFileDTO(
        @SerializedName("vaccinationPhotoDTOs")
        @Expose
        var vaccinationPhotoDTOs: List<VaccinationPhotoDTO>? = null,
        @SerializedName("VacinationDate")
        @Expose
        val vaccinationDate: String? = null
    )

}
