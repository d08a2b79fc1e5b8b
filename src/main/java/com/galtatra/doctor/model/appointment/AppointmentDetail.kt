/*
 * Holds one appointment as a flat record that Gson maps from JSON. SerializedName ties each
 * property to its exact JSON key, so renaming a Kotlin property keeps the mapping, but changing a
 * key string breaks it. The numeric ids stay nullable and accept any value, while the string
 * properties have setters that throw on null.
 */
package com.galtatra.doctor.model.appointment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppointmentDetail {
    /**
     * Key casing differs between fields, as with "t1Id" and "ClinicID", so each key must match the
     * payload exactly.
     */
    @SerializedName("t1Id")
    @Expose
    var t1Id: Int? = null

    @SerializedName("ClinicID")
    @Expose
    var clinicID: Int? = null

    @SerializedName("DoctorId")
    @Expose
    var doctorId: Int? = null

    // Text fields read back null until Gson or a setter fills them, but never accept null.
    @SerializedName("DateOfAppointment")
    @Expose
    var dateOfAppointment: String? = null
        set(value) {
            // Passing null throws NullPointerException before the field is assigned, so the
            // previous value stays.
            field = value!!
        }

    @SerializedName("PatientName")
    @Expose
    var patientName: String? = null
        set(value) {
            field = value!!
        }

    @SerializedName("DoctorName")
    @Expose
    var doctorName: String? = null
        set(value) {
            field = value!!
        }

    @SerializedName("ClinicName")
    @Expose
    var clinicName: String? = null
        set(value) {
            field = value!!
        }

    @SerializedName("TimeOfAppointment")
    @Expose
    var timeOfAppointment: String? = null
        set(value) {
            field = value!!
        }

    @SerializedName("status")
    @Expose
    var status: String? = null
        set(value) {
            field = value!!
        }

    @SerializedName("t2Id")
    @Expose
    var t2Id: Int? = null

    @SerializedName("PhoneNo")
    @Expose
    var phoneNo: String? = null
        set(value) {
            field = value!!
        }

    @SerializedName("Email")
    @Expose
    var email: String? = null
        set(value) {
            field = value!!
        }

    @SerializedName("PatientId")
    @Expose
    var patientId: Int? = null
}
