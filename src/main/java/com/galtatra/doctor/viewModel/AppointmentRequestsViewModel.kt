/*
 * Drives a screen of appointment requests: one call loads the list, and two calls approve or
 * reject a single request. Every call first posts Loading, then runs its repository call in
 * viewModelScope and posts either Success with the result or an Error built from the caught
 * exception. Approve and reject publish into one shared state, while the list has its own. The
 * exception-to-Error mapping is the same in all three methods, so a change to it must be made in
 * each.
 */
package com.galtatra.doctor.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galtatra.doctor.model.AppointmentRequest
import com.galtatra.doctor.model.toBody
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

class AppointmentRequestsViewModel @Inject constructor(val repository: Repository) :
    ViewModel() {
    private val _appointmentRequestsState =
        MutableLiveData<NetworkState<List<AppointmentRequest>>>()
    /**
     * Shared by approve and reject, so observers see whichever call finished last and cannot tell
     * the two apart from the state alone.
     */
    private val _requestState = MutableLiveData<NetworkState<String>>()

    val appointmentRequestsState: LiveData<NetworkState<List<AppointmentRequest>>>
        get() = _appointmentRequestsState

    val requestState: LiveData<NetworkState<String>>
        get() = _requestState

    fun getAppointmentRequests() {
        // Set synchronously before the coroutine starts, so observers see Loading before any
        // result or error arrives.
        _appointmentRequestsState.value = NetworkState.Loading
        viewModelScope.launch {
            try {
                val appointmentRequests = repository.getAppointmentRequests()
                _appointmentRequestsState.value = NetworkState.Success(appointmentRequests)

            } catch (e: Exception) {
                // SocketException is a subclass of IOException, so it must be checked first;
                // swapping these two branches would route socket failures to the IOException
                // branch and drop the connection message.
                var error: NetworkState.Error = when (e) {
                    is SocketException -> NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                    is IOException -> NetworkState.Error(t = e)
                    is HttpException -> {
                        val code = e.code()
                        // Reading the error body is blocking I/O, so it runs on the IO dispatcher;
                        // the string comes back to the main-thread coroutine, where LiveData.value
                        // may be set.
                        val errorResponse =
                            withContext(Dispatchers.IO) { e.response()?.errorBody()?.string() }
                        // A JSON body is parsed and its message is used; if getMessage returns
                        // null, the generic connection text is shown instead, still with the HTTP
                        // code.
                        if (isValidJson(errorResponse)) {
                            val errorBody = convertErrorBody(errorResponse)
                            NetworkState.Error(
                                getMessage(errorBody)
                                    ?: "Failed to connect. Make sure you have an active internet connection.",
                                code
                            )
                        } else {
                            // Matches any body that contains something shaped like a tag, across
                            // newlines because of DOTALL. For example,
                            // "<html><body>502</body></html>" matches and yields the generic text,
                            // while "a < b" has no closing bracket and does not match. A null body
                            // is tested as an empty string, which does not match.
                            if (Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL).matcher(errorResponse ?: "")
                                    .matches()
                            ) {
                                NetworkState.Error("Failed to connect. Make sure you have an active internet connection.", code)
                            } else {
                                // Plain-text bodies are shown with all double quotes removed, so a
                                // body of "Slot taken" in quotes becomes Slot taken. A null body
                                // gives a null message with the code.
                                NetworkState.Error(errorResponse?.replace("\"", ""), code)
                            }
                        }
                    }
                    else -> NetworkState.Error(t = Throwable("Failed to connect. Make sure you have an active internet connection."))
                }

                _appointmentRequestsState.value = error
            }
        }
    }

    /**
     * Approves one request by sending its body to the repository; the reply string is posted as
     * Success.
     */
    fun approveAppointmentReq(request: AppointmentRequest) {
        _requestState.value = NetworkState.Loading
        viewModelScope.launch {
            try {
                // The label passed to toBody is what sets this call apart from
                // rejectAppointmentReq, which passes "Cancel" instead.
                val data = request.toBody("New Appointment")
                val response = repository.approveAppointmentReq(data)
                _requestState.value = NetworkState.Success(response)
            } catch (e: Exception) {
                var error: NetworkState.Error = when (e) {
                    is SocketException -> NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                    is IOException -> NetworkState.Error(t = e)
                    is HttpException -> {
                        val code = e.code()
                        val errorResponse =
                            withContext(Dispatchers.IO) { e.response()?.errorBody()?.string() }
                        if (isValidJson(errorResponse)) {
                            val errorBody = convertErrorBody(errorResponse)
                            NetworkState.Error(
                                getMessage(errorBody)
                                    ?: "Failed to connect. Make sure you have an active internet connection.",
                                code
                            )
                        } else {
                            if (Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL).matcher(errorResponse ?: "")
                                    .matches()
                            ) {
                                NetworkState.Error("Failed to connect. Make sure you have an active internet connection.", code)
                            } else {
                                NetworkState.Error(errorResponse?.replace("\"", ""), code)
                            }
                        }
                    }
                    else -> NetworkState.Error(t = Throwable("Failed to connect. Make sure you have an active internet connection."))
                }

                _requestState.value = error
            }
        }
    }

    /**
     * Mirrors approveAppointmentReq and differs only in the label given to toBody and in the
     * repository method it calls.
     */
    fun rejectAppointmentReq(request: AppointmentRequest) {
        _requestState.value = NetworkState.Loading
        viewModelScope.launch {
            try {
                val data = request.toBody("Cancel")
                val response = repository.rejectAppointmentReq(data)
                _requestState.value = NetworkState.Success(response)
            } catch (e: Exception) {
                var error: NetworkState.Error = when (e) {
                    is SocketException -> NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                    is IOException -> NetworkState.Error(t = e)
                    is HttpException -> {
                        val code = e.code()
                        val errorResponse =
                            withContext(Dispatchers.IO) { e.response()?.errorBody()?.string() }
                        if (isValidJson(errorResponse)) {
                            val errorBody = convertErrorBody(errorResponse)
                            NetworkState.Error(
                                getMessage(errorBody)
                                    ?: "Failed to connect. Make sure you have an active internet connection.",
                                code
                            )
                        } else {
                            if (Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL).matcher(errorResponse ?: "")
                                    .matches()
                            ) {
                                NetworkState.Error("Failed to connect. Make sure you have an active internet connection.", code)
                            } else {
                                NetworkState.Error(errorResponse?.replace("\"", ""), code)
                            }
                        }
                    }
                    else -> NetworkState.Error(t = Throwable("Failed to connect. Make sure you have an active internet connection."))
                }

                _requestState.value = error
            }
        }
    }
}
