/*
 * Turns date and time strings into Calendar values, reformatted strings and yes/no checks, all
 * built on ThreeTen parsing. Most string helpers try one or more patterns in turn, return the
 * first that parses, and fall back to null or an empty string when none does. The dateFormats and
 * timeFormats lists supply the patterns for formatTime, formatDate and format. The two-argument
 * parseToCalendar normalises the date with formatDate and the time with formatTime, then hands an
 * ISO string to the one-argument parseToCalendar. Calendar results come from two private
 * extensions that copy fields into a cleared default Calendar.
 */
package com.galtatra.doctor.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.temporal.ChronoUnit

object DateTime {

    /**
     * Parses an ISO local date-time of the form yyyy-MM-ddTHH:mm[:ss] into a Calendar; null input
     * and parse failure both give null.
     */
    fun parseToCalendar(str: String?): Calendar? {
        return try {
            str?.let {
                LocalDateTime.parse(it).asCalendar()
            }
        } catch (e: DateTimeParseException) {
            return null
        }
    }


    /**
     * Accepts only an ISO date (yyyy-MM-dd); the Calendar comes back at midnight because the
     * LocalDate extension sets no time fields.
     */
    fun parseToCalendar2(str: String?): Calendar? {
        return try {
            str?.let {
                LocalDate.parse(it).asCalendar()
            }
        } catch (e: DateTimeParseException) {
            return null
        }
    }

    /**
     * The date is normalised to yyyy-MM-dd and the time to HH:mm, then both are joined with T; a
     * null or unparseable date returns null, and when the time is dropped only the bare date
     * reaches the LocalDateTime parser, which needs a time part, so that case also yields null.
     */
    fun parseToCalendar(dateStr: String?, timeStr: String?): Calendar? {
        // An unparseable time becomes an empty string rather than null, so the check below leaves
        // it out of the joined string.
        val time = timeStr?.let { formatTime(it) ?: "" }
        val str = dateStr?.let { formatDate(it) } ?: return null
        return parseToCalendar(
            if (!time.isNullOrEmpty()) "$str" + "T" + time else str.toString()
        )
    }

    /**
     * Empty input gives null without parsing; a mismatch with inputPattern gives null as well.
     */
    fun parseAsCalendar(date: String?, inputPattern: String?): Calendar? {

        return try {
            date?.let {
                if (it.isNotEmpty()) {
                    LocalDate.parse(it, DateTimeFormatter.ofPattern(inputPattern)).asCalendar()
                } else {
                    null
                }
            }
        } catch (e: DateTimeParseException) {
            return null
        }
    }

    /**
     * Tries each timeFormats pattern in list order and returns the first success re-rendered with
     * ofPattern; for example 14:05:00 fails HH:mm because text is left over, fails both AM/PM
     * patterns, then matches HH:mm:ss and comes out as 14:05. Returns null when no pattern fits.
     */
    fun formatTime(
        time: String,
        ofPattern: String = "HH:mm",
    ): String? {

        for (format in timeFormats) {
            try {
                return LocalTime.parse(
                    time,
                    DateTimeFormatter.ofPattern(format, Locale.getDefault())
                ).format(DateTimeFormatter.ofPattern(ofPattern))
            } catch (e: DateTimeParseException) {
            }
        }
        return null
    }

    /**
     * Order matters because the first pattern that parses wins: yyyy/MM/dd needs two-digit month
     * and day, so single-digit input falls through to yyyy/M/d, and day-first input reaches
     * dd-MM-yyyy.
     */
    fun formatDate(
        date: String,
        ofPattern: String = "yyyy-MM-dd",
    ): String? {

        for (format in dateFormats) {
            try {
                return LocalDate.parse(
                    date,
                    DateTimeFormatter.ofPattern(format, Locale.getDefault())
                ).format(DateTimeFormatter.ofPattern(ofPattern))
            } catch (e: DateTimeParseException) {

            }
        }
        return null
    }

