package stubs.signal

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

/**
 * Stand-in for a patient's app in a teleclinic call. It connects to the signalling stand-in at
 * [server] as patient [pid], answers the doctor's offer with a stand-in WebRTC PeerConnection
 * (stubs/libs/org/webrtc), trades candidates, and chats over the data channel the doctor opens.
 */
class PatientApp(private val server: String, val pid: String) : WebSocketListener() {

    /** Every message the doctor sent this patient through the server, in order. */
    val signals = CopyOnWriteArrayList<JsonObject>()

    /** Texts the doctor sent over the data channel. */
    val chat = CopyOnWriteArrayList<String>()

    /** When unset, offers ring unanswered. */
    @Volatile var picksUp = true

    /** When set, the app answers each offer and is gone (its connection closed) before ICE completes. */
    @Volatile var dropsCall = false

    private val gson = Gson()
    private var socket: WebSocket? = null
    private var connection: PeerConnection? = null
    private var did = ""
    @Volatile private var channel: DataChannel? = null

    fun join(): PatientApp {
        val id = Base64.getEncoder().encodeToString(gson.toJson(mapOf("pid" to pid, "from" to "patient")).toByteArray())
        val url = "$server//api/ws?target=main&id=${URLEncoder.encode(id, "UTF-8")}"
        socket = client.newWebSocket(Request.Builder().url(url).build(), this)
        return this
    }

    fun leave() {
        socket?.close(1000, null)
        connection?.close()
    }

    /** Sends [text] to the doctor over the data channel; false when there is no open channel. */
    fun say(text: String): Boolean =
        channel?.send(DataChannel.Buffer(ByteBuffer.wrap(text.toByteArray(StandardCharsets.UTF_8)), false)) ?: false

    /** The type of each message the doctor sent ("offer", "candidate", "hangup"). */
    fun types(): List<String?> = signals.map { it.get("type")?.asString }

    /** The candidate lines the doctor sent. */
    fun candidates(): List<String> = signals.filter { it.get("type")?.asString == "candidate" }
        .map { it.getAsJsonObject("candidate").get("candidate").asString }

    override fun onMessage(webSocket: WebSocket, text: String) {
        val message = JsonParser.parseString(text).asJsonObject
        signals += message
        when (message.get("type")?.asString) {
            "offer" -> if (picksUp) answer(message)
            "candidate" -> message.getAsJsonObject("candidate").let {
                peer().addIceCandidate(IceCandidate(it.get("sdpMid").asString, it.get("sdpMLineIndex").asInt, it.get("candidate").asString))
            }
            "hangup" -> connection?.close().also { connection = null }
        }
    }

    private fun answer(offer: JsonObject) {
        did = offer.get("did").asString
        val connection = peer()
        connection.setRemoteDescription(Sdp(), SessionDescription(SessionDescription.Type.OFFER, offer.getAsJsonObject("description").get("sdp").asString))
        connection.createAnswer(object : Sdp() {
            override fun onCreateSuccess(sdp: SessionDescription) {
                connection.setLocalDescription(Sdp(), sdp)
                if (dropsCall) connection.close().also { this@PatientApp.connection = null }
                send("type" to "answer", "description" to mapOf("sdp" to sdp.description, "type" to "answer"))
            }
        }, MediaConstraints())
    }

    private fun peer(): PeerConnection = connection ?: factory.createPeerConnection(
        PeerConnection.RTCConfiguration(listOf(PeerConnection.IceServer.builder("stun:203.0.113.10:3478").createIceServer())),
        object : PeerConnection.Observer {
            override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState) {}
            override fun onAddStream(stream: MediaStream) {}
            override fun onIceCandidate(candidate: IceCandidate) {
                send("type" to "candidate", "candidate" to mapOf("sdpMid" to candidate.sdpMid, "sdpMLineIndex" to candidate.sdpMLineIndex, "candidate" to candidate.sdp))
            }
            override fun onDataChannel(dataChannel: DataChannel) {
                dataChannel.registerObserver(object : DataChannel.Observer {
                    override fun onBufferedAmountChange(previousAmount: Long) {}
                    override fun onStateChange() {}
                    override fun onMessage(buffer: DataChannel.Buffer) {
                        chat += StandardCharsets.UTF_8.decode(buffer.data).toString()
                    }
                })
                channel = dataChannel
            }
        }).also { connection = it }

    private fun send(vararg fields: Pair<String, Any>) {
        socket?.send(gson.toJson(mapOf("from" to "patient", "pid" to pid, "did" to did, *fields)))
    }

    private open class Sdp : SdpObserver {
        override fun onCreateSuccess(sdp: SessionDescription) {}
        override fun onSetSuccess() {}
    }

    private companion object {
        val client = OkHttpClient()
        val factory: PeerConnectionFactory = PeerConnectionFactory.builder().createPeerConnectionFactory()
    }
}
