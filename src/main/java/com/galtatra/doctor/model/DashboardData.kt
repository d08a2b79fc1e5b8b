/*
 * Carries the dashboard's summary counts and its associated clinics, all nullable so that missing
 * JSON keys leave them null.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "apptPerDayCount" maps to the differently spelled aptPerDayCount.
 */
data class DashboardData(
    @SerializedName("apptPerDayCount")
    val aptPerDayCount: Long?,
    @SerializedName("clinicsAssociatedCount")
    val clinicsAssociatedCount: Long?,
    @SerializedName("totalAppointmentsCount")
    val totalAppointmentsCount: Long?,
    @SerializedName("totalPatientsCount")
    val totalPatientsCount: Long?,
    @SerializedName("clinicsAssociated")
    val ClinicsAssociated: List<ClinicsAssociated>?
)