    /**
     * Caller patterns are tried in order; because Exception is caught, a malformed pattern is also
     * skipped. Null, blank or wholly unparseable input returns an empty string, not null.
     */
    fun formatDate(date: String?, outputFormat: String, patterns: Array<String>): String {


        if (date == null || date.trim().isEmpty()) {
            return ""
        } else {

            for (pattern in patterns) {
                try {

                    return LocalDate.parse(date, DateTimeFormatter.ofPattern(pattern))
                            .format(DateTimeFormatter.ofPattern(outputFormat))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

        return ""
    }

    /**
     * Reformats an ISO local date-time, by default keeping only its date part; null or unparseable
     * input gives null.
     */
    fun formatDateTime(date: String?, ofPattern: String = "yyyy-MM-dd",): String? {
        return try {
            date?.let {
                LocalDateTime.parse(it).format(DateTimeFormatter.ofPattern(ofPattern))
            }
        } catch (e: DateTimeParseException) {
            return null
        }
    }

    fun formatDateTime(
        date: String?,
        inPattern: Array<String>,
        ofPattern: String = "yyyy-MM-dd",
    ): String? {
        // The return inside forEach is a non-local return from formatDateTime, so the first
        // pattern that parses ends the loop.
        date?.let { input ->
            inPattern.forEach { pattern ->
                try {
                    return LocalDateTime.parse(
                        input,
                        DateTimeFormatter.ofPattern(pattern, Locale.getDefault())
                    )
                        .format(DateTimeFormatter.ofPattern(ofPattern))
                } catch (e: DateTimeParseException) {
                }
            }
        }
        return null
    }

    /**
     * Same first-match loop over dateFormats, but the date is shifted by offset days before
     * formatting; a negative offset goes back, and plusDays rolls over month and year ends.
     */
    fun format(
        date: String,
        offset: Long,
        ofPattern: String = "yyyy-MM-dd",
    ): String? {

        for (format in dateFormats) {
            try {
                return LocalDate.parse(
                    date,
                    DateTimeFormatter.ofPattern(format, Locale.getDefault())
                ).plusDays(offset).format(DateTimeFormatter.ofPattern(ofPattern))
            } catch (e: DateTimeParseException) {

            }
        }
        return null
    }


    fun plusDays(date: String?, offset: Long, inputFormat: String?, outputFormat: String?): String {
        // The trim predicate strips every character up to and including space, so whitespace-only
        // input counts as empty.
        if (date == null || date.trim { it <= ' ' }.isEmpty()) return ""
        return try {
            LocalDate.parse(date, DateTimeFormatter.ofPattern(inputFormat, Locale.getDefault()))
                .plusDays(offset).format(DateTimeFormatter.ofPattern(outputFormat))
        } catch (e: DateTimeParseException) {
            return ""
        }
    }


    /**
     * Checks an ISO date against an inclusive range whose bounds may be missing: with both set,
     * start <= date <= end; with only endDate, date <= endDate; with only startDate, date >=
     * startDate. Both missing, or a parse failure, gives false.
     */
    fun dateBetween(date: String?, startDate: String?, endDate: String?): Boolean {

        try {
            val givenDate = LocalDate.parse(date)

            if (!startDate.isNullOrEmpty() && !endDate.isNullOrEmpty()) {
                val from = LocalDate.parse(startDate)
                val to = LocalDate.parse(endDate)
                // isAfter and isBefore are strict, so equality with either bound is added to make
                // the range inclusive.
                return (givenDate.isAfter(from) && givenDate.isBefore(to)) || givenDate == from || givenDate == to
            }

            if (startDate.isNullOrEmpty() && !endDate.isNullOrEmpty()) {
                val from = LocalDate.parse(endDate)
                return (givenDate.isBefore(from) || givenDate == from)
            }

            if (!startDate.isNullOrEmpty() && endDate.isNullOrEmpty()) {
                val to = LocalDate.parse(startDate)
                return (givenDate.isAfter(to) || givenDate == to)
            }

        } catch (e: DateTimeParseException) {
        }

        return false

    }

    fun format(
        date: Date,
        ofPattern: String = "yyyy-MM-dd",
    ): String {
        // A new SimpleDateFormat is created on each call.
        return SimpleDateFormat(ofPattern, Locale.getDefault()).format(date)
    }


    /**
     * Compares with the current date in the system default zone; unparseable input gives false.
     * isYesterday and isTomorrow below follow the same rule, shifted by one day.
     */
    fun isToday(date: String): Boolean {

        try {
            return LocalDate.now().isEqual(LocalDate.parse(date))
        } catch (e: DateTimeParseException) {
        }
        return false

    }

    fun isYesterday(date: String): Boolean {

        try {
            return LocalDate.now().minusDays(1L).isEqual(LocalDate.parse(date))
        } catch (e: DateTimeParseException) {
        }
        return false

    }

    fun isTomorrow(date: String): Boolean {

        try {
            return LocalDate.now().plusDays(1L).isEqual(LocalDate.parse(date))
        } catch (e: DateTimeParseException) {
        }
        return false

    }

    /**
     * @return Returns a Pair of first and last date of the month as String
     */
    fun getFirstLastDatePair(
        date: String,
        inputPattern: String = "yyyy-MM-dd",
        outputPattern: String = "yyyy-MM-dd",
    ): Pair<String?, String?> {
        // A string that does not match inputPattern throws here; this overload has no catch of its
        // own.
        val dateTime = LocalDate.parse(date, DateTimeFormatter.ofPattern(inputPattern))
        return getFirstLastDatePair(dateTime, outputPattern)
    }

    /**
     * @return Returns a Pair of first and last date of the month from
     * the given [LocalDate.now] as String
     */
    fun getFirstLastDatePair(
        localDate: LocalDate = LocalDate.now(),
        outputPattern: String = "yyyy-MM-dd",
    ): Pair<String?, String?> {
        try {
            // Both ends go through asCalendar to a Date so the SimpleDateFormat-based format can
            // render them with outputPattern.
            val startDate =
                localDate.withDayOfMonth(1).asCalendar().time
            val endDate =
                localDate.withDayOfMonth(localDate.month.length(localDate.isLeapYear))
                    .asCalendar()
                    .time

            return format(startDate, outputPattern) to format(endDate, outputPattern)
        } catch (runtimeException: RuntimeException) {
            return Pair(null, null)
        }
    }

    /**
     * @return Returns a Pair of first and last date of the month from the given [Date] as String
     */
    fun getFirstLastDatePair(date: Date, outputPattern: String = "yyyy-MM-dd",): Pair<String?, String?> {
        return try {
            // The Date is rendered as yyyy-MM-dd in the default time zone and parsed back, so the
            // month chosen follows that zone.
            val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
            getFirstLastDatePair(currentDate, "yyyy-MM-dd", outputPattern)
        } catch (runtimeException: RuntimeException) {
            return Pair(null, null)
        }
    }

    /**
     * Inclusive window check: time is parsed as ISO while the bounds use inputPattern. Comparisons
     * do not wrap past midnight, so for 22:00:00 to 02:00:00 only the two bound times themselves
     * return true. Parse failures are not caught.
     */
    fun timeBetween(
        time: String,
        startTime: String,
        endTime: String,
        inputPattern: String = "HH:mm:ss",
    ): Boolean {

        val inputTime = LocalTime.parse(time)
        val from = LocalTime.parse(startTime, DateTimeFormatter.ofPattern(inputPattern))
        val to = LocalTime.parse(endTime, DateTimeFormatter.ofPattern(inputPattern))
        return (inputTime.isAfter(from) && inputTime.isBefore(to)) || inputTime == from || inputTime == to

    }


    fun difference(
        start: String,
        end: String,
        unit: ChronoUnit = ChronoUnit.HOURS,
        inputPattern: String = "HH:mm:ss",
    ): Long {

        val startTime = LocalTime.parse(start, DateTimeFormatter.ofPattern(inputPattern))
        val endTime = LocalTime.parse(end, DateTimeFormatter.ofPattern(inputPattern))
        // until counts whole units and truncates: 08:00:00 to 10:59:00 in HOURS gives 2, and an
        // end before the start gives a negative count.
        return startTime.until(endTime, unit)


    }

    private fun LocalDateTime.asCalendar(): Calendar {
        val dateTime = this
        // clear() zeroes every field, including milliseconds, before the values are set; the
        // Calendar uses the default zone.
        val cal = Calendar.getInstance().apply { clear() }

        dateTime.apply {
            // Calendar months are zero-based, so monthValue 1 (January) becomes 0; nanoseconds are
            // dropped.
            cal.set(year, monthValue - 1, dayOfMonth, hour, minute, second)
        }

        return cal
    }

    /**
     * After clear() the hour, minute and second stay zero, so the result is midnight of that date.
     */
    private fun LocalDate.asCalendar(): Calendar {
        val dateTime = this
        val cal = Calendar.getInstance().apply { clear() }

        dateTime.apply {
            cal.set(year, monthValue - 1, dayOfMonth)
        }

        return cal
    }

    /**
     * True for today or any earlier date, because the strict isBefore is tested against tomorrow.
     * A null pattern means ISO parsing; null, empty or unparseable input gives false.
     */
    fun isBeforeTomorrow(date: String?, inputPattern: String?): Boolean {
        date ?: return false

        if (date.isNotEmpty()) {
            try {

                val from = if (inputPattern != null) {
                    LocalDate.parse(date, DateTimeFormatter.ofPattern(inputPattern))
                } else {
                    LocalDate.parse(date)
                }
                val to = LocalDate.now().plusDays(1)

                return from.isBefore(to)
            } catch (e: DateTimeParseException) {
            }
        } else {
            return false
        }

        return false
    }
}
