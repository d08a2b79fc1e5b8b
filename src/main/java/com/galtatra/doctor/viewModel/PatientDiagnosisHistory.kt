/*
 * Loads a patient's diagnosis history and exposes it through diagnosisHistory as a NetworkState:
 * Loading, then Success with the repository result, or an Error. The error mapping follows the
 * same steps as LoginViewModel.login. Connection failures get a fixed message, and HTTP errors
 * keep their code. Their message comes from a JSON body, from a plain-text body with its quotes
 * stripped, or from generic text for HTML pages.
 */
package com.galtatra.doctor.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galtatra.doctor.model.PatientHistory
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.Repository
import com.galtatra.doctor.remote.convertErrorBody
import com.galtatra.doctor.remote.errBody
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

class PatientDiagnosisHistory @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    private val _diagnosisHistory = MutableLiveData<NetworkState<PatientHistory>>()
    val diagnosisHistory: LiveData<NetworkState<PatientHistory>>
        get() = _diagnosisHistory

    /**
     * Loading is set synchronously, so this must be called from the main thread; the id is passed
     * to the repository unchanged.
     */
    fun fetchPatientHistory(patientRegId: Long) {
        _diagnosisHistory.value = NetworkState.Loading

        viewModelScope.launch {
            try {
                val history = repository.fetchPatientHistory(patientRegId)
                _diagnosisHistory.value = NetworkState.Success(history)
            } catch (e: Exception) {
                // SocketException extends IOException, so its branch has to stay ahead of the
                // IOException one.
                val network = when(e) {
                    is SocketException -> NetworkState.Error(message = "Failed to connect. Make sure you have an active internet connection.")
                    is IOException -> NetworkState.Error(t = e)
                    is HttpException -> {
                        val errorCode = e.code()
                        // The body is read on the IO dispatcher; the result is written back on the
                        // main thread.
                        val error = withContext(Dispatchers.IO) { e.errBody() }
                        // A JSON body yields its extracted message, falling back to the generic
                        // text when none is found.
                        if (isValidJson(error)) {
                            val errorBody = convertErrorBody(error)
                            NetworkState.Error(errCode = errorCode,
                                message = getMessage(errorBody) ?: "Failed to connect. Make sure you have an active internet connection.")
                        } else {
                            // An HTML error page is replaced by a generic message
                            val pattern = Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                            val match = pattern.matcher(error ?: "")
                            // A body with any tag, such as "<p>404</p>", maps to the generic
                            // message; otherwise the body text is used without double quotes, and
                            // a null body gives a null message.
                            NetworkState.Error(errCode = errorCode, message =  if (match.matches()) "Failed to connect. Make sure you have an active internet connection." else error?.replace("\"", ""))
                        }
                    }
                    else -> NetworkState.Error(t = Throwable("Failed to connect. Make sure you have an active internet connection."))
                }
                _diagnosisHistory.value = network
            }
        }
    }
}
