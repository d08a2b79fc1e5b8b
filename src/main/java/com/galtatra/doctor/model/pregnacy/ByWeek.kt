/*
 * Represents one pregnancy week, holding that week's list of Detail entries as parsed by Gson from
 * the "ListOf" and "WeekNo" keys, and lets it travel in an Android Parcel. writeToParcel writes a
 * presence flag, then the list size, then each Detail in turn, and finally the week number.
 * createFromParcel must read these values back in exactly that order.
 */
package com.galtatra.doctor.model.pregnacy

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ByWeek (

@SerializedName("ListOf") val details : List<Detail>? = null,

@SerializedName("WeekNo") val weekNo : Int) : Parcelable {

override fun writeToParcel(parcel: Parcel, flags: Int) {
// 1 marks a present list, 0 a null one
if (details != null) {
parcel.writeInt(1)
// The size goes before the elements so the reader knows how many Details to read. For example, two
// details produce 1, 2, detail, detail, weekNo.
parcel.writeInt(details.size)
    for (it in details) {
    it.writeToParcel(parcel, 0)
    }
}else{
parcel.writeInt(0)
}
parcel.writeInt(weekNo)
}

override fun describeContents(): Int {
return 0
}

    companion object CREATOR : Parcelable.Creator<ByWeek> {
        override fun createFromParcel(parcel: Parcel): ByWeek {
            var list : List<Detail>?
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = java.util.ArrayList<Detail>(size).also { list ->
                    repeat(size) {
                        list.add(Detail.createFromParcel(parcel))
                    }
                }
            }else{
                list = null
            }
            // weekNo is read only after the whole list has been consumed, which matches the write
            // order.
            return ByWeek(
            details = list,weekNo = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ByWeek?> {
            return arrayOfNulls(size)
        }
    }
}
