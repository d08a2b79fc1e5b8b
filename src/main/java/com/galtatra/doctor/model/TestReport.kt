/*
 * Maps one test's report, with a name, the UL and LL numbers, a unit, an untyped ordering value
 * and a list of readings, all of them nullable.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TestReport(
    @Expose
    @SerializedName("Name")
    val name: String?,

    @Expose
    @SerializedName("UL")
    val uL: Float?,

    @Expose
    @SerializedName("LL")
    val lL: Float?,

    @Expose
    @SerializedName("Unit")
    val unit: String?,

    @Expose
    @SerializedName("OrderBy")
    val orderBy: Any?,

    @Expose
    @SerializedName("Values")
    val values: List<Values>?

) {
    /**
     * Each reading pairs its date, kept as raw text rather than parsed, with a float value and a
     * patient registration id.
     */
    data class Values(
        @Expose
        @SerializedName("TestDate")
        val testDate: String,

        @Expose
        @SerializedName("Value")
        val value: Float,

        @Expose
        @SerializedName("PatientRegistrationId")
        val pid: Long
    )
}
