/*
 * Holds one doctor's week-by-week recommendations, which Gson fills using the SerializedName keys,
 * and carries them between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order: id, name, a presence
 * flag for the week list, its size and items, then expanded stored as an int.
 */
package com.galtatra.doctor.model.pregnacy

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Recommendation(

    @SerializedName("DoctorId")
    val doctorId: Long,

    @SerializedName("DoctorName")
    val doctorName: String?,

    @SerializedName("listByWeek")
    val listByWeek: List<ByWeek>?,

    @SerializedName("expanded")
    var expanded: Boolean = false

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(doctorId)
        parcel.writeString(doctorName)
        // Presence flag, then size and items
        if (listByWeek != null) {
            // Writing 1 or 0 first lets the reader restore a null list as null rather than as an
            // empty list.
            parcel.writeInt(1)
            parcel.writeInt(listByWeek.size)
            for (week in listByWeek) {
                // Each ByWeek writes itself inline, so ByWeek's reader must consume exactly what
                // it writes here.
                week.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (expanded) 1 else 0)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Recommendation> = Creator()
    }

    class Creator() : Parcelable.Creator<Recommendation> {


        override fun createFromParcel(parcel: Parcel): Recommendation {
            val doctorId = parcel.readLong()
            val doctorName = parcel.readString()
            val listByWeek = if (parcel.readInt() != 0) {
                var size = parcel.readInt()
                val list = ArrayList<ByWeek>(size)
                // Counts down from the written size; for example, size 3 reads three ByWeek
                // entries.
                while (size != 0) {
                    list.add(ByWeek.CREATOR.createFromParcel(parcel))
                    size--
                }
                list
            } else {
                null
            }
            // Any nonzero int reads as true, which matches the 1 or 0 written by writeToParcel.
            val expanded = parcel.readInt() != 0
            return Recommendation(doctorId, doctorName, listByWeek, expanded)
        }

        override fun newArray(size: Int): Array<Recommendation?> {
            return arrayOfNulls(size)

        }

    }
    override fun describeContents(): Int {
        return 0
    }
}
