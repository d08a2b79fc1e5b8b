/*
 * Maps an appointment to request-body keys with a caller-given status, sending an empty string
 * when the phone is null.
 */
@file:JvmName("AppointmentRequestKt")

package com.galtatra.doctor.model

fun AppointmentRequest.toBody(status: String): HashMap<String, Any> = hashMapOf(
    "ID" to appointmentId,
    "Status" to status,
    "PatientPhone" to (patientPhone ?: ""),
    "PatientName" to patientName,
    "DateOfAppointment" to appointmentDate,
    "TimeOfAppointment" to appointmentTime,
    "ClinicID" to clinicId,
    "DoctorID" to doctorId
)
