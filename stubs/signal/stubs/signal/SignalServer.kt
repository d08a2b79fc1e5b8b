/*
 * Stand-in for the teleclinic signalling server (the websocket SignalServerClient talks to), which
 * cannot be had here. It is served by the stand-in backend's own MockWebServer, on the same host and
 * port, so the one "doctor.server" setting points the app at both: TeleRoutes answers GET //api/ws
 * with [upgrade] (okhttp's MockResponse.withWebSocketUpgrade carries the socket), and Backend sends
 * upgrade answers without its usual "Connection: close".
 *
 * JSON text messages, as SignalServerClient and teleclinic/models write and read them:
 * - A doctor connects with ?target=main&id=<base64 {did, docName, pids[], slots[], from:"doctor"}>
 *   &queuni=<base64 access token>. An unknown token is refused (401). Otherwise the server sends
 *   {from:"server", type:"ack"}, then {from:"server", for:"doctor", type:"patient_available", pid}
 *   for each of the doctor's patients already connected.
 * - A patient's app (PatientApp) connects with ?target=main&id=<base64 {pid, from:"patient"}>; the
 *   doctors who have that patient get patient_available, and patient_disconnected when it leaves.
 * - From a doctor: offer and candidate go to the patient named by pid; update_curr_pid makes pid the
 *   doctor's current patient; hangup goes to the current patient.
 * - From a patient: answer and candidate go to the doctors who have that patient.
 * - [wrapUp] ends a doctor's session: wrapup_and_disconnect, then the socket is closed.
 */
package stubs.signal

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class SignalServer(private val authorize: (token: String) -> Boolean) {

    private val gson = Gson()
    private val doctors = ConcurrentHashMap<String, Doctor>()
    private val patients = ConcurrentHashMap<String, WebSocket>()

    /** The patient the doctor [did] said it is calling (update_curr_pid), if any. */
    fun currentPatient(did: String): String? = doctors[did]?.current

    /** Ends the doctor's session: tells it to wrap up and closes its socket. */
    fun wrapUp(did: String) {
        val doctor = doctors[did] ?: return
        doctor.socket.send(message("from" to "server", "type" to "wrapup_and_disconnect", "did" to did))
        doctor.socket.close(1000, "session over")
    }

    fun upgrade(request: RecordedRequest): MockResponse {
        val query = (request.requestUrl?.encodedQuery ?: "").split('&').associate {
            it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val id = try {
            JsonParser.parseString(String(Base64.getDecoder().decode(query["id"] ?: ""))).asJsonObject
        } catch (e: Exception) {
            return MockResponse().setResponseCode(400)
        }
        return when (id.text("from")) {
            "doctor" -> {
                val token = String(Base64.getDecoder().decode(query["queuni"] ?: ""))
                if (!authorize(token)) return MockResponse().setResponseCode(401)
                MockResponse().withWebSocketUpgrade(Doctor(id.text("did") ?: "", id.getAsJsonArray("pids")?.map { it.asString }.orEmpty()))
            }
            "patient" -> MockResponse().withWebSocketUpgrade(Patient(id.text("pid") ?: ""))
            else -> MockResponse().setResponseCode(400)
        }
    }

    private inner class Doctor(val did: String, val pids: List<String>) : WebSocketListener() {
        lateinit var socket: WebSocket
        @Volatile var current: String? = null

        override fun onOpen(webSocket: WebSocket, response: Response) {
            socket = webSocket
            doctors[did] = this
            webSocket.send(message("from" to "server", "type" to "ack", "did" to did))
            pids.filter { patients.containsKey(it) }.forEach { webSocket.send(available(it)) }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val message = JsonParser.parseString(text).asJsonObject
            when (message.text("type")) {
                "offer", "candidate" -> patients[message.text("pid")]?.send(text)
                "update_curr_pid" -> current = message.text("pid")
                "hangup" -> current?.let { patients[it]?.send(text) }.also { current = null }
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            doctors.remove(did, this)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            doctors.remove(did, this)
        }
    }

    private inner class Patient(val pid: String) : WebSocketListener() {
        private fun doctorsOf() = doctors.values.filter { pid in it.pids }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            patients[pid] = webSocket
            doctorsOf().forEach { it.socket.send(available(pid)) }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val type = JsonParser.parseString(text).asJsonObject.text("type")
            if (type == "answer" || type == "candidate") doctorsOf().forEach { it.socket.send(text) }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            left(webSocket)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = left(webSocket)

        private fun left(webSocket: WebSocket) {
            if (patients.remove(pid, webSocket)) doctorsOf().forEach {
                it.socket.send(message("from" to "server", "for" to "doctor", "type" to "patient_disconnected", "pid" to pid))
            }
        }
    }

    private fun available(pid: String) = message("from" to "server", "for" to "doctor", "type" to "patient_available", "pid" to pid)

    private fun message(vararg fields: Pair<String, String>): String = gson.toJson(mapOf(*fields))

    private fun JsonObject.text(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString
}
