/*
 * Represents a clinic or hospital with contact details, an optional slot list and a mutable
 * expandable flag, and implements Parcelable by hand. writeToParcel and the private Parcel
 * constructor must handle the same fields in the same order, or every later field is read from the
 * wrong position. Android rebuilds instances through the Creator held in CREATOR.
 */
package com.galtatra.doctor.model.clinics

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClinicHospitalUi(
    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String,

    @SerializedName("address")
    val address: String?,

    @SerializedName("city")
    val city: String?,

    @SerializedName("phoneNumber")
    val phoneNumber: String?,

    @SerializedName("slots")
    val slots: List<SlotDetail>?,

    @SerializedName("expandable")
    var expandable: Boolean = false
): Parcelable{
    /**
     * Reads fields in the order writeToParcel wrote them; name is forced non-null with !!, so a
     * null name in the parcel throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // Slot count followed by each slot, mirroring writeToParcel
            val size = parcel.readInt()
            ArrayList<SlotDetail>(size).apply {
                repeat(size) { add(SlotDetail.CREATOR.createFromParcel(parcel)) }
            }
        } else {
            null
        },
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(phoneNumber)
        // A leading 1 or 0 marks whether slots is present, so null and empty stay distinct: null
        // writes only 0, while an empty list writes 1 and then 0.
        if (slots != null) {
            parcel.writeInt(1)
            parcel.writeInt(slots.size)
            slots.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        // The flag is stored as 1 or 0 and read back by comparing it with zero.
        parcel.writeInt(if (expandable) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ClinicHospitalUi> {
        override fun createFromParcel(parcel: Parcel) =
            ClinicHospitalUi(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ClinicHospitalUi>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClinicHospitalUi> = Creator()
    }
}
