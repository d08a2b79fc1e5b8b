/*
 * Wraps a Kotlin function as an RxJava Predicate whose test returns the function's result.
 */
package com.galtatra.doctor.view.activity

import io.reactivex.functions.Predicate

private class ManualAppointmentActivityPredicate(private val function: (Any) -> Boolean) :
    Predicate<Any> {
    override fun test(p0: Any): Boolean {
        return function.invoke(p0)
    }

}
