/*
 * Holds the state of one video consultation screen: call parameters read from the saved state, the
 * chat history, an unread-chat flag, whether the call was answered, and the latest ICE connection
 * state, each exposed as read-only LiveData over a private mutable one. Incoming peer texts pass
 * through receivedNewMessage, which filters them, appends them to chatMessages and raises the
 * unread flag. Outgoing texts only emit on sendNewMessage. ICE changes also drive the shared
 * CallStateHolder, and onCleared resets it to IDLE unless the call ended as done or retry.
 */
package com.galtatra.teleclinic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.galtatra.teleclinic.chat.DataMessage.Chat
import com.galtatra.teleclinic.utils.CallState
import com.galtatra.teleclinic.utils.CallStateHolder
import com.galtatra.teleclinic.utils.ConnectionMode
import com.galtatra.teleclinic.utils.SubmittedPresSH
import com.galtatra.teleclinic.utils.extensions.plusAssign

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.webrtc.PeerConnection.IceConnectionState

class VideoCallViewModel(private val state: SavedStateHandle) : ViewModel() {
    /**
     * Lazy with no locking, so read these from one thread; a missing required key throws on every
     * access, not just the first.
     */
    val did by lazy(LazyThreadSafetyMode.NONE) { state.get<String>("key_doctor_id") ?: throw IllegalArgumentException("Missing field (key_doctor_id)") }
    val doctorName by lazy(LazyThreadSafetyMode.NONE) { state.get<String>("key_doctor_name") ?: throw IllegalArgumentException("Missing field (key_doctor_name)") }
    val pid by lazy(LazyThreadSafetyMode.NONE) { state.get<String>("key_patient_id") ?: throw IllegalArgumentException("Missing field (key_patient_id)") }
    /**
     * Unlike the ids, a missing patient name is tolerated and becomes an empty string.
     */
    val patientName by lazy(LazyThreadSafetyMode.NONE) { state.get<String>("key_patient_name") ?: "" }
    val appointmentId by lazy(LazyThreadSafetyMode.NONE) { state.get<Long>("key_appointment_id") }
    val callDisconnectStates by lazy { arrayOf(IceConnectionState.DISCONNECTED, IceConnectionState.FAILED) }

    private val _chatMessages = MutableLiveData<MutableList<Chat>>()
    val chatMessages: LiveData<MutableList<Chat>> get() = _chatMessages

    private val _sendNewMessage = MutableLiveData<Chat>()
    val sendNewMessage: LiveData<Chat> get() = _sendNewMessage


    private val _unreadMessageState = MutableLiveData<Boolean>()
    val unreadMessageState: LiveData<Boolean> get() = _unreadMessageState

    private val _callAnswered = MutableLiveData(false)
    val callAnswered: LiveData<Boolean> get() = _callAnswered


    private val _iceConnectionState = MutableLiveData<IceConnectionState>()
    val iceConnectionState: LiveData<IceConnectionState> get() = _iceConnectionState

    /**
     * Every read of this getter builds a new mapped LiveData, and it is false when no appointment
     * id was passed.
     */
    val presDone: LiveData<Boolean> get() = SubmittedPresSH.appointments.map { appointmentId?.let { appId -> SubmittedPresSH.isPresSubmitted(appId) } ?: false }

    fun getConnectionsMode(): ConnectionMode {
        return state.get<ConnectionMode>("key_connection_mode") ?: ConnectionMode.DIRECT
    }

    fun addMessage(chatMessage: Chat) {
        // Seeds an empty list on first use so the append below always has a list to add to.
        if (_chatMessages.value == null) {
            _chatMessages.value = mutableListOf()
        }
        _chatMessages += chatMessage
    }

    fun sendMessage(text: String) {
        // Only emits on sendNewMessage with an empty peer id; it does not append to chatMessages
        // here.
        val chat = Chat(Date().time, text, getCurrentDate(), "", true)
        _sendNewMessage.value = chat
    }

    fun receivedNewMessage(text: String, pid: String) {
        // Texts carrying the symptom separator are not shown as chat messages
        if (text.indexOf(SYMPTOM_SEPARATOR) == NOT_FOUND) {
            onChatMessage(text, pid)
        }
    }

    private fun onChatMessage(text: String, pid: String) {
        addMessage(Chat(Date().time, text, getCurrentDate(), pid, false))
        newChatNotification()
    }

    private fun newChatNotification() {
        _unreadMessageState.value = true
    }

    fun clearChatNotification() {
        _unreadMessageState.value = false
    }

    fun onCallAnswer() {
        _callAnswered.value = true
    }

    /**
     * Callers only need the main thread for the CallStateHolder calls, since the LiveData update
     * uses postValue.
     */
    fun onIceConnectionChange(state: IceConnectionState) {
        when (state) {
            IceConnectionState.FAILED -> CallStateHolder.setState(CallState.CALL_RETRY)
            IceConnectionState.CONNECTED -> CallStateHolder.setState(CallState.ON_CALL)
            else -> {}
        }
        // postValue delivers later on the main thread, and rapid posts may collapse so observers
        // see only the last state.
        _iceConnectionState.postValue(state)
    }

    override fun onCleared() {
        super.onCleared()
        // CALL_DONE and CALL_RETRY outlive this ViewModel; any other state is reset so a new call
        // starts from IDLE.
        if (!CallStateHolder.inState(CallState.CALL_DONE, CallState.CALL_RETRY)) {
            CallStateHolder.setState(CallState.IDLE)
        }
    }

    private fun getCurrentDate(): String {
        val cal = Calendar.getInstance()
        // 24-hour clock, so 2:05 pm gives "14:05".
        val formatter: DateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        return formatter.format(cal.time)
    }

    companion object {
        private const val NOT_FOUND = -1
        private const val SYMPTOM_SEPARATOR: String = "::::::::"
    }
}
