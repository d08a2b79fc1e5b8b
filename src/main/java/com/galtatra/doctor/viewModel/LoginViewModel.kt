/*
 * Signs a user in and publishes the outcome through loginState as a NetworkState: first Loading,
 * then Success or an Error. login gets the messaging token and sends it to the repository with the
 * credentials. For a doctor account it registers that token as the device id before it reports
 * success. Exceptions become Error values that carry a message, a string resource, an HTTP code or
 * the throwable itself.
 */
package com.galtatra.doctor.viewModel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galtatra.doctor.R
import com.galtatra.doctor.model.login.LoginResponse
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.Repository
import com.galtatra.doctor.remote.convertErrorBody
import com.galtatra.doctor.remote.errBody
import com.galtatra.doctor.remote.getMessage
import com.galtatra.doctor.util.awaitToken
import com.galtatra.doctor.util.isValidJson
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import java.net.SocketException
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class LoginViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    /**
     * Only this class writes the backing field; callers observe the read-only loginState.
     */
    private val _loginState = MutableLiveData<NetworkState<LoginResponse>>()
    val loginState: LiveData<NetworkState<LoginResponse>>
        get() = _loginState

    /**
     * Loading is set synchronously through value, so this must be called on the main thread; each
     * repeated call starts a separate request.
     */
    fun login(username: String, password: String) {
        _loginState.value = NetworkState.Loading

        viewModelScope.launch {
            try {
                val firebaseMessaging = FirebaseMessaging.getInstance()
                // A missing token falls back to an empty string instead of failing the login.
                val token = firebaseMessaging.awaitToken() ?: ""
                val loginResponse = repository.login(username, password, token)
                // Registration is awaited before Success is posted, so observers see success only
                // after the device-id calls have finished or failed.
                if (loginResponse.isDoctor()) {
                    registerDeviceId(loginResponse.getBearerToken(), token)
                    _loginState.value = NetworkState.Success(loginResponse)
                } else {
                    _loginState.value = NetworkState.Error(
                        stringRes = R.string.invalid_username_password
                    )
                }
            } catch (e: Exception) {
                // SocketException is a subclass of IOException, so it must be matched first to get
                // the connection message instead of the raw throwable.
                val network: NetworkState.Error = when(e) {
                    is SocketException -> NetworkState.Error(message = "Failed to connect. Make sure you have an active internet connection.")
                    is IOException -> NetworkState.Error(t = e)
                    is HttpException -> {
                        val errorCode = e.code()
                        // The error body is read on the IO dispatcher, and the mapping then
                        // resumes on the main thread for the LiveData write.
                        val error = withContext(Dispatchers.IO) { e.errBody() }
                        if (isValidJson(error)) {
                            val errorBody = convertErrorBody(error)
                            NetworkState.Error(errCode = errorCode,
                                message = getMessage(errorBody) ?: "Failed to connect. Make sure you have an active internet connection.")
                        } else {
                            // An HTML error page is replaced by a generic message
                            val pattern = Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                            // A null body is matched as empty text, which fails the pattern, so
                            // the resulting message is null.
                            val match = pattern.matcher(error ?: "")
                            // For example, a body of "<html>502</html>" gives the generic message,
                            // while "\"Bad password\"" becomes Bad password with the quotes
                            // stripped.
                            NetworkState.Error(errCode = errorCode, message =  if (match.matches()) "Failed to connect. Make sure you have an active internet connection." else error?.replace("\"", ""))
                        }
                    }
                    else -> NetworkState.Error(t = Throwable("Failed to connect. Make sure you have an active internet connection."))
                }
                _loginState.value = network
            }
        }
    }

    /**
     * Failures here are only logged, so they never turn a successful login into an error; when the
     * first entry has no doctor id, it returns without registering.
     */
    private suspend fun registerDeviceId(token: String, deviceId: String) {
        try {
            val getDoctorIdResponse = repository.getDoctorIdWithToken(token)
            val doctorId = getDoctorIdResponse.firstOrNull()?.doctorID?.toLong() ?: return
            repository.registerDeviceToken(token, doctorId, deviceId)
        } catch (e: Exception) {
            Log.e(TAG, e.message ?: "", e)
        }
    }

    companion object {
        private const val TAG = "LoginViewModel"
    }
}
