/*
 * Holds a prescription length in days and turns it into a label or an end date.
 */
package com.galtatra.doctor.model

import com.galtatra.doctor.util.DateTime

data class MedicineDuration(
    val duration: Int
) {
    override fun toString(): String {
        // A value of 0 or below reads "Indefinite Time Period", 1 reads "For 1 day" and 3 reads
        // "For 3 days".
        return if (duration < 1) {
            "Indefinite Time Period"
        } else if (duration == 1) {
            "For $duration day"
        } else {
            "For $duration days"
        }
    }

    fun toDate(startDate: String): String? {
        // Only a positive day count is handed to DateTime.format; otherwise the result is null.
        return if (duration > 0) {
            DateTime.format(startDate, duration.toLong())
        } else {
            null
        }
    }
}
