/*
 * Runs the callback only on an Event's first consume, so redelivered events are skipped.
 */
package com.galtatra.doctor.util

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        event?.consume()?.let {
            onEventUnhandledContent(it)
        }
    }
}
