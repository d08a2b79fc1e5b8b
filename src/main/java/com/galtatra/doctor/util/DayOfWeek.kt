/*
 * Maps an Int day number, wrapped in an inline value class, to ThreeTen's DayOfWeek and back, with
 * 0 as Sunday through 6 as Saturday.
 */
package com.galtatra.doctor.util

import org.threeten.bp.DayOfWeek as LocalDayOfWeek

@JvmInline
value class DayOfWeek(val value: Int)

// Day numbers run from 0 (Sunday) to 6 (Saturday)
val DAYS_OF_WEEK_RANGE = 0..6

/**
 * Any value outside 0..6 throws IllegalStateException; toLocalDayOfWeekOrNull gives null instead.
 */
fun DayOfWeek.toLocalDayOfWeek(): LocalDayOfWeek = when (value) {
    0 -> LocalDayOfWeek.SUNDAY
    1 -> LocalDayOfWeek.MONDAY
    2 -> LocalDayOfWeek.TUESDAY
    3 -> LocalDayOfWeek.WEDNESDAY
    4 -> LocalDayOfWeek.THURSDAY
    5 -> LocalDayOfWeek.FRIDAY
    6 -> LocalDayOfWeek.SATURDAY
    else -> throw IllegalStateException("unexpected value $value")
}

fun DayOfWeek.toLocalDayOfWeekOrNull(): LocalDayOfWeek? = if (value in DAYS_OF_WEEK_RANGE) {
    toLocalDayOfWeek()
} else {
    null
}

/**
 * The when covers every enum constant, so it needs no else branch; it reverses toLocalDayOfWeek.
 */
fun LocalDayOfWeek.toDayOfWeek(): DayOfWeek = when (this) {
    LocalDayOfWeek.SUNDAY -> DayOfWeek(0)
    LocalDayOfWeek.MONDAY -> DayOfWeek(1)
    LocalDayOfWeek.TUESDAY -> DayOfWeek(2)
    LocalDayOfWeek.WEDNESDAY -> DayOfWeek(3)
    LocalDayOfWeek.THURSDAY -> DayOfWeek(4)
    LocalDayOfWeek.FRIDAY -> DayOfWeek(5)
    LocalDayOfWeek.SATURDAY -> DayOfWeek(6)
}
