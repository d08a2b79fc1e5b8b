/*
 * Holds one appointment read from JSON through @SerializedName keys and lets it pass between
 * Android components as a Parcelable. writeToParcel writes the ten fields in declaration order,
 * and CREATOR.createFromParcel reads them back positionally in that same order. The result is an
 * equal but separate instance.
 */
package com.galtatra.doctor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null. patientId is bound to the JSON key "PatientRegistrationId", not to a
 * key named after the property.
 */
data class CBVAppointment(
        @Expose
        @SerializedName("AppointmentId")
        val appointmentId: Long,
        @Expose
        @SerializedName("UniqueId")
        val uniqueId: String,
        @Expose
        @SerializedName("DoctorId")
        val doctorId: Long,
        @Expose
        @SerializedName("DoctorName")
        val doctorName: String,
        @Expose
        @SerializedName("PatientRegistrationId")
        val patientId: Long,
        @Expose
        @SerializedName("PatientName")
        val patientName: String,
        @Expose
        @SerializedName("TimeOfAppointment")
        val timeOfAppointment: String,
        @Expose
        @SerializedName("SessionStartTime")
        val sessionStartTime: String,
        @Expose
        @SerializedName("SessionEndTime")
        val sessionEndTime: String,
        @Expose
        @SerializedName("AppointmentStartTime")
        val appointmentStartTime: String
) : Parcelable {
    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Ids are written as longs and all other fields as strings. Each reader call in
     * createFromParcel must use the same type at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(appointmentId)
        parcel.writeString(uniqueId)
        parcel.writeLong(doctorId)
        parcel.writeString(doctorName)
        parcel.writeLong(patientId)
        parcel.writeString(patientName)
        parcel.writeString(timeOfAppointment)
        parcel.writeString(sessionStartTime)
        parcel.writeString(sessionEndTime)
        parcel.writeString(appointmentStartTime)
    }

    /**
     * Android looks up this CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<CBVAppointment> {
        override fun createFromParcel(parcel: Parcel): CBVAppointment {
            // Every string read is asserted non-null with !!, so a null string in any of these
            // positions throws NullPointerException instead of producing an object.
            return CBVAppointment(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        /**
         * Returns an all-null array of the given size.
         */
        override fun newArray(size: Int): Array<CBVAppointment?> {
            return arrayOfNulls(size)
        }
    }
}
