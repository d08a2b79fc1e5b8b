/*
 * Carries a hospital's id, name and optional address, which Gson maps from capitalised JSON keys.
 * It is passed across Android components as a Parcelable whose Creator reads the three fields in
 * the order writeToParcel writes them.
 */
package com.galtatra.doctor.model.clinics

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HospitalLocation(
    @SerializedName("HospitalID")
    val hospitalID: Long,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Address")
    val address: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(hospitalID)
        parcel.writeString(name)
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HospitalLocation> {
        override fun createFromParcel(parcel: Parcel): HospitalLocation {
            // The name is written from a non-null property, so the !! assertion holds for parcels
            // made by writeToParcel.
            return HospitalLocation(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HospitalLocation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HospitalLocation> = Creator()
    }
}
