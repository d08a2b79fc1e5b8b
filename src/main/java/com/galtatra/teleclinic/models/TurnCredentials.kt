/*
 * Holds TURN credentials parsed from JSON, where password comes from the "credential" key, and
 * implements Parcelable so Android can pass them between components.
 */
package com.galtatra.teleclinic.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TurnCredentials (
    @Expose
    @SerializedName("username")
    val username: String,
    @Expose
    @SerializedName("credential")
    val password: String,
    @Expose
    @SerializedName("expires")
    val expires: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the strings in the same order the private constructor reads them, so changing one
     * order without the other swaps fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.username)
        dest.writeString(this.password)
        dest.writeString(this.expires)
    }

    companion object CREATOR : Parcelable.Creator<TurnCredentials> {
        override fun createFromParcel(parcel: Parcel): TurnCredentials {
            return TurnCredentials(parcel)
        }

        override fun newArray(size: Int): Array<TurnCredentials?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each !! throws NullPointerException if the parcel yields a null string.
     */
    private constructor(`in`: Parcel): this(
        `in`.readString()!!,
        `in`.readString()!!,
        `in`.readString()!!
    )
}
