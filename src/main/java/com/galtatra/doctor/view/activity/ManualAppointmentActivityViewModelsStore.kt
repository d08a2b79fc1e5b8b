/*
 * Zero-argument function that returns the given activity's ViewModelStore on each call, usable
 * wherever a store-supplier lambda is expected.
 */
package com.galtatra.doctor.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ManualAppointmentActivityViewModelsStore(private val thisViewModels: ComponentActivity) :
    Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
