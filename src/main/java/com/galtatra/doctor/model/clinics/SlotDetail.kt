/*
 * Describes one bookable time window: an id, start and end timings as strings, a duration and
 * optional week-off day names, which SlotDetailKt maps to short day names. It is parcelled field
 * by field, both on its own and nested inside Hospital and Result parcels.
 */
package com.galtatra.doctor.model.clinics

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SlotDetail(
    @Expose
    @SerializedName("slotId")
    val slotId: Long,
    @Expose
    @SerializedName("endTiming")
    val endTiming: String,
    @Expose
    @SerializedName("slotDuration")
    val slotDuration: Int,
    @Expose
    @SerializedName("startTiming")
    val startTiming: String,
    @SerializedName("weekoffdays")
    val weekOffDays: List<String>?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(slotId)
        parcel.writeString(endTiming)
        parcel.writeInt(slotDuration)
        parcel.writeString(startTiming)
        // writeStringList records a null list as length -1, which createStringArrayList turns back
        // into null, so a missing list stays null after the round trip.
        parcel.writeStringList(weekOffDays)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SlotDetail> {
        override fun createFromParcel(parcel: Parcel): SlotDetail {
            return SlotDetail(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<SlotDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SlotDetail> = Creator()
    }
}
