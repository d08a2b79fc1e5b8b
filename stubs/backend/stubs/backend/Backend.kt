/*
 * Stand-in for the app's backend API (the server behind remote/Repository.kt), which cannot be had
 * here. A small HTTP server on loopback (okhttp's MockWebServer carries the HTTP part) that keeps
 * its state in memory, seeded from stubs/backend/seed.json, and answers each call from what it
 * holds and from what the app sent.
 */
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class Backend(val store: Store = Store.load()) : Dispatcher() {

    private val server = MockWebServer()
    private val routes = mutableMapOf<String, Route>()
    val gson = Gson()

    /** Files the app uploaded, served back at their path (any letter case), e.g. "uploads/x.pdf". */
    val files = mutableMapOf<String, ByteArray>()

    /** Base address of this server, e.g. http://127.0.0.1:40123 */
    val url: String get() = server.url("/").toString().trimEnd('/')

    /** Saved prescriptions, whose ordered tests and files the report and prescription lists show too. */
    val patients: PatientRoutes

    init {
        AccountRoutes(this)
        DashboardRoutes(this)
        ProfileRoutes(this)
        ClinicRoutes(this)
        patients = PatientRoutes(this)
        ContentRoutes(this)
        TeleRoutes(this)
    }

    fun start(): Backend {
        server.dispatcher = this
        server.start(InetAddress.getLoopbackAddress(), 0)
        return this
    }

    fun stop() = server.shutdown()

    /** How many requests have come in so far. */
    val requests: Int get() = server.requestCount

    /** Registers [handle] for [method] and [path] (path below /Api/, any letter case). */
    fun route(method: String, path: String, auth: Boolean = true, handle: (Call) -> MockResponse) {
        routes["$method ${path.lowercase().trim('/')}"] = Route(auth, handle)
    }

    // Connections are closed after each answer, so that shutdown need not wait for idle clients;
    // a websocket upgrade (the signalling socket, stubs/signal) keeps its connection. Answers take
    // a network's few milliseconds: one that came back on loopback before the app's call had
    // suspended would run the rest of its coroutine inside the call, as no phone sees.
    override fun dispatch(request: RecordedRequest): MockResponse = answer(request).let {
        if (it.webSocketListener != null) it
        else it.setHeader("Connection", "close").setHeadersDelay(20, TimeUnit.MILLISECONDS)
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val call = Call(request)
        val file = request.requestUrl!!.encodedPath.trim('/').lowercase()
        if (call.method == "GET" && file in files) return MockResponse().setBody(Buffer().write(files.getValue(file)))
        val route = routes["${call.method} ${call.path}"] ?: return status(404, "No such endpoint")
        if (route.auth && call.doctor == null) {
            return json(mapOf("Message" to "Authorization has been denied for this request."), 401)
        }
        return try {
            route.handle(call)
        } catch (e: Problem) {
            json(mapOf("Message" to e.message), e.code)
        }
    }

    fun json(body: Any?, code: Int = 200): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    fun status(code: Int, message: String) = json(mapOf("Message" to message), code)

    /** Keeps [bytes] at [path] (e.g. "UserImages/a.png") and returns the file's name in that folder. */
    fun store(path: String, bytes: ByteArray): String {
        files[path.trim('/').lowercase()] = bytes
        return path.substringAfterLast('/')
    }

    /** A minimal PDF with one page that shows [lines]. */
    fun pdf(lines: List<String>): ByteArray {
        val text = lines.mapIndexed { i, l -> "BT /F1 12 Tf 50 ${780 - 20 * i} Td (${l.replace("(", "\\(").replace(")", "\\)")}) Tj ET" }.joinToString("\n")
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val out = ByteArrayOutputStream().apply { write("%PDF-1.4\n".toByteArray()) }
        val offsets = objects.mapIndexed { i, o -> out.size().also { out.write("${i + 1} 0 obj\n$o\nendobj\n".toByteArray()) } }
        val xref = out.size()
        out.write(("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n" + offsets.joinToString("") { "%010d 00000 n \n".format(it) } +
            "trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n").toByteArray())
        return out.toByteArray()
    }

    private class Route(val auth: Boolean, val handle: (Call) -> MockResponse)

    /** One request, with its parameters (query, form and multipart text parts) looked up by name in any case. */
    inner class Call(val request: RecordedRequest) {
        val method: String = request.method ?: "GET"
        val path: String = request.requestUrl!!.encodedPath.lowercase().trim('/').let {
            if (it.startsWith("api/")) it.removePrefix("api/") else it
        }
        private val params = mutableMapOf<String, MutableList<String>>()
        val parts = mutableMapOf<String, Pair<String?, ByteArray>>()
        val body: String

        init {
            val url = request.requestUrl!!
            url.queryParameterNames.forEach { name ->
                params.getOrPut(key(name)) { mutableListOf() } += url.queryParameterValues(name).filterNotNull()
            }
            val contentType = request.getHeader("Content-Type") ?: ""
            val bytes = request.body.readByteArray()
            body = String(bytes)
            when {
                contentType.startsWith("application/x-www-form-urlencoded") -> body.split('&').filter { it.isNotEmpty() }.forEach {
                    val (k, v) = (it.split('=', limit = 2) + "").let { p -> p[0] to p[1] }
                    params.getOrPut(key(URLDecoder.decode(k, "UTF-8"))) { mutableListOf() } += URLDecoder.decode(v, "UTF-8")
                }
                contentType.startsWith("multipart/") -> {
                    val boundary = contentType.toMediaTypeOrNull()!!.parameter("boundary")!!
                    MultipartReader(Buffer().write(bytes), boundary).use { reader ->
                        while (true) {
                            val part = reader.nextPart() ?: break
                            val disposition = part.headers["Content-Disposition"] ?: ""
                            val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: ""
                            val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                            val data = part.body.readByteArray()
                            parts[key(name)] = fileName to data
                            if (fileName == null) params.getOrPut(key(name)) { mutableListOf() } += String(data)
                        }
                    }
                }
            }
        }

        private fun key(name: String) = name.lowercase().removeSuffix("[]")

        /** The doctor whose access token this call carries, if any. */
        val doctor: Store.Doctor?
            get() = request.getHeader("Authorization")?.removePrefix("Bearer ")?.let { store.tokens[it] }
                ?.let { store.doctor(it) }

        fun me(): Store.Doctor = doctor ?: throw Problem(401, "Authorization has been denied for this request.")

        /** The calling doctor's appointment [id]; any other is not found. */
        fun myAppointment(id: Long?): Store.Appointment =
            store.appointments.firstOrNull { it.id == id && it.doctorId == me().id } ?: throw Problem(404, "No such appointment")

        operator fun get(name: String): String? = params[key(name)]?.firstOrNull()
        fun all(name: String): List<String> = params[key(name)].orEmpty().flatMap { it.split(',') }.filter { it.isNotBlank() }
        fun require(name: String): String = get(name)?.takeIf { it.isNotBlank() } ?: throw Problem(400, "$name is required")
        fun long(name: String): Long? = get(name)?.toLongOrNull()
        fun int(name: String): Int? = get(name)?.toIntOrNull()
        fun bool(name: String): Boolean = get(name).toBoolean()
        fun json(): JsonElement = JsonParser.parseString(body.ifBlank { "{}" })
        fun <T> json(type: Class<T>): T = gson.fromJson(body, type)
    }

    /** Ends a call with an error status and message. */
    class Problem(val code: Int, message: String) : Exception(message)

    /** Reads an area's own seed file, stubs/backend/[name], into [type]. */
    fun <T> seed(name: String, type: Class<T>): T = gson.fromJson(seedFile(name).readText(), type)

    companion object {
        /** A seed file in the project folder (tests and the start command run there). */
        fun seedFile(name: String = "seed.json"): File = File(System.getProperty("user.dir"), "stubs/backend/$name")
    }
}

/** A member of a JSON body the app sent; a missing or null one gives "" or null. */
fun JsonObject.str(name: String) = get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""
fun JsonObject.long(name: String) = get(name)?.takeIf { !it.isJsonNull }?.asLong
