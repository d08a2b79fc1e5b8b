/*
 * Carries a clinic's id, name and address, read from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel writes the long id, then the name, then the address,
 * and the Parcel constructor must read them back in that same order.
 */
package com.galtatra.doctor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ClinicLocation(
        @SerializedName("ClinicID")
        val clinicID: Long,
        @SerializedName("Name")
        val name: String? = null,
        @SerializedName("Address")
        val address: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(clinicID)
        parcel.writeString(name)
        parcel.writeString(address)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by the name CREATOR, and newArray returns null slots that
     * unparcelling then fills.
     */
    companion object CREATOR : Parcelable.Creator<ClinicLocation> {
        override fun createFromParcel(parcel: Parcel): ClinicLocation {
            return ClinicLocation(parcel)
        }

        override fun newArray(size: Int): Array<ClinicLocation?> {
            return arrayOfNulls(size)
        }
    }

}
