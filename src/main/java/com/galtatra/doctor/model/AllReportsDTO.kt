/*
 * Gson model of one test result with its date, test and transaction ids, group status, documents
 * and an optional numeric value.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.SerializedName

/**
 * Kotlin names differ from the keys OutputDocumet and Outputvalue, so properties can be renamed
 * without changing the JSON.
 */
data class AllReportsDTO(
    @SerializedName("GroupTestStatus")    val groupTestStatus: Boolean,
    @SerializedName("OutputDocumet")      val outputDocument: List<String>,
    @SerializedName("Outputvalue")        val outputValue: Double? = null,
    @SerializedName("TestDate")           val testDate: String,
    @SerializedName("TestId")             val testId: Long,
    @SerializedName("TestName")           val testName: String,
    @SerializedName("TestTransactionId")  val testTransactionId: Long
)
