/*
 * Reduces an error response body to one message for the callback, in this order: the first state
 * error, then message, then errorDescription, then the raw body when isValidJson rejects it, and
 * last a generic message.
 */
package com.galtatra.doctor.view

import com.galtatra.doctor.model.ErrorResponse
import com.galtatra.doctor.util.gson
import com.galtatra.doctor.util.isValidJson
import okhttp3.ResponseBody
import java.io.IOException

@Throws(IOException::class)
fun ResponseBody?.errorHandler(block: (String) -> Unit) {
    // The body is read only once, because a response body can be consumed just one time.
    val errorBody = this?.string()

    val errorMessage: String = getErrorMessage(errorBody)

    val errorResponse =
        errorBody?.let {
            try {
                gson.fromJson(it, ErrorResponse::class.java)
            } catch (e: Exception) {
                null
            }
        }

    if (errorResponse != null) {
        val stateError = errorResponse.state?.errors?.firstOrNull()
        if (stateError != null) {
            block(stateError)
            return
        } else if (!errorResponse.message.isNullOrEmpty()) {
            block(errorResponse.message)
            return
        } else if (!errorResponse.errorDescription.isNullOrEmpty()) {
            block(errorResponse.errorDescription)
            return
        }
    }

    block(errorMessage)
}

fun getErrorMessage(errorBody: String?): String =
    errorBody?.let {
        // Non-JSON text, such as a plain error line, is passed through as it is.
        if (!isValidJson(it)) it
        else "Something went wrong"
    } ?: "Something went wrong"
