/*
 * Holds one blog entry read from JSON, with each property bound to a JSON key through
 * @SerializedName, and lets it pass between Android components as a Parcelable. writeToParcel
 * writes every field in a fixed order, and CREATOR.createFromParcel reads them back in that same
 * order to rebuild the object. The nullable isActive flag is stored as a presence marker, and only
 * radioValue and expanded can change after construction.
 */
package com.galtatra.doctor.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BlogModel(
    @SerializedName("BlogId")
    val blogId: Long,
    @SerializedName("Description")
    val description: String,
    @SerializedName("Title")
    val title: String,

    @SerializedName("radioValue")
    var radioValue: String?,

    @SerializedName("Type")
    val type: String?,
    @SerializedName("CityName")
    val cityName: String?,
    @SerializedName("CityId")
    val cityId: String?,
    @SerializedName("IsActive")
    val isActive: Boolean?,
    @SerializedName("IsDeleted")
    val isDeleted: String?,
    @SerializedName("DepartmentName")
    val departmentName: String?,
    @SerializedName("DepartmentId")
    val departmentId: String?,
    @SerializedName("DoctorName")

    val doctorName: String?,
    @SerializedName("DoctorId")
    val doctorId: String?,
    @SerializedName("UpdatedOn")
    val updatedOn: String?,

    @SerializedName("expanded")
    var expanded: Boolean = false

) : Parcelable {

    /**
     * A Parcel stores values by position, not by name, so this order must match the reads in
     * createFromParcel exactly. Moving or adding a write on one side only would shift every later
     * field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(blogId)
        parcel.writeString(description)
        parcel.writeString(title)
        parcel.writeString(radioValue)
        parcel.writeString(type)
        parcel.writeString(cityName)
        parcel.writeString(cityId)
        // nullable flag: presence marker followed by the value
        if (isActive != null) {
            // For example, isActive = true writes 1 then 1, and false writes 1 then 0.
            parcel.writeInt(1)
            parcel.writeInt(if (isActive) 1 else 0)
        } else {
            // A null isActive writes only this 0, so the reader sees 0, skips the second int and
            // gets null.
            parcel.writeInt(0)
        }
        parcel.writeString(isDeleted)
        parcel.writeString(departmentName)
        parcel.writeString(departmentId)
        parcel.writeString(doctorName)
        parcel.writeString(doctorId)
        parcel.writeString(updatedOn)
        // The flag goes in as 1 or 0 and is read back as readInt() != 0.
        parcel.writeInt(if (expanded) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable mechanism looks up this CREATOR object to rebuild instances from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BlogModel> {
        override fun createFromParcel(parcel: Parcel): BlogModel {
            // The arguments follow the constructor's order. Description and title are asserted
            // non-null, so a null string read there throws NullPointerException.
            return BlogModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Gives back an array of the requested size with every slot null, for Parcel code that
         * builds typed arrays.
         */
        override fun newArray(size: Int): Array<BlogModel?> {
            return arrayOfNulls(size)
        }
    }
}
