/*
 * A single shared client keeps one signalling WebSocket and turns each incoming JSON text into app
 * state. Text frames pass through onSignal, which routes by the message's from, for and type
 * fields: patient answers go to answerState, ICE candidates to candidateFlow, doctor-addressed
 * server notices to the patient queue, and other server notices to connectionState. Socket
 * callbacks move connectionState through Open and Closed, while the server's ack moves it to
 * Connected. A new connect first tears the old link down, so candidates and the queue never carry
 * over between sessions. Outgoing messages are serialized with gson and dropped quietly when
 * serialization fails or there is no socket.
 */
package com.galtatra.teleclinic.signal

import android.util.Base64
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galtatra.doctor.util.serverUrl
import com.galtatra.teleclinic.models.Answer
import com.galtatra.teleclinic.models.Candidate
import com.galtatra.teleclinic.models.Message
import com.galtatra.teleclinic.models.Request
import com.galtatra.teleclinic.models.UpdateCurrentPidReq
import com.galtatra.teleclinic.utils.gson
import com.galtatra.teleclinic.utils.extensions.minusAssign
import com.galtatra.teleclinic.utils.extensions.plusAssign
import com.galtatra.teleclinic.utils.extensions.update
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.ReplayRelay
import com.neovisionaries.ws.client.HostnameUnverifiedException
import com.neovisionaries.ws.client.OpeningHandshakeException
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import java.net.URLEncoder
import kotlin.text.Charsets

/**
 * The object is also its own socket listener, so every callback lands here, on the socket's
 * threads, which is why state is set with postValue.
 */
object SignalServerClient : WebSocketAdapter(), Signalling {

    private var socket: WebSocket? = null
    private val mConnectionState = MutableLiveData<ConnectionState>()
    val connectionState: LiveData<ConnectionState> get() = mConnectionState


    /**
     * Answers are delivered only to subscribers present at the moment they arrive; earlier ones
     * are not kept.
     */
    val answerState = PublishRelay.create<Answer>()
    /**
     * Every candidate is replayed to late subscribers, so ones that arrive before anyone
     * subscribes are not lost; the setter is private because disconnect swaps in a fresh relay.
     */
    var candidateFlow = ReplayRelay.create<Candidate>()
        private set

    private val mPatientQueue = MutableLiveData<List<String>?>()
    val patientQueue: LiveData<List<String>?> get() = mPatientQueue


    override fun connect(params: String) {
        // Closes any earlier socket and resets per-session state before a new one is built.
        disconnect()

        socket = WebSocketFactory()
            .setConnectionTimeout(60000)
            .setVerifyHostname(true)
            .createSocket(serverUrl("wss://signal.example//api/ws?target=main&${params}")).apply {
                addListener(this@SignalServerClient)
            }

        // Keep-alive ping frames are sent every 15000 ms once connected.
        socket?.pingInterval = 15000

        try {
            // The result arrives later through onConnected or onConnectError rather than from this
            // call.
            socket?.connectAsynchronously()
        } catch (e: OpeningHandshakeException) {
            Log.e("VideoCallActivity", "OpeningHandshakeException - ${e.message}")
        } catch (e: HostnameUnverifiedException) {
            Log.e("VideoCallActivity", "HostnameUnverifiedException - ${e.message}")
        } catch (e: WebSocketException) {
            Log.e("VideoCallActivity", "WebSocketException - ${e.message}")
        }
    }

    override fun disconnect() {
        // Close code 1000 is a normal closure; no reason text is sent.
        socket?.disconnect(1000, null)
        socket = null
        // Subscribers of the old relay stay attached to it and get nothing more, so consumers must
        // read candidateFlow again after a reconnect.
        candidateFlow = ReplayRelay.create()
        // null, rather than an empty list, marks that there is no current queue. A wrap-up from the
        // server runs this on the socket's thread, where the null is posted to the main thread.
        mPatientQueue.update { null }
    }


    override fun sendSignal(text: String) {
        // Does nothing while there is no socket.
        socket?.sendText(text)
    }

