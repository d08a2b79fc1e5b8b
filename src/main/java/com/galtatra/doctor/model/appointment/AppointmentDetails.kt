/*
 * Holds one appointment record that Gson maps from the JSON keys in the SerializedName
 * annotations, and that Android passes between components as a Parcelable. Helper members derive a
 * clinic-or-hospital id and parse the appointment date into a Calendar. They also decide, from the
 * status, the reschedule flag and the date, whether rescheduling or adding a prescription is
 * allowed. writeToParcel and Creator.createFromParcel share one field order and one null-flag
 * encoding, so a change to either must be made in both.
 */
package com.galtatra.doctor.model.appointment

import android.os.Parcel
import android.os.Parcelable
import com.galtatra.doctor.util.DateTime
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class AppointmentDetails(
    @SerializedName("clinicId")
    @Expose
    var clinicId: Long?,

    @SerializedName("doctorId")
    @Expose
    var doctorId: Long,

    @SerializedName("slotId")
    @Expose
    var slotId: Long,

    @SerializedName("appId")
    @Expose
    var appointmentId: Long? = null,

    @SerializedName("clinicPhone")
    @Expose
    var clinicPhone: String? = null,

    @SerializedName("clinicEmail")
    @Expose
    var clinicEmail: String? = null,

    @SerializedName("doctorPhone")
    @Expose
    var doctorPhone: String? = null,

    @SerializedName("doctorEmail")
    @Expose
    var doctorEmail: String? = null,

    @SerializedName("patientId")
    @Expose
    var patientId: Int? = null,

    @SerializedName("patientName")
    @Expose
    var patientName: String? = null,

    @SerializedName("dateOfAppointment")
    @Expose
    var dateOfAppointment: String? = null,

    @SerializedName("clinicName")
    @Expose
    var clinicName: String? = null,

    @SerializedName("patientPhone")
    @Expose
    var patientPhone: String? = null,

    @SerializedName("doctorName")
    @Expose
    var doctorName: String? = null,

    @SerializedName("timeOfAppointment")
    @Expose
    var timeOfAppointment: String? = null,

    @SerializedName("status")
    @Expose
    var status: String? = null,

    @SerializedName("patientRegistrationId")
    @Expose
    var patientRegId: Long? = null,

    @SerializedName("patinetPhone")
    @Expose
    var patinetPhone: String? = null,

    @SerializedName("CanReshedule")
    @Expose
    var canReschedule: Boolean? = null,

    @SerializedName("hospitalId")
    @Expose
    var hospitalId: Long? = null,

    @SerializedName("followupId")
    @Expose
    var followupId: Long? = null
) : Parcelable {
    // Not part of equals/hashCode/copy and not written to the parcel
    @SerializedName("onlineStatus")
    @Expose
    var isPatientOnline: Boolean = false

    // Prefers clinicId and falls back to hospitalId, so the result is null only when both are
    // null; for example, clinicId null and hospitalId 7 gives 7.
    val clinicHospitalId: Long?
        get() = if (clinicId != null) clinicId else hospitalId

    fun canRescheduleAppointment(): Boolean {
        // A null status becomes an empty string, which matches neither entry, and the match is
        // case-sensitive; canReschedule must be exactly true, so null counts as false. For
        // example, status Reschedule with canReschedule true gives true, and with null it gives
        // false.
        return arrayOf("New Appointment", "Reschedule").contains(status ?: "") && (canReschedule == true)
    }

    fun canAddPrescription(): Boolean {
        // contains with a null status returns false, and the status match here is case-sensitive.
        val canAddPrescription = arrayOf("New Appointment", "Reschedule", "Followup").contains(status)
        val appointmentDate = dateOfAppointment?.let { DateTime.formatDateTime(it, "yyyy-MM-dd") }
        // A missing date, or one the helper turns into null or empty text, returns false before
        // the day checks run, whatever the status.
        if (appointmentDate.isNullOrEmpty()) return false
        // Returns true only when the reformatted date passes one of the three DateTime day checks
        // and the status is in the list.
        return ((DateTime.isToday(appointmentDate) || DateTime.isTomorrow(appointmentDate) || DateTime.isYesterday(appointmentDate)) && canAddPrescription)
    }

    fun dateOfAppointment(): Calendar? {
        // Parses the raw string with the full date-time pattern, whereas canAddPrescription
        // reformats it to a date only; a null field gives null.
        return dateOfAppointment?.let { DateTime.parseAsCalendar(it, "yyyy-MM-dd'T'HH:mm:ss") }
    }

    override fun toString(): String {
        return patientName ?: ""
    }

    // Each nullable number is written as a presence int, either 1 followed by the value or just 0,
    // while strings go straight through writeString. isPatientOnline is not written, so it reads
    // back as false. For example, canReschedule false writes 1 then 0, and null writes just 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        clinicId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        parcel.writeLong(doctorId); parcel.writeLong(slotId)
        appointmentId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        parcel.writeString(clinicPhone); parcel.writeString(clinicEmail); parcel.writeString(doctorPhone); parcel.writeString(doctorEmail)
        patientId?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeString(patientName)
        parcel.writeString(dateOfAppointment)
        parcel.writeString(clinicName)
        parcel.writeString(patientPhone)
        parcel.writeString(doctorName)
        parcel.writeString(timeOfAppointment)
        parcel.writeString(status)
        patientRegId?.let { parcel.writeInt(1); parcel.writeLong(it) } ?: parcel.writeInt(0)
        parcel.writeString(patinetPhone)
        canReschedule?.let { parcel.writeInt(1); if (it) parcel.writeInt(1) else parcel.writeInt(0) } ?: parcel.writeInt(0)
        hospitalId?.let {
            parcel.writeInt(1); parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        followupId?.let {
            parcel.writeInt(1); parcel.writeLong(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AppointmentDetails> {
        override fun createFromParcel(input: Parcel): AppointmentDetails {
            // Kotlin evaluates named arguments in the order they are written, so this listing
            // order, not the constructor's order, must match writeToParcel exactly, or every later
            // read is shifted.
            return AppointmentDetails(
                clinicId = if (input.readInt() != 0) input.readLong() else null,
                doctorId = input.readLong(),
                slotId = input.readLong(),
                appointmentId = if (input.readInt() != 0) input.readLong() else null,
                clinicPhone = input.readString(),
                clinicEmail = input.readString(),
                doctorPhone = input.readString(),
                doctorEmail = input.readString(),
                patientId = if (input.readInt() != 0) input.readInt() else null,
                patientName = input.readString(),
                dateOfAppointment = input.readString(),
                clinicName = input.readString(),
                patientPhone = input.readString(),
                doctorName = input.readString(),
                timeOfAppointment = input.readString(),
                status = input.readString(),
                patientRegId = if (input.readInt() != 0) input.readLong() else null,
                patinetPhone = input.readString(),
                canReschedule = if (input.readInt() != 0) input.readInt() != 0 else null,
                hospitalId = if (input.readInt() != 0) input.readLong() else null,
                followupId = if (input.readInt() != 0) input.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<AppointmentDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable machinery looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AppointmentDetails> = Creator()
    }
}
