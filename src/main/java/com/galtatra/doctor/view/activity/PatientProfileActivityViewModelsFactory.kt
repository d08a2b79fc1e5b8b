/*
 * Zero-argument function that returns the given activity's default ViewModelProvider factory on
 * each call, usable wherever a factory-supplier lambda is expected.
 */
package com.galtatra.doctor.view.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class PatientProfileActivityViewModelsFactory(private val thisViewModels: ComponentActivity) :
    Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = thisViewModels.defaultViewModelProviderFactory
}
