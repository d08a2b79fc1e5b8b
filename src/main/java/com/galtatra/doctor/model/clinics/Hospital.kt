/*
 * Holds a hospital's identity, contact fields and optional slots, filled by Gson from the
 * SerializedName keys and sent between Android components as a Parcelable. writeToParcel writes
 * the fields in a fixed order and nests each SlotDetail's own writeToParcel. Creator reads them
 * back in that same order, so the two must change together.
 */
package com.galtatra.doctor.model.clinics

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Hospital(
    @SerializedName("hospitalId")
    val hospitalId: Long,
    @SerializedName("hospitalName")
    val hospitalName: String,
    @SerializedName("hospitalAddress")
    val hospitalAddress: String?,
    @SerializedName("hospitalCity")
    val hospitalCity: String?,
    @SerializedName("hospitalPhoneNumber")
    val hospitalPhoneNumber: String?,
    @SerializedName("slots")
    val slots: List<SlotDetail>?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(hospitalId)
        parcel.writeString(hospitalName)
        parcel.writeString(hospitalAddress)
        parcel.writeString(hospitalCity)
        parcel.writeString(hospitalPhoneNumber)
        // A leading 1 or 0 keeps null apart from an empty list: two slots write 1, then 2, then
        // both slot records; an empty list writes 1, 0 and reads back as an empty list; null
        // writes only 0.
        slots?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { slotDetail ->
                slotDetail.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Hospital> {
        override fun createFromParcel(parcel: Parcel): Hospital {
            // Kotlin evaluates arguments left to right, so the presence flag is read before the
            // count, matching the write order.
            return Hospital(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    (0 until parcel.readInt()).map {
                        SlotDetail.CREATOR.createFromParcel(parcel)
                    }
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<Hospital?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the platform looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Hospital> = Creator()
    }
}
