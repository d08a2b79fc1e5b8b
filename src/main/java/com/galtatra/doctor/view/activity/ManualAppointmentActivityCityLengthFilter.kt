/*
 * RxJava predicate that passes only strings of two or more characters.
 */
package com.galtatra.doctor.view.activity

import io.reactivex.functions.Predicate

internal object ManualAppointmentActivityCityLengthFilter : Predicate<String> {
    override fun test(it: String): Boolean = it.length > 1
}
