/*
 * Holds one patient test report, with its attached documents, as Gson reads it from JSON.
 * @Parcelize generates the Parcelable code, so a whole report can travel in an Intent or Bundle.
 * Every key is marked @Expose, so a Gson that skips unexposed fields still maps them all.
 */
package com.galtatra.doctor.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property type must be parcelable, so PatientDocument must be Parcelable as well. The
 * "BloodGroup" key holds the numeric id (bloodGroupId), and "BloodGroupName" holds the text
 * (bloodGroup).
 */
@Parcelize
data class PatientReport(

    @Expose
    @SerializedName("DocumentedReportID")
    val id: Long,

    @Expose
    @SerializedName("TestID")
    val testId: String?,

    @Expose
    @SerializedName("TestName")
    val testName: String?,

    @Expose
    @SerializedName("PatientName")
    val patientName: String?,

    @Expose
    @SerializedName("TestDate")
    val testDate: String?,

    @Expose
    @SerializedName("Documents")
    val documents: List<PatientDocument>?,

    @Expose
    @SerializedName("GroupName")
    val groupName: String?,

    @Expose
    @SerializedName("PatientPhoneNo")
    val patientPhoneNo: String?,

    @Expose
    @SerializedName("Relation")
    val relation: String?,

    @Expose
    @SerializedName("BloodGroup")
    val bloodGroupId: Long?,

    @Expose
    @SerializedName("BloodGroupName")
    val bloodGroup: String?,

    @Expose
    @SerializedName("Gender")
    val gender: String?,

    @Expose
    @SerializedName("ReportSummary")
    val reportSummary: String?,

    @Expose
    @SerializedName("TestStatusID")
    val testStatusId: String?,

    @Expose
    @SerializedName("TestStatus")
    val testStatus: String?,

    @Expose
    @SerializedName("ReadingTypeId")
    val readingTypeId: String?,

    @Expose
    @SerializedName("TestTypeId")
    val testTypeId: String?,

    @Expose
    @SerializedName("isVital")
    val isVital: String?,

    @Expose
    @SerializedName("ValidityIn")
    val validityIn: String?,

    @Expose
    @SerializedName("Validity")
    val validity: String?,

    @Expose
    @SerializedName("CountDocs")
    val countDocs: Long

): Parcelable
