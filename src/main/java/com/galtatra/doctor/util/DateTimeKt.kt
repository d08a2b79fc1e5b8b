/*
 * Candidate input patterns, tried in order by the DateTime parsing helpers.
 */
package com.galtatra.doctor.util

internal val dateFormats = listOf("yyyy-MM-dd", "yyyy/MM/dd", "yyyy/M/d", "dd-MM-yyyy")
internal val timeFormats = listOf("HH:mm", "h:mm a", "hh:mm a", "HH:mm:ss")
