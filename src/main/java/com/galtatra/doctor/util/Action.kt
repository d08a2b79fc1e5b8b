/*
 * Action name constants for dashboard and patient-profile refreshes and profile-update events.
 */
package com.galtatra.doctor.util

const val ACTION_REFRESH_DASHBOARD = "com.galtatra.doctor.action.refresh.dashboard"
const val ACTION_PROFILE_UPDATED = "com.galtatra.doctor.action.profile.updated"
const val ACTION_REFRESH_PATIENT_PROFILE = "com.galtatra.doctor.action.refresh.patient_profile"
