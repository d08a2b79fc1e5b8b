package com.galtatra.doctor.util.extensions

import java.util.Calendar
import org.threeten.bp.DateTimeException
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.DayOfWeek as LocalDayOfWeek

fun getCurrentDate(): LocalDate = LocalDate.now()

/**
 * Today, read again on every access.
 */
@get:JvmName("currentDateValue")
val currentDate: LocalDate
    get() = getCurrentDate()

/**
 * Drops the time of day.
 */
fun Calendar.toLocalDate(): LocalDate =
    LocalDate.of(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))

/**
 * Null when the text does not match the pattern.
 */
fun String.toLocalDate(formatter: String): LocalDate? = try {
    LocalDate.parse(this, DateTimeFormatter.ofPattern(formatter))
} catch (e: DateTimeException) {
    null
}

/**
 * Midnight of the date in the default time zone.
 */
fun LocalDate.toCalendar(): Calendar = Calendar.getInstance().apply {
    clear()
    set(year, monthValue - 1, dayOfMonth)
}

/**
 * Null when the pattern cannot format a date.
 */
fun LocalDate.format(pattern: String): String? = try {
    format(DateTimeFormatter.ofPattern(pattern))
} catch (e: IllegalArgumentException) {
    null
} catch (e: DateTimeException) {
    null
}

/**
 * Whole years from this date to other; negative when other is earlier.
 */
fun LocalDate.diffYears(other: LocalDate): Int = ChronoUnit.YEARS.between(this, other).toInt()

/**
 * The first date from this one on, this one included, whose weekday is not in daysOff. Null when
 * every weekday is off.
 */
fun LocalDate.nextAvailableDate(daysOff: List<LocalDayOfWeek>): LocalDate? =
    generateSequence(this) { it.plusDays(1) }
        .take(7)
        .firstOrNull { it.dayOfWeek !in daysOff }

@JvmName("nextAvailableDateFrom")
fun nextAvailableDate(referenceDate: LocalDate, weekOffDayList: List<LocalDayOfWeek>): LocalDate? =
    referenceDate.nextAvailableDate(weekOffDayList)
