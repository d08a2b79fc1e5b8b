package com.galtatra.doctor.util

/**
 * The one setting that points the app at other servers: the system property "doctor.server",
 * e.g. "http://127.0.0.1:8080". When it is set, every API, file and signalling address keeps its
 * path but goes to that scheme and host (ws/wss for the signalling socket); unset, each address
 * stays as written.
 */
fun serverUrl(url: String): String {
    val server = System.getProperty("doctor.server")?.trimEnd('/') ?: return url
    val secure = server.startsWith("https://")
    val target = if (url.startsWith("ws")) server.replaceFirst(Regex("^https?"), if (secure) "wss" else "ws") else server
    return url.replaceFirst(Regex("^[a-z]+://[^/]+"), target)
}
