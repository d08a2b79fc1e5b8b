/*
 * Describes a clinic with optional contact fields and an optional slot list, using the same parcel
 * layout as Hospital. That layout is five scalar fields, then a presence flag, a count and the
 * nested SlotDetail records. The properties carry no SerializedName annotations, so Gson's default
 * naming uses the property names as JSON keys.
 */
package com.galtatra.doctor.model.clinics

import android.os.Parcel
import android.os.Parcelable

data class Result(
    val clinicId: Long,
    val clinicName: String,
    val clinicAddress: String?,
    val clinicCity: String?,
    val clinicPhoneNumber: String?,
    val slotDetail: List<SlotDetail>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(clinicId)
        parcel.writeString(clinicName)
        parcel.writeString(clinicAddress)
        parcel.writeString(clinicCity)
        parcel.writeString(clinicPhoneNumber)
        slotDetail?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { slotDetail ->
                slotDetail.writeToParcel(parcel, 0)
            }
        } ?: parcel.writeInt(0)
    }

    class Creator : Parcelable.Creator<Result> {
        override fun createFromParcel(parcel: Parcel): Result {
            // Arguments are evaluated left to right, so the presence flag is read before the
            // count; a zero flag means no count was written and none is read.
            return Result(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    (0 until parcel.readInt()).map {
                        // Each call consumes exactly one SlotDetail's fields, leaving the parcel
                        // positioned at the next record.
                        SlotDetail.CREATOR.createFromParcel(parcel)
                    }
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<Result?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Result> = Creator()
    }
}
