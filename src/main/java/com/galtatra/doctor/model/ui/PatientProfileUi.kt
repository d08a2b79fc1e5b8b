/*
 * Describes one patient-profile section; isExpanded is a var, so it changes in place.
 */
package com.galtatra.doctor.model.ui

data class PatientProfileUi(
    val heading: String,
    val items: List<Pair<String, String>>? = null,
    val medicalRecords: List<Item>? = null,
    var isExpanded: Boolean = false,
    val isClickable: Boolean = false,
    val clickAction: (() -> Unit)? = null,
)
