/*
 * Runs a phone-number change in three network steps: a password check, sending an OTP, then
 * verifying the OTP and updating the number. Each step has its own LiveData of NetworkState. Every
 * public action launches a coroutine in viewModelScope, sets Loading, calls the Repository, then
 * maps the reply or the caught exception to Success or Error on that same stream. The password and
 * OTP-send steps also fire the shared navigation event on success, but the final update step does
 * not. All three steps map failures through the same SocketException, IOException, HttpException
 * and fallback ladder, so any change to error wording must be made in three places.
 */
package com.galtatra.doctor.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galtatra.doctor.model.UpdatePhoneNo
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.Repository
import com.galtatra.doctor.remote.convertErrorBody
import com.galtatra.doctor.remote.errBody
import com.galtatra.doctor.remote.getMessage
import com.galtatra.doctor.util.gson
import com.galtatra.doctor.util.isValidJson
import java.io.IOException
import java.net.SocketException
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * All mutable state is private and is exposed read-only through the LiveData getters below.
 */
class UpdatePhoneViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {
    /**
     * Acts as a one-shot signal: each assignment of Unit notifies observers, and LiveData also
     * replays the last value to an observer that attaches later.
     */
    private val _navigation = MutableLiveData<Unit>()
    private val _verifyPasswordState = MutableLiveData<NetworkState<String>>()
    private val _sendOTPState = MutableLiveData<NetworkState<String>>()
    private val _updatePhoneNoState = MutableLiveData<NetworkState<String>>()
    /**
     * Only setPhoneNumber writes this, and nothing in this class reads it back; it exists for the
     * screens that observe it.
     */
    private val _phoneNumberState = MutableLiveData<String>()

    val navigation: LiveData<Unit> get() = _navigation
    val verifyPasswordState: LiveData<NetworkState<String>> get() = _verifyPasswordState
    val sendOTPState: LiveData<NetworkState<String>> get() = _sendOTPState
    val updatePhoneNoState: LiveData<NetworkState<String>> get() = _updatePhoneNoState
    val phoneNumberState: LiveData<String> get() = _phoneNumberState

    private fun navigateUp() {
        _navigation.value = Unit
    }

    fun setPhoneNumber(phoneNo: String) {
        _phoneNumberState.value = phoneNo
    }

    fun verifyPassword(password: String) {
        // viewModelScope runs on the main dispatcher, so the direct .value assignments in this
        // coroutine are made on the main thread, as LiveData requires.
        viewModelScope.launch {
            _verifyPasswordState.value = NetworkState.Loading

            try {
                val response = repository.verifyPassword(password)
                // The match is case-insensitive, so "TRUE" also passes. A null or empty reply, or
                // any text other than true or false, matches neither branch and leaves the state
                // at Loading.
                if (response?.isNotEmpty() == true && response.equals("true", true)) {
                    _verifyPasswordState.value = NetworkState.Success(response)
                    // Success is set before the navigation event, so an observer of both sees the
                    // result first.
                    navigateUp()
                } else if (response?.isNotEmpty() == true && response.equals("false", true)) {
                    _verifyPasswordState.value = NetworkState.Error("Incorrect password")
                }
            } catch (e: Exception) {
                // SocketException must stay ahead of IOException because it is a subclass and the
                // broader branch would otherwise catch it. Retrofit's HttpException is not an
                // IOException, so it reaches its own branch.
                when (e) {
                    is SocketException -> {
                        _verifyPasswordState.value =
                            NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                    }

                    is IOException -> {
                        // The exception itself is passed as the throwable, with no user-facing
                        // text.
                        _verifyPasswordState.value = NetworkState.Error(t = e)
                    }

                    is HttpException -> {
                        val code = e.code()
                        // Reading the error body is blocking I/O, so it runs on the IO dispatcher
                        // before execution returns to the main thread to set the state.
                        val errorResponse = withContext(Dispatchers.IO) { errBody(e) }
                        if (isValidJson(errorResponse)) {
                            val errorBody = convertErrorBody(errorResponse)
                            // For a JSON body, the extracted message is used, or the generic
                            // connection text if getMessage returns null; the HTTP status code is
                            // attached in both cases.
                            _verifyPasswordState.value =
                                NetworkState.Error(getMessage(errorBody)
                                    ?: "Failed to connect. Make sure you have an active internet connection.", code)
                        } else {
                            // An HTML error page is replaced by the generic message
                            _verifyPasswordState.value =
                                NetworkState.Error(
                                    if (Pattern.compile(
                                            ".*<[^>]+>.*",
                                            Pattern.DOTALL
                                        ).matcher(errorResponse ?: "").matches()
                                    )
                                        "Failed to connect. Make sure you have an active internet connection."
                                    else errorResponse?.replace("\"", ""), code
                                )
                        }
                    }

                    else -> {
                        // Any other exception is replaced by a new Throwable with the generic
                        // text, so its type and stack trace are not passed on.
                        _verifyPasswordState.value =
                            NetworkState.Error(t = Throwable("Failed to connect. Make sure you have an active internet connection."))
                    }
                }
            }
        }
    }

