/*
 * Maps a character sequence to a string with all commas removed.
 */
package com.galtatra.doctor.view.activity

import io.reactivex.functions.Function

internal object ManualAppointmentActivityCommaStripper : Function<CharSequence, String> {
    override fun apply(it: CharSequence): String = it.replace(Regex(","), "")
}
