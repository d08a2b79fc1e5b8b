/*
 * Pairs the summary DashboardData with per-clinic appointment groupings from
 * "groupby_Clinic_Appointment_Details".
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.SerializedName

data class DashboardDetails(
    @SerializedName("DashboardData")
    val dashboardData: DashboardData?,
    @SerializedName("groupby_Clinic_Appointment_Details")
    val clinicDetails: List<GroupByClinicAppointmentDetails>?
)