    /**
     * Follows the same Loading, call, then result or error pattern as verifyPassword; only the
     * success test differs.
     */
    fun sendOTP(phoneNo: String) {
        viewModelScope.launch {
            _sendOTPState.value = NetworkState.Loading

            try {
                val response = repository.sendOTP(phoneNo)
                // A case-insensitive "Done" counts as success. Any other non-empty reply becomes
                // the error message as-is, while a null or empty reply leaves the state at
                // Loading.
                if (response?.isNotEmpty() == true && response.equals("Done", true)) {
                    _sendOTPState.value = NetworkState.Success(response)
                    navigateUp()
                } else if (response?.isNotEmpty() == true) {
                    _sendOTPState.value =
                        NetworkState.Error(response)
                }
            } catch (e: Exception) {
                // The error mapping is identical to verifyPassword's ladder, applied to the
                // OTP-send stream.
                when (e) {
                    is SocketException -> {
                        _sendOTPState.value =
                            NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                    }

                    is IOException -> {
                        _sendOTPState.value =
                            NetworkState.Error(
                                t = e
                            )
                    }

                    is HttpException -> {
                        val code = e.code()
                        val errorResponse = withContext(Dispatchers.IO) { errBody(e) }
                        if (isValidJson(errorResponse)) {
                            val errorBody = convertErrorBody(errorResponse)
                            _sendOTPState.value =
                                NetworkState.Error(getMessage(errorBody)
                                    ?: "Failed to connect. Make sure you have an active internet connection.", code)
                        } else {
                            // An HTML error page is replaced by the generic message
                            _sendOTPState.value =
                                NetworkState.Error(
                                    if (Pattern.compile(
                                            ".*<[^>]+>.*",
                                            Pattern.DOTALL
                                        ).matcher(errorResponse ?: "").matches()
                                    ) "Failed to connect. Make sure you have an active internet connection."
                                    else errorResponse?.replace("\"", ""), code
                                )
                        }
                    }

                    else -> {
                        _sendOTPState.value =
                            NetworkState.Error(
                                t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                            )
                    }
                }
            }
        }
    }

    /**
     * Makes two calls in sequence: the number is updated only after the OTP reply has been parsed
     * and accepted.
     */
    fun updatePhoneNo(phoneNo: String, otp: String) {
        viewModelScope.launch {
            _updatePhoneNoState.value = NetworkState.Loading

            try {
                val verifyOTPResponse = repository.verifyOTP(phoneNo, otp)
                val response = if (verifyOTPResponse != null) {
                    try {
                        // A parse failure is swallowed as null, so a malformed reply is handled
                        // like a rejection rather than reaching the outer catch.
                        gson.fromJson(verifyOTPResponse, UpdatePhoneNo::class.java)
                    } catch (e: Exception) {
                        null
                    }
                } else null
                // Both fields must match exactly and case-sensitively. A reply with message
                // "otp_verified" and type "success" continues; any other reply sets Error with its
                // message. A null or unparseable reply sets Error with a null message.
                if (!(response?.message == "otp_verified" && response?.type == "success")) {
                    _updatePhoneNoState.value =
                        NetworkState.Error(
                            response?.message
                        )
                    // This returns only from the launched coroutine, so updatePhoneNo on the
                    // repository is never called after a failed verification.
                    return@launch
                }

                val updatePhoneNoResponse = repository.updatePhoneNo(phoneNo)
                // Unlike the other two steps, success here does not fire navigation. A null or
                // empty reply leaves the state at Loading.
                if (updatePhoneNoResponse?.isNotEmpty() == true) {
                    _updatePhoneNoState.value = NetworkState.Success(updatePhoneNoResponse)
                }
            } catch (e: Exception) {
                when (e) {
                    is SocketException -> {
                        _updatePhoneNoState.value =
                            NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                    }

                    is IOException -> {
                        _updatePhoneNoState.value =
                            NetworkState.Error(
                                t = e
                            )
                    }

                    is HttpException -> {
                        val code = e.code()
                        // If either network call throws, the exception goes through the same
                        // mapping as the other two steps, including an HttpException from the
                        // verify call.
                        val errorResponse = withContext(Dispatchers.IO) { errBody(e) }
                        if (isValidJson(errorResponse)) {
                            val errorBody = convertErrorBody(errorResponse)
                            _updatePhoneNoState.value =
                                NetworkState.Error(getMessage(errorBody)
                                    ?: "Failed to connect. Make sure you have an active internet connection.", code)
                        } else {
                            // An HTML error page is replaced by the generic message
                            _updatePhoneNoState.value =
                                NetworkState.Error(
                                    if (Pattern.compile(
                                            ".*<[^>]+>.*",
                                            Pattern.DOTALL
                                        ).matcher(errorResponse ?: "").matches()
                                    ) "Failed to connect. Make sure you have an active internet connection."
                                    else errorResponse?.replace("\"", ""), code
                                )
                        }
                    }

                    else -> {
                        _updatePhoneNoState.value =
                            NetworkState.Error(
                                t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                            )
                    }
                }
            }
        }
    }
}
