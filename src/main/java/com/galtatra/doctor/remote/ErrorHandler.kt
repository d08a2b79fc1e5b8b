/*
 * Turns a failed network call's Throwable into a NetworkState.Error with a user-facing message.
 * HTTP failures read the error body, then either parse it as JSON through convertErrorBody and
 * getMessage or use the raw text, replacing HTML pages with the generic connection message.
 */
package com.galtatra.doctor.remote

import com.galtatra.doctor.model.ErrorResponse
import com.galtatra.doctor.util.gson
import com.galtatra.doctor.util.isValidJson
import java.io.IOException
import java.net.SocketException
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

suspend fun coroutineErrorHandler(t: Throwable): NetworkState.Error {
    // SocketException is a subclass of IOException, so its branch must stay above the IOException
    // one to be reached.
    when (t) {
        is SocketException -> {
            return NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
        }
        is IOException -> return NetworkState.Error(t = t)

        is HttpException -> {
            return t.code().let { code ->
                withContext(Dispatchers.IO) {
                    // string() consumes the body and does blocking I/O, hence the IO dispatcher; a
                    // missing response or body yields null.
                    t.response()?.errorBody()?.string()
                }.let { message ->
                    if (isValidJson(message)) {
                        val errorMessage = getMessage(convertErrorBody(message))
                        NetworkState.Error(errorMessage ?: "Failed to connect. Make sure you have an active internet connection.", code)
                    } else {
                        var errorMsg = message
                        // HTML error pages are replaced by the generic message
                        val pattern: Pattern = Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                        // A null body is matched as "", which does not match, so errorMsg stays
                        // null and the Error carries only the code.
                        if (pattern.matcher(message?:"").matches()) {
                            errorMsg = "Failed to connect. Make sure you have an active internet connection."
                        }
                        NetworkState.Error(errorMsg?.replace("\"", ""), code)
                    }
                }
            }
        }

    }
    return NetworkState.Error(t = Throwable("Failed to connect. Make sure you have an active internet connection."))
}

/**
 * Priority is the first entry of state.errors, then message, then errorDescription, skipping empty
 * values; an empty message with errorDescription "x" gives "x".
 */
fun getMessage(errorResponse: ErrorResponse?): String? = when {
    !errorResponse?.state?.errors.isNullOrEmpty() -> {
        errorResponse?.state?.errors?.get(0)
    }
    !errorResponse?.message.isNullOrEmpty() -> {
        errorResponse?.message
    }
    !errorResponse?.errorDescription.isNullOrEmpty() -> {
        errorResponse?.errorDescription
    }
    else -> null
}


fun convertErrorBody(errorBody: String?): ErrorResponse? {
    return errorBody?.run {
        try {
            gson.fromJson(errorBody, ErrorResponse::class.java)
        } catch (ex: Exception) {
            null
        }
    }
}
