/*
 * Drives a doctor's patient queue screen. connect fetches appointments, TURN credentials and
 * appointment details at the same time and stores them, and it opens the shared SignalServerClient
 * connection only when all three are present. Queue updates from the signal server go to
 * onPatientQueue, which publishes the first stored appointment whose uniqueId is in the queue. The
 * loading flag rises on connect, drops after the fetches, rises again while the signal connection
 * opens, and drops only when an observed connectionState reports Connected. Call state is reset to
 * IDLE on creation and on clearing, and clearing also disconnects the signal client.
 */
package com.galtatra.doctor.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.galtatra.doctor.model.CBVAppointment
import com.galtatra.doctor.model.appointment.AppointmentDetails
import com.galtatra.doctor.remote.Repository
import com.galtatra.doctor.util.DateTime
import com.galtatra.doctor.util.SessionManager
import com.galtatra.teleclinic.models.TurnCredentials
import com.galtatra.teleclinic.signal.ConnectionState
import com.galtatra.teleclinic.signal.SignalServerClient
import com.galtatra.teleclinic.utils.CallState
import com.galtatra.teleclinic.utils.CallStateHolder
import com.galtatra.teleclinic.utils.SubmittedPresSH

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class QueuingWindowViewModel @Inject constructor(
    private val sessionManager: SessionManager,
    private val repository: Repository
) : ViewModel() {
    /**
     * Read from the session on every access, and a null token makes connectToSignalServer return
     * without connecting.
     */
    private val accessToken: String?
        get() = sessionManager.userDetails[sessionManager.KEY_ACESS_TOKEN] as String?
    var appointments: List<CBVAppointment>? = null
        private set
    private var appointmentDetails: List<AppointmentDetails>? = null
    var turnCredentials: TurnCredentials? = null
        private set
    private val _nextAvailablePatient = MutableLiveData<CBVAppointment>()
    val nextAvailablePatient: LiveData<CBVAppointment>
        get() = _nextAvailablePatient
    private val _noAppointments = MutableLiveData<Boolean>()
    val noAppointments: LiveData<Boolean>
        get() = _noAppointments

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    /**
     * Each read builds a new mapped LiveData, and the mapping runs only while it is observed, so
     * the loading flag set by connectToSignalServer stays true until someone observes this.
     */
    val connectionState: LiveData<ConnectionState>
        get() = SignalServerClient.connectionState.map { onConnectionState(it) }

    init {
        CallStateHolder.setState(CallState.IDLE)
    }

    override fun onCleared() {
        SignalServerClient.disconnect()
        CallStateHolder.setState(CallState.IDLE)
        super.onCleared()
    }

    fun connect(date: String) {
        _loading.value = true
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            _loading.value = false
        }
        // The three fetches run concurrently. The appointments and details fetches can throw, and
        // a failure cancels this coroutine and reaches the handler above, which clears the loading
        // flag.
        viewModelScope.launch(exceptionHandler) {
            val deferredAppointments = async { fetchAppointments(date = date) }
            val deferredTurnCredentials = async { fetchTurnCredentials() }
            val deferredApptsWithDetails = async { fetchApptsWithDetails(date) }
            val appointments = deferredAppointments.await()
            val credentials = deferredTurnCredentials.await()
            val details = deferredApptsWithDetails.await()
            _loading.value = false
            this@QueuingWindowViewModel.appointments = appointments
            // Any date other than today also lands here, because fetchAppointments returns null
            // for it, and the fetched details and credentials are then not stored.
            if (appointments.isNullOrEmpty()) {
                _noAppointments.value = true
                return@launch
            }
            appointmentDetails = details
            // Missing details or credentials end the coroutine without setting noAppointments and
            // without a signal connection.
            if (appointmentDetails.isNullOrEmpty()) { return@launch }
            turnCredentials = credentials
            if (turnCredentials == null) { return@launch }
            connectToSignalServer(appointments)
        }
    }

    private fun connectToSignalServer(appointments : List<CBVAppointment>) {
        val accessToken = accessToken ?: return
        // The doctor id and name come from the first appointment only.
        val doctorId = appointments.firstOrNull()?.doctorId?.toString() ?: return
        val doctorName = appointments.firstOrNull()?.doctorName ?: return
        // uniqueIds and appointment times are sent as parallel lists in the same order as
        // appointments.
        val listUniqueIds = appointments.map { it.uniqueId }
        val listTimeOfAppointments = appointments.map { it.timeOfAppointment }
        _loading.value = true
        SignalServerClient.connect(SignalServerClient.createParams(doctorId, doctorName, listUniqueIds, listTimeOfAppointments, accessToken))
    }

    private fun onConnectionState(connectionState: ConnectionState): ConnectionState {
        if (connectionState is ConnectionState.Connected) {
            _loading.value = false
        }
        return connectionState
    }

    private suspend fun fetchAppointments(date: String): List<CBVAppointment>? {
        // Returns null without calling the repository unless the date is today.
        if (!DateTime.isToday(date)) return null
        return repository.fetchTodayCBVAppointments()
    }

    private suspend fun fetchTurnCredentials(): TurnCredentials? {
        // Failures become null, so this fetch never cancels connect, and a null result stops the
        // connection at the credentials check.
        return try {
            repository.getTURNCredentials()
        } catch (_: Exception) {
            null
        }
    }

    fun getAppointmentWithId(id: Long) : AppointmentDetails? {
        if (appointmentDetails == null) return null
        // distinctBy keeps the first entry for each appointmentId, and normal details are placed
        // before rescheduled ones, so a normal entry wins over a rescheduled entry with the same
        // id.
        return appointmentDetails?.distinctBy { it.appointmentId }
            ?.find { it.appointmentId == id }
    }

    fun onPatientQueue(patientQueue: List<String>?) {
        // While a call is in progress, queue updates are ignored, so the published next patient
        // stays the same during the call.
        if (CallStateHolder.inState(CallState.ON_CALL)) { return }
        if (patientQueue.isNullOrEmpty()) { _nextAvailablePatient.value = null; return }
        _nextAvailablePatient.value = filterNextAvailablePatient(patientQueue)
    }

    private fun filterNextAvailablePatient(patientQueue: List<String>): CBVAppointment? {
        // The choice follows the order of appointments, not of the queue: appointments [A, B] with
        // queue [B, A] yields A.
        return appointments?.find { it.uniqueId in patientQueue }
    }

    fun updateAppointmentStatusAndRefresh(date: String, appointmentId: Long) {
        viewModelScope.launch {
            // If the status update fails, nothing is refetched.
            try {
                repository.updateAppointmentStatus(appointmentId)
            } catch (e: Exception) {
                return@launch
            }
            try {
                appointments = fetchAppointments(date)
                // The refetched list replaces the one used for matching, and the next patient is
                // then re-chosen against the signal client's current queue value.
                if (appointments.isNullOrEmpty()) { _noAppointments.value = true; return@launch }
                refreshNextAvailablePatient()
            } catch (_: Exception) {}
        }
    }

    private fun refreshNextAvailablePatient() {
        onPatientQueue(SignalServerClient.patientQueue.value)
    }

    fun getPatientInfoData(date: String, appointment: CBVAppointment): List<Pair<String, String>> {
        return listOf(
            Pair("Patient Name", appointment.patientName),
            Pair("Date", date),
            Pair("Timing", appointment.timeOfAppointment),
            Pair("Session start timing", appointment.sessionStartTime),
            Pair("Session end timing", appointment.sessionEndTime)
        )
    }

    /**
     * Both requests run concurrently within coroutineScope, so a failure in one cancels the other
     * and propagates into connect, and a null result counts as an empty list.
     */
    private suspend fun fetchApptsWithDetails(date: String): List<AppointmentDetails> = coroutineScope {
        val normalAppointments = async { repository.getAppointmentDetailsByDate(date) ?: listOf() }
        val rescheduledAppointments = async { repository.rescheduledAppointmentDetails(date) ?: listOf() }
        normalAppointments.await() + rescheduledAppointments.await()
    }

    val patientQueue: LiveData<List<String>?>
        get() = SignalServerClient.patientQueue

    val callState: LiveData<CallState> = CallStateHolder.callState

    val presDoneAppointments: LiveData<out List<Long>>
        get() = SubmittedPresSH.appointments
}
