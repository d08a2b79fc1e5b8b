/*
 * Holds one display row of a patient report list, with optional summary and status fields.
 */
package com.galtatra.doctor.model.ui

data class PatientReportUi(
    val id: Long,
    val testName: String,
    val patientName: String,
    val testDate: String,
    val documentName: String,
    val patientPhoneNo: String,
    val relation: String,
    val bloodGroup: String,
    val gender: String,
    val reportSummary: String? = null,
    val testStatus: String? = null,
    val type: Int = CONTENT
) {
    /**
     * Values for type; a row built without an explicit type is CONTENT.
     */
    companion object {
        const val HEADING = 1
        const val CONTENT = 2
    }
}
