@file:JvmName("SlotDetailKt")

package com.galtatra.doctor.model.clinics

/**
 * Maps each day of [SlotDetail.weekOffDays] to its three-letter name, as in the `EEE` date pattern.
 * Unknown days become empty strings.
 */
fun SlotDetail.weekOffDaysAsEEE(): List<String> {
    // A null weekOffDays gives an empty list.
    return weekOffDays?.map { dayMapperOrEmpty(it) } ?: emptyList()
}

/**
 * Unknown names become "" instead of throwing, so the output keeps one entry per input day.
 */
private fun dayMapperOrEmpty(day: String): String {
    return try {
        dayMapper(day)
    } catch (_: Exception) {
        ""
    }
}

/**
 * Matching is exact and case-sensitive, so "monday" throws IllegalStateException.
 */
fun dayMapper(day: String): String {
    return when (day) {
        "Monday" -> "Mon"
        "Tuesday" -> "Tue"
        "Wednesday" -> "Wed"
        "Thursday" -> "Thu"
        "Friday" -> "Fri"
        "Saturday" -> "Sat"
        "Sunday" -> "Sun"
        else -> throw IllegalStateException("Unexpected value $day")
    }
}
