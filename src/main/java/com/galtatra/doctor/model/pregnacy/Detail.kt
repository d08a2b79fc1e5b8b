/*
 * Holds one doctor's recommendation for a patient in a given week, mapped by Gson from the JSON
 * keys shown, and copies its seven fields into a Parcel and back. createFromParcel reads the
 * fields in the same order writeToParcel writes them. Kotlin evaluates the named arguments in the
 * order they are written, which keeps each read lined up with its write.
 */
package com.galtatra.doctor.model.pregnacy

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Detail (

@SerializedName("Description") val description : String? = null,
@SerializedName("DoctorId") val doctorId : Long,
@SerializedName("DoctorName") val doctorName : String,
@SerializedName("PatientRegistrationId") val patientRegistrationId : Long,
@SerializedName("RecomendationType") val recommendationType : String?,
@SerializedName("Title") val title : String? = null,
@SerializedName("WeekNo") val weekNo : Int) : Parcelable {

override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeLong(doctorId)
        // The read side applies !! to doctorName, so a null string in this slot makes
        // createFromParcel throw a NullPointerException.
        parcel.writeString(doctorName)
        parcel.writeLong(patientRegistrationId)
        parcel.writeString(recommendationType)
        parcel.writeString(title)
        parcel.writeInt(weekNo)
}

override fun describeContents(): Int {
        return 0
}

companion object CREATOR : Parcelable.Creator<Detail> {
        override fun createFromParcel(parcel: Parcel): Detail {
                // Each read consumes the next value in the parcel. Reordering two arguments of the
                // same type, such as doctorId and patientRegistrationId, would silently swap their
                // values instead of failing.
                return Detail(
                        description = parcel.readString(),doctorId = parcel.readLong(),
                                doctorName = parcel.readString()!!,patientRegistrationId =  parcel.readLong() ,
                        recommendationType = parcel.readString(),title = parcel.readString(),weekNo =  parcel.readInt()
                )
        }

        override fun newArray(size: Int): Array<Detail?> {
                return arrayOfNulls(size)
        }
}
}
