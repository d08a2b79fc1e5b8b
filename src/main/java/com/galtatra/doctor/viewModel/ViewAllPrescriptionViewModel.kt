/*
 * Loads two lists from the REST service, the doctor id records and every prescription for a given
 * doctor id, and exposes each as LiveData holding a NetworkState. Each fetch sets Loading at once,
 * then launches a coroutine in viewModelScope that posts Success or an Error built from the
 * exception type. For an HttpException the body is read on the IO dispatcher: a JSON body is
 * reduced to its message, a body containing a tag becomes a generic connection message, and any
 * other text is passed on without double quotes. A separate string field keeps a prescription file
 * for the life of the view model.
 */
package com.galtatra.doctor.viewModel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.galtatra.doctor.model.GetDoctorIdResponse
import com.galtatra.doctor.model.viewallprescription.ViewAllPresciptionModel
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.Repository
import com.galtatra.doctor.remote.RestClient
import com.galtatra.doctor.remote.convertErrorBody
import com.galtatra.doctor.remote.getMessage
import com.galtatra.doctor.util.isValidJson

import java.io.IOException
import java.net.SocketException
import java.util.regex.Matcher
import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException

class ViewAllPrescriptionViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Only this class writes the state; observers read it through doctorIdState. Writes use value,
     * which must run on the main thread, so every assignment stays outside the withContext blocks.
     */
    private val _doctorIdState = MutableLiveData<NetworkState<List<GetDoctorIdResponse>>>()
    val doctorIdState: LiveData<NetworkState<List<GetDoctorIdResponse>>> = _doctorIdState

    private val _viewAllPrescriptionState = MutableLiveData<NetworkState<List<ViewAllPresciptionModel>>>()
    val viewAllPrescriptionState: LiveData<NetworkState<List<ViewAllPresciptionModel>>> = _viewAllPrescriptionState


    /**
     * Stays null until cachePrescriptionFile is called, and neither fetch clears or changes it.
     */
    private var prescriptionFile: String? = null
    fun getPrescriptionFile(): String? = prescriptionFile
    fun cachePrescriptionFile(file: String) {
        prescriptionFile = file
    }


    /**
     * Each call builds a new RestClient and launches its own coroutine, so overlapping calls can
     * finish in any order and the last one to finish sets the state.
     */
    fun getDoctorId() {
        _doctorIdState.value = NetworkState.Loading
        val doctorService = RestClient(getApplication()).restApi
        viewModelScope.launch {
            try {
                val result = doctorService.getDoctorId()
                _doctorIdState.value = NetworkState.Success(result)
            } catch (e: Exception) {
                // SocketException is a subclass of IOException, so its branch must come first or
                // its connection message would never be chosen.
                when (e) {
                    is SocketException -> {
                        _doctorIdState.value =
                            NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                    }

                    is IOException -> _doctorIdState.value = NetworkState.Error(t = e)
                    is HttpException -> {
                        val code = e.code()
                        // Reading the error body is blocking I/O, so it runs on Dispatchers.IO; it
                        // is null when the response or its body is missing.
                        val errorMessage = withContext(Dispatchers.IO) { e.response()?.errorBody()?.string() }

                        // When the body is JSON, the text getMessage pulls from the converted body
                        // is used, and the generic text replaces it when that text is null.
                        if (isValidJson(errorMessage)) {
                            val errorResponse = getMessage(convertErrorBody(errorMessage))
                                ?: "Failed to connect. Make sure you have an active internet connection."
                            _doctorIdState.value = NetworkState.Error(errorResponse, code)
                        } else {
                            // An HTML error page is replaced by a generic message
                            val pattern: Pattern = Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                            // With DOTALL the pattern matches any body containing a tag anywhere,
                            // even across lines: "<html>\n<h1>502</h1>" matches, "Invalid id" does
                            // not. A null body is matched as "", so it does not match and the
                            // Error message stays null.
                            val matcher: Matcher = pattern.matcher(errorMessage ?: "")
                            val htmlCheck = matcher.matches()
                            val result =
                                if (htmlCheck) "Failed to connect. Make sure you have an active internet connection." else errorMessage
                            // Double quotes are removed, so the body "\"Invalid id\"" is shown as
                            // Invalid id.
                            _doctorIdState.value =
                                NetworkState.Error(result?.replace("\"", ""), code)
                        }

                    }

                    else -> _doctorIdState.value = NetworkState.Error(
                        t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                    )
                }
            }
        }
    }

    /**
     * The did string is sent to getAllPrecription unchanged.
     */
    fun fetchAllPrescriptionDetails(did: String) {
        _viewAllPrescriptionState.value = NetworkState.Loading
        val doctorService = RestClient(getApplication()).restApi

        viewModelScope.launch {
            try {
                val result = doctorService.getAllPrecription(did)
                _viewAllPrescriptionState.value = NetworkState.Success(result)
            } catch (e: Exception) {
                // A 405 is handled before the type checks, so its body is never read and the Error
                // carries a fixed message and no code.
                if (e is HttpException && e.code() == 405) {
                    _viewAllPrescriptionState.value =
                        NetworkState.Error("File not found")
                } else {
                    when (e) {
                        is SocketException -> {
                            _viewAllPrescriptionState.value =
                                NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                        }

                        is IOException -> {
                            // The Error holds the exception itself rather than a message, as in
                            // getDoctorId.
                            _viewAllPrescriptionState.value = NetworkState.Error(t = e)
                        }

                        is HttpException -> {
                            val code = e.code()
                            val errorMessage = withContext(Dispatchers.IO) {
                                e.response()?.errorBody()?.string()
                            }

                            if (isValidJson(errorMessage)) {
                                val errorResponse = getMessage(convertErrorBody(errorMessage))
                                    ?: "Failed to connect. Make sure you have an active internet connection."
                                _viewAllPrescriptionState.value = NetworkState.Error(errorResponse, code)
                            } else {
                                // An HTML error page is replaced by a generic message
                                val pattern: Pattern = Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                val matcher: Matcher = pattern.matcher(errorMessage ?: "")
                                val htmlCheck = matcher.matches()
                                val result =
                                    if (htmlCheck) "Failed to connect. Make sure you have an active internet connection." else errorMessage
                                _viewAllPrescriptionState.value =
                                    NetworkState.Error(result?.replace("\"", ""), code)
                            }
                        }

                        else -> _viewAllPrescriptionState.value = NetworkState.Error(
                            t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                        )
                    }
                }
            }
        }
    }


}
