/*
 * Holds the integer week-off day values read from the "slotWeekOffDaysList" key.
 */
package com.galtatra.doctor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WeekOfDays(@Expose @SerializedName("slotWeekOffDaysList")val list : List<Int>)
