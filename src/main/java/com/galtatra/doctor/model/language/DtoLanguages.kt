/*
 * Holds one language entry read from JSON and makes it Parcelable so it can be passed through
 * Android Parcels. A Parcel stores values by position, so writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order and with the same types.
 * Adding or reordering a constructor property means changing both methods together. The mutable
 * expanded flag is written into the parcel as well, so its value survives the round trip.
 */
package com.galtatra.doctor.model.language

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DtoLanguages(
    @SerializedName("LanguageMappingId")
    val languageMappingId: Int,
    @SerializedName("RoleName")
    val roleName: String?,

    @SerializedName("PatientRegistrationId")
    val patientRegistrationId: String?,

    @SerializedName("UserId")
    val userId: String?,
    @SerializedName("LanguageId")
    val languageId: Long,
    @SerializedName("LanguageName")
    val languageName: String,

    @SerializedName("SpeakingLevelId")
    val speakingLevelId: Int,

    @SerializedName("SpeakingLevelName")
    val speakingLevelName: String?,

    @SerializedName("ReadingLevelId")
    val readingLevelId: Int,

    @SerializedName("ReadingLevelName")
    val readingLevelName: String?,

    @SerializedName("WrittingLevelId")
    val writtingLevelId: Int,

    @SerializedName("WrittingLevelName")
    val writtingLevelName: String?,

    @SerializedName("IsSpoken")
    val isSpoken: Boolean,
    @SerializedName("IsRead")
    val isRead: Boolean,
    @SerializedName("IsWrite")
    val isWrite: Boolean,

    @Expose
    @SerializedName("expanded")
    var expanded: Boolean = false
) : Parcelable{

    /**
     * Booleans are written as ints, 1 for true and 0 for false, because createFromParcel reads
     * each one back as readInt() != 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(languageMappingId)
        parcel.writeString(roleName)
        parcel.writeString(patientRegistrationId)
        parcel.writeString(userId)
        parcel.writeLong(languageId)
        parcel.writeString(languageName)
        parcel.writeInt(speakingLevelId)
        parcel.writeString(speakingLevelName)
        parcel.writeInt(readingLevelId)
        parcel.writeString(readingLevelName)
        parcel.writeInt(writtingLevelId)
        parcel.writeString(writtingLevelName)
        parcel.writeInt(if (isSpoken) 1 else 0)
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeInt(if (isWrite) 1 else 0)
        parcel.writeInt(if (expanded) 1 else 0)
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DtoLanguages> {
        override fun createFromParcel(parcel: Parcel): DtoLanguages {
            return DtoLanguages(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns size null slots, e.g. newArray(3) gives [null, null, null].
         */
        override fun newArray(size: Int): Array<DtoLanguages?> {
            return arrayOfNulls(size)
        }
    }
}
