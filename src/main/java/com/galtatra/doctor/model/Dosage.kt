/*
 * Holds one medicine dosage entry that Gson maps from JSON keys such as DoseForm and DosageTxt.
 * The numeric ids for form, route, unit and intake order come paired with their display names.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only intakeOrderId and endDate are nullable, and form is the only mutable property. The start
 * date, end date and dose time stay as raw strings and are not parsed here.
 */
data class Dosage(
    @SerializedName("DoseForm")
    @Expose
    var form : Long,
    @SerializedName("MedicinesId")
    @Expose
    val medicinesId : String,
    @SerializedName("DosageTxt")
    @Expose
    val dosageAmount : String,
    @SerializedName("IntakeOrderId")
    @Expose
    val intakeOrderId : Long?,
    @SerializedName("RoutedAdmin")
    @Expose
    val routedAdmin : Long,
    @SerializedName("DosageUnit")
    @Expose
    val unit : Long,
    @SerializedName("MedicineStartDate")
    @Expose
    val startDate : String,
    @SerializedName("MedicineEndDate")
    @Expose
    val endDate : String?,
    @SerializedName("DoseTime")
    @Expose
    val time : String,
    @SerializedName("MedicinesName")
    @Expose
    val medName : String,
    @SerializedName("IntakeOrderName")
    @Expose
    val intakeOrderName : String,
    @SerializedName("RoutedAdminName")
    @Expose
    val routedAdminName : String,
    @SerializedName("DoseFormName")
    @Expose
    val doseFormName : String,
    @SerializedName("DosageUnitName")
    @Expose
    val dosageUnitName : String,

)
