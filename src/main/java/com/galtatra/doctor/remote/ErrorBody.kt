package com.galtatra.doctor.remote

import retrofit2.HttpException

/**
 * The error body as text, or null when there is none. Reading blocks, so call it off the main
 * thread. The body is peeked, not consumed, so a later call returns the same text.
 */
fun HttpException.errBody(): String? {
    val body = response()?.errorBody() ?: return null
    return body.source().peek().readString(body.contentType()?.charset() ?: Charsets.UTF_8)
}

@JvmName("errBodyOf")
fun errBody(e: HttpException): String? = e.errBody()