    override fun onSignal(raw: String) {
        // A parse failure or a null result ends handling with no effect.
        val message = try {
            gson.fromJson(raw, Message::class.java)
        } catch (_: Exception) {
            null
        } ?: return


        if (message.from == "patient") {
            when (message.type) {
                "answer" -> {
                    // If pid or the SDP is missing, the return leaves onSignal and no Answer is
                    // emitted; the profile may be null.
                    answerState.accept(
                        Answer(
                            message.pid ?: return,
                            message.description?.sdp ?: return,
                            message.profile
                        )
                    )
                }
                "candidate" -> {
                    candidateFlow.accept(message.candidate ?: return)
                }
                else -> return
            }
        } else if (message.from == "server" && message.`for` == "doctor") {
            // Server messages addressed to the doctor only update the queue, so an ack or wrap-up
            // sent with that address falls to the else branch and is ignored.
            when (message.type) {
                "patient_available" -> addToPatientQueue(message.pid)
                "patient_disconnected" -> deleteFromPatientQueue(message.pid)
                else -> return
            }
        } else if (message.from == "server") {
            when (message.type) {
                "ack" -> mConnectionState.postValue(ConnectionState.Connected)
                "wrapup_and_disconnect" -> {
                    // The socket's own onDisconnected callback will post Closed again later.
                    disconnect()
                    mConnectionState.postValue(ConnectionState.Closed)
                }
                else -> return
            }
        }
    }


    override fun onConnected(websocket: WebSocket?, headers: MutableMap<String, MutableList<String>>?) {
        super.onConnected(websocket, headers)
        // Open only means the handshake finished; the session counts as Connected once the server
        // sends ack.
        mConnectionState.postValue(ConnectionState.Open)
    }

    override fun onDisconnected(websocket: WebSocket?, serverCloseFrame: WebSocketFrame?, clientCloseFrame: WebSocketFrame?, closedByServer: Boolean) {
        super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer)
        mConnectionState.postValue(ConnectionState.Closed)
    }

    override fun onTextMessage(websocket: WebSocket?, data: ByteArray?) {
        super.onTextMessage(websocket, data)
        data?.toString()?.let { onSignal(it) }
    }

    override fun onTextMessage(websocket: WebSocket?, text: String?) {
        super.onTextMessage(websocket, text)
        text?.let { onSignal(it) }
    }

    override fun onConnectError(websocket: WebSocket?, exception: WebSocketException?) {
        super.onConnectError(websocket, exception)
        mConnectionState.postValue(ConnectionState.Closed)
    }


    /**
     * Builds the query string that connect appends after target=main. Both values are Base64 and
     * then URL-encoded, because Base64 can contain +, / and =. For example, the token "ab" becomes
     * "YWI=" and then "YWI%3D". NO_WRAP keeps line breaks out of the token.
     */
    fun createParams(did: String, doctorName: String, pIds: List<String>, slots: List<String>, token: String): String {
        val req = URLEncoder.encode(Request(did, doctorName, pIds, slots).toBase64(), "UTF-8")
        val queuni = URLEncoder.encode(Base64.encodeToString(token.toByteArray(Charsets.UTF_8), Base64.NO_WRAP), "UTF-8")
        return "id=$req&queuni=$queuni"
    }


    private fun addToPatientQueue(pid: String?) {
        // A null pid is ignored.
        if (null != pid) mPatientQueue += pid
    }

    private fun deleteFromPatientQueue(pid: String?) {
        if (null != pid) mPatientQueue -= pid
    }


    /**
     * Tells the server which patient is current; nothing is sent if serialization fails or no
     * socket is open.
     */
    fun sendSignalUpdateCPid(pid: String) {
        val req = UpdateCurrentPidReq(pid)
        val json = try {
            gson.toJson(req)
        } catch (e: Exception) {
            null
        } ?: return
        sendSignal(json)
    }

    fun sendHangUpSignal(did: String) {
        // The doctor's id goes into both the for field and the did field.
        val message = Message(from = "doctor", type = "hangup", `for` = did, did = did)
        val json = try {
            gson.toJson(message)
        } catch (e: Exception) {
            null
        } ?: return
        sendSignal(json)
    }
}
