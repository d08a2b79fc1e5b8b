/*
 * Display fields for a completed vaccine dose, all kept as plain strings.
 */
package com.galtatra.doctor.model.ui

data class DoseDoneUi(
    val vaccineName : String,
    val title : String,
    val image : String,
    val date : String
)
