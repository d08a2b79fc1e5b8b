/*
 * Sends a password-change request through the REST client on the view model's coroutine scope and
 * publishes its progress as a NetworkState in observable LiveData. Each call first sets Loading,
 * then either Success wrapping the API response or an Error chosen by exception type. HTTP
 * failures have their error body read on the IO dispatcher and turned into a message: JSON bodies
 * go through the error-body converter, HTML bodies give a generic connection message, and other
 * text is used with double quotes stripped.
 */
package com.galtatra.doctor.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.RestClient
import com.galtatra.doctor.remote.convertErrorBody
import com.galtatra.doctor.remote.getMessage
import com.galtatra.doctor.util.isValidJson
import java.io.IOException
import java.net.SocketException
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class ChangePasswordViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Mutable backing state written only inside this class, while observers get the read-only
     * LiveData below.
     */
    private val _changePasswordState = MutableLiveData<NetworkState<String>>()
    val changePasswordState: LiveData<NetworkState<String>>
        get() = _changePasswordState

    fun changePassword(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ) {
        // Loading is set synchronously before the coroutine starts, so observers see it even if
        // the request fails at once; setting value this way must happen on the main thread.
        _changePasswordState.value = NetworkState.Loading
        viewModelScope.launch {
            try {
                // A new RestClient is built per call, and the request is cancelled with
                // viewModelScope when the view model is cleared.
                val response = RestClient(getApplication()).restApi.changePassword(
                    currentPassword,
                    newPassword,
                    confirmPassword
                )
                _changePasswordState.value = NetworkState.Success(response)
            } catch (exception: Exception) {
                // SocketException is a subclass of IOException, so it must be tested first to get
                // the connection message instead of the raw exception.
                _changePasswordState.value =
                    when (exception) {
                        is SocketException ->
                            NetworkState.Error(
                                message = "Failed to connect. Make sure you have an active internet connection."
                            )
                        is IOException ->
                            NetworkState.Error(
                                t = exception
                            )
                        is HttpException -> {
                            val code = exception.code()
                            // The error body is read off the main thread
                            val errBody = withContext(Dispatchers.IO) {
                                // Yields null when there is no response or no error body, and that
                                // null flows into the checks below.
                                exception.response()?.errorBody()?.string()
                            }
                            NetworkState.Error(
                                message =
                                if (isValidJson(errBody)) {
                                    val errorBody = convertErrorBody(errBody)
                                    // Falls back to the generic text when the parsed body carries
                                    // no message.
                                    getMessage(errorBody)
                                        ?: "Failed to connect. Make sure you have an active internet connection."
                                } else {
                                    // DOTALL lets the dots span newlines, so a multi-line page
                                    // containing any tag matches: "<p>Error</p>" is treated as
                                    // HTML, while "Invalid password" is not.
                                    val pattern =
                                        Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                    val isHTML =
                                        pattern.matcher(errBody ?: "").matches()
                                    if (isHTML) {
                                        "Failed to connect. Make sure you have an active internet connection."
                                    } else {
                                        // For example a body of "\"Wrong password\"" becomes
                                        // "Wrong password"; a null body leaves the message null.
                                        errBody?.replace(
                                            "\"",
                                            ""
                                        )
                                    }
                                }, errCode = code
                            )
                        }
                        else ->
                            NetworkState.Error(
                                t =
                                Throwable("Failed to connect. Make sure you have an active internet connection.")
                            )

                    }
            }
        }
    }
}
