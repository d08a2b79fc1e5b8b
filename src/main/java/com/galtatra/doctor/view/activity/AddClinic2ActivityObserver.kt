package com.galtatra.doctor.view.activity

import androidx.lifecycle.Observer

// Adapts a Kotlin function to a LiveData observer.
internal class AddClinic2ActivityObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {

    /**
     * Passes every emitted value, including null, straight to the wrapped function.
     */
    override fun onChanged(t: T) {
        function(t)
    }
}
