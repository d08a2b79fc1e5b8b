/*
 * Wraps the TestReport list from "ReportsDataMain" together with the range's firstDate and
 * lastDate, both kept as unparsed strings.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PatientTestReports(

    @Expose
    @SerializedName("ReportsDataMain")
    val reports: List<TestReport>,

    @Expose
    @SerializedName("firstDate")
    val firstDate: String?,

    @Expose
    @SerializedName("lastDate")
    val lastDate: String?
)
