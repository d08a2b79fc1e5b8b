/*
 * Exposes the activity's view model store as a function that callers can invoke.
 */
package com.galtatra.doctor.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// Supplies the activity's view model store.
class AddClinic2ActivityViewModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    /**
     * The store is fetched on each call rather than when the object is built.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
