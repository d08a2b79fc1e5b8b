/*
 * A labelled series of Entry points with an optional description.
 */
package com.galtatra.doctor.model.ui

data class Chart(
    val chartLabel : String,
    val entries : List<Entry>,
    val description: String?=null)
