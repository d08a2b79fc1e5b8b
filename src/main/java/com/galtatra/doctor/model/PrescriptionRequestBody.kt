/*
 * Holds the request body sent for a prescription: an appointment id, the patient, doctor and
 * clinic names, the chosen symptom, diagnosis, medicine and test ids each packed into one string,
 * a note and the Dosage list, each written under the key in its @SerializedName.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only prescriptionId is a var with a null default, so it can be set after construction; dosage
 * and patientRegId are nullable but must still be passed.
 */
data class PrescriptionRequestBody (
    @Expose
    @SerializedName("prescriptionData")
    val prescriptionData: String,
    @Expose
    @SerializedName("AppointmentId")
    val appointmentId: Long,
    @Expose
    @SerializedName("PatientName")
    val patientName: String,
    @Expose
    @SerializedName("DoctorName")
    val doctorName: String,
    @Expose
    @SerializedName("ClinicName")
    val clinicName: String,
    @Expose
    @SerializedName("SymptomIds")
    val symptomIds: String,
    @Expose
    @SerializedName("DiagnosisIds")
    val diagnosisIds: String,
    @Expose
    @SerializedName("MedicineIds")
    val medicineIds: String,
    @Expose
    @SerializedName("TestIds")
    val testIds: String,
    @Expose
    @SerializedName("DescriptionNote")
    val description: String,
    @Expose
    @SerializedName("Dosages")
    val dosage: List<Dosage>?,
    @Expose
    @SerializedName("PatientRegistrationId")
    val patientRegId: Long?,
    @Expose
    @SerializedName("OldPrescriptionId")
    var prescriptionId: Long? = null,
)
