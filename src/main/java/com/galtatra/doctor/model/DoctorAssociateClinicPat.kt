/*
 * Maps a JSON payload linking doctor, clinic, hospital and patient identifiers and names with
 * optional lists of clinics, hospitals and patients. Every property is nullable, so any key may be
 * absent.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.SerializedName

/**
 * Annotations sit on the backing fields through the field target. No property carries Expose, so a
 * Gson instance that keeps only exposed fields would skip them all. Properties typed Any receive
 * Gson's generic results, such as strings, doubles or maps, and DoctorList stays untyped while the
 * other lists are typed.
 */
data class DoctorAssociateClinicPat(

    @field:SerializedName("DoctorID")
    val doctorID: Any?,

    @field:SerializedName("DoctorName")
    val doctorName: Any?,

    @field:SerializedName("ClinicID")
    val clinicID: Any?,

    @field:SerializedName("ClinicName")
    val clinicName: Any?,

    @field:SerializedName("HospitalID")
    val hospitalID: Any?,

    @field:SerializedName("HospitalName")
    val hospitalName: Any?,

    @field:SerializedName("PatientID")
    val patientID: Any?,

    @field:SerializedName("PatientName")
    val patientName: Any?,

    @field:SerializedName("ClinicList")
    val clinicList: List<Clinic>?,

    @field:SerializedName("DoctorList")
    val doctorList: Any?,

    @field:SerializedName("HospitalList")
    val hospitalList: List<Hospital>?,

    @field:SerializedName("PatientList")
    val patientList: List<Patient>?
)
