/*
 * Request body that names the clinic to delete by its string id.
 */
package com.galtatra.doctor.model

data class DeleteClinicRequest(
    val ClinicId: String
)
