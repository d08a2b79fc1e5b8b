/*
 * Gives the activity's default view model factory each time it is invoked.
 */
package com.galtatra.doctor.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Supplies the activity's default view model factory.
class AddClinic2ActivityViewModelFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    /**
     * The factory is read when the function is called; calling it before the activity has an
     * application throws.
     */
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
