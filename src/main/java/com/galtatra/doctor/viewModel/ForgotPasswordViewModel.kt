/*
 * Drives a phone-number password reset through three calls: requesting an OTP, requesting it
 * again, and setting a new password with that OTP. Each call runs in viewModelScope and first
 * publishes Loading on its own LiveData. It then publishes Success or Error, judged by comparing
 * the repository's plain-string reply with a fixed phrase. Exceptions are turned into error states
 * by the same when-block in all three methods. A successful first OTP request also fires the
 * navigation event before its Success value is set, so observers of navigation see it first.
 */
package com.galtatra.doctor.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.Repository
import com.galtatra.doctor.remote.convertErrorBody
import com.galtatra.doctor.remote.getMessage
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
 * The repository is injected, and every network call goes through it.
 */
class ForgotPasswordViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    var selectedOTP: String? = null

    //Region Setting up LiveData

    private val _navigation = MutableLiveData<Unit>()
    /**
     * Works as a one-shot signal: observers react to each Unit emitted and ignore the value
     * itself.
     */
    val navigation: LiveData<Unit>
        get() = _navigation

    /**
     * Receives states only from generateOTP; resendOtp reports on its own LiveData, so the UI can
     * tell a first request from a resend.
     */
    private val _generateOTPState = MutableLiveData<NetworkState<String>>()
    val generateOTPState: LiveData<NetworkState<String>>
        get() = _generateOTPState

    private val _resendOtpState = MutableLiveData<NetworkState<String>>()
    val resendOtpState: LiveData<NetworkState<String>>
        get() = _resendOtpState

    private val _resetPasswordState = MutableLiveData<NetworkState<String>>()
    val resetPasswordState: LiveData<NetworkState<String>>
        get() = _resetPasswordState

    /**
     * Holds whatever string setPhoneNumber was last given; nothing here validates or formats it.
     */
    private val _phoneNumberState = MutableLiveData<String>()
    val phoneNumberState: LiveData<String>
        get() = _phoneNumberState

    //End Region

    fun navigateUp() {
        // LiveData.value must be set on the main thread, so this is only safe from the UI or from
        // viewModelScope coroutines, as generateOTP uses it.
        _navigation.value = Unit
    }

    fun setPhoneNumber(phoneNo: String) {
        _phoneNumberState.value = phoneNo
    }

    fun generateOTP(phoneNo: String) {
        viewModelScope.launch {
            // Loading is set inside the coroutine, so it is published before the repository call
            // suspends.
            _generateOTPState.value = NetworkState.Loading
            try {
                val response = repository.requestPasswordResetToken1(phoneNo)
                // An empty reply sets no further value, so generateOTPState stays at Loading.
                if (response.isNotEmpty()) {
                    // Comparison ignores case, so "enter otp" also counts as success; any other
                    // non-empty reply is shown to the user as the error text.
                    if ("Enter OTP".equals(response, ignoreCase = true)) {
                        navigateUp()
                        _generateOTPState.value = NetworkState.Success(response)
                    } else {
                        _generateOTPState.value = NetworkState.Error(response)
                    }
                }
            } catch (e: Exception) {

                // SocketException is a subclass of IOException, so it must stay above the
                // IOException branch or it would never get its own message. Exceptions outside the
                // three named types get a generic Throwable.
                val errorState = when (e) {
                    is SocketException -> {
                        NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                    }
                    is IOException -> NetworkState.Error(t = e)
                    is HttpException -> {
                        // The HTTP status is kept and passed into the Error so observers can react
                        // to it as well as to the text.
                        val code = e.code()
                        // Reading the error body blocks on the stream, so it is moved to the IO
                        // dispatcher. An OkHttp body can be read only once, so it is read a single
                        // time here.
                        val errorMessage = withContext(Dispatchers.IO) {
                            e.response()?.errorBody()?.string()
                        }
                        if (isValidJson(errorMessage)) {
                            val messageResponse = convertErrorBody(errorMessage)
                            // Falls back to the generic message when the parsed JSON yields no
                            // message.
                            val errorMsg = getMessage(messageResponse)
                                ?: "Failed to connect. Make sure you have an active internet connection."
                            NetworkState.Error(errorMsg, code)
                        } else {
                            //check html using regex
                            val pattern = Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                            // With DOTALL the pattern matches a whole body holding at least one
                            // tag across lines, e.g. "<html>\n<body>502</body></html>". A null
                            // body is matched as "", which does not match.
                            val matcher = pattern.matcher(errorMessage ?: "")
                            val containHTMLTag = matcher.matches()
                            // HTML pages are replaced with the generic text rather than shown raw;
                            // plain text passes through.
                            val errorMsg = if (containHTMLTag) {
                                "Failed to connect. Make sure you have an active internet connection."
                            } else errorMessage

                            // Quotes are stripped, so a body of "\"Invalid number\"" becomes
                            // Invalid number. A null body gives an Error with a null message and
                            // the code.
                            NetworkState.Error(errorMsg?.replace("\"", ""), code)
                        }
                    }
                    else -> NetworkState.Error(
                        t = Throwable(
                            "Failed to connect. Make sure you have an active internet connection."
                        )
                    )
                }

                // The catch block runs on the coroutine's main-thread context, so the value can be
                // set directly.
                _generateOTPState.value = errorState
            }

        }

    }

    fun resendOtp(mobileNo: String) {
        // Loading is set before the coroutine is launched, unlike the other two methods.
        _resendOtpState.value = NetworkState.Loading
        viewModelScope.launch {
            try {
                val response = repository.requestPasswordResetToken1(mobileNo)
                if (response.isNotEmpty()) {
                    // Same success phrase as generateOTP, but a resend never fires navigation.
                    if ("Enter OTP".equals(response, ignoreCase = true)) {
                        _resendOtpState.value = NetworkState.Success(response)
                    } else {
                        _resendOtpState.value = NetworkState.Error(response)
                    }
                }
            } catch (e: Exception) {
                // Maps exceptions exactly as generateOTP does; a change to one mapping needs the
                // same change in all three methods.
                val errorState = when (e) {
                    is SocketException -> {
                        NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                    }
                    is IOException -> NetworkState.Error(t = e)
                    is HttpException -> {
                        val code = e.code()
                        val errorMessage = withContext(Dispatchers.IO) {
                            e.response()?.errorBody()?.string()
                        }
                        if (isValidJson(errorMessage)) {
                            val messageResponse = convertErrorBody(errorMessage)
                            val errorMsg = getMessage(messageResponse)
                                ?: "Failed to connect. Make sure you have an active internet connection."
                            NetworkState.Error(errorMsg, code)
                        } else {
                            //check html using regex
                            val pattern = Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                            val matcher = pattern.matcher(errorMessage ?: "")
                            val containHTMLTag = matcher.matches()
                            val errorMsg = if (containHTMLTag) {
                                "Failed to connect. Make sure you have an active internet connection."
                            } else errorMessage

                            NetworkState.Error(errorMsg?.replace("\"", ""), code)
                        }
                    }
                    else -> NetworkState.Error(
                        t = Throwable(
                            "Failed to connect. Make sure you have an active internet connection."
                        )
                    )
                }
                _resendOtpState.value = errorState
            }
        }

    }

    fun resetPassword(phoneNo: String, otp: String, password: String) {
        viewModelScope.launch {
            _resetPasswordState.value = NetworkState.Loading
            try {
                // The OTP and new password go to the repository together with the phone number; no
                // local check is made on them.
                val response = repository.resetPassword2(phoneNo, otp, password)
                if (response.isNotEmpty()) {
                    // Only a case-insensitive "Password reset" counts as success.
                    if ("Password reset".equals(response, ignoreCase = true)) {
                        _resetPasswordState.value = NetworkState.Success(response)
                    } else {
                        _resetPasswordState.value = NetworkState.Error(response)
                    }
                } else {
                    // Unlike the OTP methods, an empty reply here ends in an error instead of
                    // leaving the state at Loading.
                    _resetPasswordState.value = NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                }
            } catch (e: Exception) {

                val errorState = when (e) {
                    is SocketException -> {
                        NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                    }
                    is IOException -> NetworkState.Error(t = e)
                    is HttpException -> {
                        val code = e.code()
                        // Read on the IO dispatcher for the same reason as in generateOTP.
                        val errorMessage = withContext(Dispatchers.IO) {
                            e.response()?.errorBody()?.string()
                        }
                        if (isValidJson(errorMessage)) {
                            val messageResponse = convertErrorBody(errorMessage)
                            val errorMsg = getMessage(messageResponse)
                                ?: "Failed to connect. Make sure you have an active internet connection."
                            NetworkState.Error(errorMsg, code)
                        } else {
                            //check html using regex
                            val pattern = Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                            val matcher = pattern.matcher(errorMessage ?: "")
                            val containHTMLTag = matcher.matches()
                            val errorMsg = if (containHTMLTag) {
                                "Failed to connect. Make sure you have an active internet connection."
                            } else errorMessage

                            // Same quote stripping as in the other methods.
                            NetworkState.Error(errorMsg?.replace("\"", ""), code)
                        }
                    }
                    else -> NetworkState.Error(
                        t = Throwable(
                            "Failed to connect. Make sure you have an active internet connection."
                        )
                    )
                }
                // Published last, replacing the Loading value set at the start.
                _resetPasswordState.value = errorState
            }
        }

    }
}
