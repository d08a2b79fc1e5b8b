package com.galtatra.teleclinic.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Ids of the appointments whose prescription was submitted since the process started. The list
 * has no value until the first one is added; addAppointment uses setValue, so call it on the main
 * thread.
 */
object SubmittedPresSH {

    private val _appointments = MutableLiveData<List<Long>>()
    val appointments: LiveData<List<Long>> get() = _appointments

    fun addAppointment(appointmentId: Long) {
        _appointments.value = _appointments.value.orEmpty() + appointmentId
    }

    fun isPresSubmitted(appointmentId: Long): Boolean =
        _appointments.value?.contains(appointmentId) ?: false
}
