package com.galtatra.doctor.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Wraps content that should be handled once, e.g. a result shown in a toast.
 */
class Event<out T>(private val content: T) {

    private var hasBeenHandled = false

    /**
     * Returns the content on the first call and null on every later call.
     */
    fun consume(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content even if it has already been consumed.
     */
    fun peek(): T = content
}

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
