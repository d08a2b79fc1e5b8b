/*
 * Holds one lab test result, filled from JSON by Gson using the SerializedName keys, and passes it
 * between Android components as a Parcelable. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them. CREATOR is what Android calls to rebuild instances from a
 * Parcel.
 */
package com.galtatra.doctor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LabReport(
   @SerializedName("GroupTestNAme")
   val groupTestNAme: String,
   @SerializedName("ReportStatus")
   val reportStatus: Boolean? = null,
   @SerializedName("ReportSummary")
   val reportSummary: String? = null,
   @SerializedName("TestDate")
   val testDate: String,
   @SerializedName("TestId")
   val testId: Long,
   @SerializedName("TestName")
   val testName: String,
   @SerializedName("Value")
   val value: Double
): Parcelable{
    /**
     * Mirrors writeToParcel field by field; the three !! reads throw if the parcel holds null
     * where a non-null string is expected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        // A presence flag precedes the nullable report status
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupTestNAme)
        // The Boolean? is written as a presence flag and then the value, so false becomes 1 then
        // 0, and null becomes a single 0 that the reader does not follow with a second int.
        if (reportStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (reportStatus) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // Only reportSummary may be null here; writeString accepts null and readString returns it.
        parcel.writeString(reportSummary)
        parcel.writeString(testDate)
        parcel.writeLong(testId)
        parcel.writeString(testName)
        parcel.writeDouble(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LabReport> {
        override fun createFromParcel(parcel: Parcel): LabReport {
            return LabReport(parcel)
        }

        override fun newArray(size: Int): Array<LabReport?> {
            return arrayOfNulls(size)
        }
    }
}
