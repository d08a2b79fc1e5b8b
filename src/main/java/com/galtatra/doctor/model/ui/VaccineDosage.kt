/*
 * Models one vaccine dose that Gson fills from JSON and that Android passes between components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the
 * same order. Each nullable number is preceded by an int marker, 1 or 0, because Parcel has no
 * nullable primitive writes. getDoseStatus turns the numeric status into a display label.
 */
package com.galtatra.doctor.model.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VaccineDosage(
    @Expose
    @SerializedName("id")
    val id: Long,
    @Expose
    @SerializedName("title")
    val title: String,
    @Expose
    @SerializedName("type")
    val type: String?,
    @Expose
    @SerializedName("dosageAmount")
    val dosageAmount: Double?,
    @Expose
    @SerializedName("startDate")
    val startDate: String?,
    @Expose
    @SerializedName("endDate")
    val endDate: String?,
    @Expose
    @SerializedName("flag")
    val flag: String?,
    @Expose
    @SerializedName("status")
    val status: Int?,
    @Expose
    @SerializedName("doseId")
    val doseId: Int?,
    @SerializedName("vaccinationPicName")
    val vaccinationPicName: String? = null,
    @SerializedName("vaccinationDate")
    val vaccinationDate: String? = null,
    @Expose
    @SerializedName("doseDoneDate")
    val doseDoneDate: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the order createFromParcel reads back, so adding or moving a field
     * means the same change there. Nullable strings go straight through writeString, which accepts
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(type)
        // For example, a dosageAmount of 0.5 writes 1 and then 0.5, while null writes only 0, so
        // the reader skips readDouble.
        if (dosageAmount != null) {
            parcel.writeInt(1) // Write 1 if dosageAmount is not null
            parcel.writeDouble(dosageAmount)
        } else {
            parcel.writeInt(0) // Write 0 if dosageAmount is null
        }
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(flag)
        if (status != null) {
            parcel.writeInt(1) // Write 1 if status is not null
            parcel.writeInt(status)
        } else {
            parcel.writeInt(0) // Write 0 if status is null
        }
        if (doseId != null) {
            parcel.writeInt(1) // Write 1 if doseId is not null
            parcel.writeInt(doseId)
        } else {
            parcel.writeInt(0) // Write 0 if doseId is null
        }
        parcel.writeString(vaccinationPicName)
        parcel.writeString(vaccinationDate)
        parcel.writeString(doseDoneDate)
    }

    /**
     * Only status values 0 to 3 have a label, so any other value, or null, yields null. For
     * example, status 3 gives "Today's Dose".
     */
    fun getDoseStatus(): String? {
        return when (status) {
            0 -> "Pending Dose"
            1 -> "Dose Done"
            2 -> "Upcoming Dose"
            3 -> "Today's Dose"
            else -> null
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VaccineDosage> = object : Parcelable.Creator<VaccineDosage> {
            // The title is read with !!, so a parcel holding a null title throws here.
            // writeToParcel always writes the non-null title, so this does not happen for parcels
            // it wrote.
            override fun createFromParcel(parcel: Parcel): VaccineDosage {
                return VaccineDosage(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<VaccineDosage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
