package com.galtatra.doctor.util

import java.util.Calendar

/**
 * Yields each day from start to end inclusive. The caller's startDate object itself is advanced,
 * and stepDays must be positive or hasNext never turns false.
 */
class DateIterator(
    startDate: Calendar, private val endDateInclusive: Calendar,
    private val stepDays: Int = 1
) : Iterator<Calendar> {

    private var currentDate = startDate

    override fun hasNext(): Boolean {
        return currentDate <= endDateInclusive
    }

    override fun next(): Calendar {
        // Calendar is mutable, so keep a copy of the value before stepping
        val next = currentDate.clone() as Calendar
        currentDate.add(Calendar.DATE, stepDays)
        return next
    }
}
