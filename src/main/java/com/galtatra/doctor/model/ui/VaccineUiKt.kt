/*
 * Converts Vaccination.AllVaccination responses into VaccineUi rows. occurrenceMapper turns each
 * occurrence into a VaccineDosage and reformats its dates from "yyyy-MM-dd'T'HH:mm:ss" to
 * "dd-MM-yyyy" through DateTime.formatDateTime. DOSE_DONE_STATUS holds the status value that
 * getDoseStatus labels "Dose Done".
 */
@file:JvmName("VaccineUiKt")

package com.galtatra.doctor.model.ui

import com.galtatra.doctor.model.Vaccination
import com.galtatra.doctor.util.DateTime

/**
 * cures joins each disease's cureFor with ", ", and an empty disease list gives "NA". A null
 * occurances leaves dosages null rather than an empty list.
 */
fun mapToVaccineUi(list: List<Vaccination.AllVaccination>): List<VaccineUi> {
    return list.map { response ->
        VaccineUi(
            id = response.vaccinationId,
            name = response.vaccinationTitle,
            imagePath = response.vaccinationImage,
            cures = response.diseases.joinToString(", ") { it.cureFor }.ifEmpty { "NA" },
            dosages = response.occurances?.map { occurrenceMapper(it) },
            description = response.vaccinationDescription
        )
    }
}

fun occurrenceMapper(occurrence: Vaccination.Occurance): VaccineDosage {
    // title joins dosageNumber with getSuffix(), and a null dosageNumber gives an empty title.
    val title = occurrence.dosageNumber?.let { "${occurrence.dosageNumber}${occurrence.getSuffix()}" } ?: ""
    val minDosageDate = DateTime.formatDateTime(
        occurrence.minDosageDate,
        arrayOf("yyyy-MM-dd'T'HH:mm:ss"),
        "dd-MM-yyyy"
    )
    val maxDosageDate = DateTime.formatDateTime(
        occurrence.maxDosageDate,
        arrayOf("yyyy-MM-dd'T'HH:mm:ss"),
        "dd-MM-yyyy"
    )
    val doneDate = DateTime.formatDateTime(
        occurrence.doneDate,
        arrayOf("yyyy-MM-dd'T'HH:mm:ss"),
        "dd-MM-yyyy"
    )
    // flag prefers dosageUintName. If that is null or empty, flag falls back to dosageAmount as
    // text, so 0.5 becomes "0.5", or to "NA" when both are missing.
    val flag = if (occurrence.dosageUintName.isNullOrEmpty()) {
        occurrence.dosageAmount?.toString() ?: "NA"
    } else occurrence.dosageUintName

    // Only the first photo's name is kept. A missing DTO or an empty photo list gives null.
    val vaccinationPicName = occurrence.dateFileDTO?.vaccinationPhotoDTOs?.firstOrNull()?.vaccinationPicName

    return VaccineDosage(
        id = occurrence.occurrenceId,
        title = title,
        type = occurrence.routeTitle,
        dosageAmount = occurrence.dosageAmount,
        startDate = minDosageDate,
        endDate = maxDosageDate,
        flag = flag,
        status = occurrence.status,
        doseId = occurrence.dosageNumber,
        vaccinationPicName = vaccinationPicName,
        vaccinationDate = occurrence.dateFileDTO?.vaccinationDate,
        doseDoneDate = doneDate
    )
}


/**
 * This equals the status value 1 that getDoseStatus maps to "Dose Done".
 */
const val DOSE_DONE_STATUS = 1
