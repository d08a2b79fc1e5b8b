package com.galtatra.doctor.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observes one-shot events: each event's content is passed to [onChanged] only once.
 */
inline fun <T> LiveData<Event<T>>.observeEvent(
    owner: LifecycleOwner,
    crossinline onChanged: (T) -> Unit
): EventObserver<T> {
    // Returns the observer so the caller can later pass it to removeObserver.
    val wrappedObserver = EventObserver<T> { t -> onChanged(t) }
    observe(owner, wrappedObserver)
    return wrappedObserver
}
