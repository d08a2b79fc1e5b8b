/*
 * Describes one patient document with its Gson key bindings and makes it Parcelable, so it can be
 * passed through a Parcel between Android components. writeToParcel and createFromParcel must
 * agree on order: id as a long, then testGroupId, fileName and testStatus as strings.
 */
package com.galtatra.doctor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PatientDocument(
    @Expose
    @SerializedName("DocumentID")
    val id: Long,

    @Expose
    @SerializedName("TestGroupId")
    val testGroupId: String?,

    @Expose
    @SerializedName("fileName")
    val fileName: String?,

    @Expose
    @SerializedName("TestStatus")
    val testStatus: String?,
) : Parcelable {

    /**
     * This sequence is the parcel layout, so adding or reordering a field means changing
     * createFromParcel the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(testGroupId)
        parcel.writeString(fileName)
        parcel.writeString(testStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the framework finds the Parcelable.Creator it requires.
     */
    companion object CREATOR : Parcelable.Creator<PatientDocument> {
        /**
         * Null strings written by writeString come back as null from readString.
         */
        override fun createFromParcel(parcel: Parcel): PatientDocument {
            return PatientDocument(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PatientDocument?> {
            return arrayOfNulls(size)
        }
    }
}
