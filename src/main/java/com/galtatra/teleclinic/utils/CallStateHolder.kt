package com.galtatra.teleclinic.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The state of the current call, shared by the queue and call screens. Starts IDLE. setState uses
 * setValue, so call it on the main thread.
 */
object CallStateHolder {

    private val _callState = MutableLiveData(CallState.IDLE)
    val callState: LiveData<CallState> get() = _callState

    fun setState(state: CallState) {
        _callState.value = state
    }

    fun inState(vararg states: CallState): Boolean = _callState.value in states
}
