/*
 * Builds material date picker dialogs, both for picking within a date window with weekly off days
 * disabled and for plain date entry. createRescheduleDatePicker finds the first available day from
 * today and passes it to the dayOffList overload of createDatePicker. That overload sets the range
 * and uses formatToCalendar to disable every date in it whose weekday is in dayOffList. The second
 * createDatePicker overload sets only a range, with no title and no disabled days.
 */
package com.galtatra.doctor.util

import com.galtatra.doctor.util.extensions.getCurrentDate
import com.galtatra.doctor.util.extensions.nextAvailableDate
import com.galtatra.doctor.util.extensions.toCalendar
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import java.util.Calendar.getInstance

const val MAX_APPOINTMENT_DATE_MONTH = 6
const val MAX_RESCHEDULE_APPOINTMENT_DATE_MONTH = 3

fun createDatePicker(
    dayOffList: List<Int>,
    title: String,
    listener: DatePickerDialog.OnDateSetListener,
    selectedDate: Calendar = getInstance(),
    minDate: Calendar = getInstance(),
    maxDate: Calendar = getInstance().apply { add(Calendar.MONTH, MAX_APPOINTMENT_DATE_MONTH) }
): DatePickerDialog {
    val day = selectedDate.get(Calendar.DATE)
    val month = selectedDate.get(Calendar.MONTH)
    val year: Int = selectedDate.get(Calendar.YEAR)

    val dp = DatePickerDialog.newInstance(listener, year, month, day)
    dp.isThemeDark = false
    dp.showYearPickerFirst(false)
    dp.setTitle(title)
    dp.minDate = minDate
    dp.maxDate = maxDate
    // Walks each day from minDate through maxDate inclusive. With dayOffList [0], every Sunday in
    // the window is disabled, and a duplicate entry adds the same date twice.
    val disableDate = DateIterator(minDate, maxDate)
    val disabledDaysList = arrayListOf<Calendar>()
    while (disableDate.hasNext()) {
        val thisDay = disableDate.next()
        val currentMonthDates = dayOffList.mapNotNull {
            formatToCalendar(
                dayOff = it.toString(),
                date = thisDay
            )
        }
        disabledDaysList.addAll(currentMonthDates)
    }
    dp.disabledDays = disabledDaysList.toTypedArray()
    return dp
}

fun createRescheduleDatePicker(
    listener: DatePickerDialog.OnDateSetListener,
    dayOffList: List<Int>,
    title: String,
    maxMonth: Int = MAX_RESCHEDULE_APPOINTMENT_DATE_MONTH
): DatePickerDialog {
    // Off days are converted for nextAvailableDate, and entries that toLocalDayOfWeekOrNull
    // rejects are dropped here. The raw ints are still what createDatePicker receives below.
    val offDayList = dayOffList.mapNotNull {
        DayOfWeek(it).toLocalDayOfWeekOrNull()
    }
    val date =
        nextAvailableDate(referenceDate = getCurrentDate(), weekOffDayList = offDayList)
    val selectedDate = date?.toCalendar() ?: getInstance()

    // Copying the time makes the first available day the earliest selectable date.
    val minDate = getInstance().apply {
        time = selectedDate.time
    }
    val maxDate = getInstance().apply {
        add(
            Calendar.MONTH,
            maxMonth
        )
    }

    return createDatePicker(
        selectedDate = selectedDate,
        minDate = minDate,
        maxDate = maxDate,
        listener = listener,
        dayOffList = dayOffList,
        title = title
    )
}

fun createDatePicker(
    selectedDate: Calendar,
    minDate: Calendar? = null,
    maxDate: Calendar? = null,
    listener: DatePickerDialog.OnDateSetListener? = null
): DatePickerDialog {
    val day = selectedDate.get(Calendar.DATE)
    val month = selectedDate.get(Calendar.MONTH)
    val year: Int = selectedDate.get(Calendar.YEAR)

    // Without given bounds, the range runs from 1 January 1901 (month index 0) to the current
    // moment.
    val min = minDate ?: getInstance().apply { set(1901, 0, 1) }
    val max = maxDate ?: getInstance()
    val dp = DatePickerDialog.newInstance(listener, year, month, day)
    dp.isThemeDark = false
    dp.showYearPickerFirst(false)
    dp.minDate = min
    dp.maxDate = max
    return dp
}

fun formatToCalendar(dayOff: String, date: Calendar): Calendar? {
    // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so off day "0" becomes 1 and
    // matches Sundays. A non-numeric value becomes 0 and never matches.
    val dayOffIndexInCalendar = dayOff.trim().toIntOrNull()?.plus(1) ?: 0
    return if (date.get(Calendar.DAY_OF_WEEK) == dayOffIndexInCalendar) {
        // The result takes the matched date's year, month and day but keeps the current time of
        // day.
        getInstance().apply {
            set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
        }
    } else {
        null
    }
}
