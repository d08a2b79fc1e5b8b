/*
 * Adapts a Kotlin function into a LiveData Observer, forwarding each changed value to it.
 */
package com.galtatra.doctor.view.activity

import androidx.lifecycle.Observer

private class ManualAppointmentActivityObserver(private val function: (Any) -> Unit) : Observer<Any> {
    override fun onChanged(p0: Any) {
        function.invoke(p0)
    }
}
