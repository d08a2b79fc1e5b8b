package com.galtatra.doctor.util

/**
 * No range check; any Int is accepted as value.
 */
@JvmInline
value class DayOfWeek(val value: Int)
