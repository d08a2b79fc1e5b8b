/*
 * Loads a doctor's clinics and hospitals in parallel and deletes clinic slots, publishing each
 * request's progress as NetworkState values through read-only LiveData. fetchClinics puts both
 * list states into Loading, runs the two requests concurrently, maps both responses into the
 * shared ClinicHospitalUi shape and marks the first item of each list expandable. deleteClinic
 * follows the same pattern for a single request. Both methods turn failures into an Error using
 * the same checks on exception type and error body.
 */
package com.galtatra.doctor.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galtatra.doctor.model.clinics.ClinicHospitalUi
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.RestClient
import com.galtatra.doctor.remote.convertErrorBody
import com.galtatra.doctor.remote.getMessage
import com.galtatra.doctor.util.isValidJson
import java.io.IOException
import java.net.SocketException
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class ClinicViewModel @Inject constructor(app: Application) : AndroidViewModel(app) {

    /**
     * Each mutable backing field is written only inside this class, and observers see it through
     * the LiveData getter below it.
     */
    private val _clinicsState: MutableLiveData<NetworkState<List<ClinicHospitalUi>>> = MutableLiveData()
    val clinicsState: LiveData<NetworkState<List<ClinicHospitalUi>>>
        get() = _clinicsState

    private val _hospitalState: MutableLiveData<NetworkState<List<ClinicHospitalUi>>> = MutableLiveData()
    val hospitalState: LiveData<NetworkState<List<ClinicHospitalUi>>>
        get() = _hospitalState

    private val _deleteClinicState: MutableLiveData<NetworkState<String>> = MutableLiveData()
    val deleteClinicState: LiveData<NetworkState<String>>
        get() = _deleteClinicState

    /**
     * Both states are set to Loading synchronously before launching, so observers see progress at
     * once. The catch block below writes its error only to clinicsState.
     */
    fun fetchClinics() {
        _clinicsState.value = NetworkState.Loading
        _hospitalState.value = NetworkState.Loading

        // Runs only for exceptions that escape the try/catch, such as one thrown while reading or
        // parsing the error body inside the catch. It posts a generic clinics error and sets
        // hospitalState to null.
        val handler = CoroutineExceptionHandler { _, _ ->
            _clinicsState.value = NetworkState.Error("Something went wrong")
            _hospitalState.value = null // reset state for fetching hospital too
        }

        viewModelScope.launch(handler) {
            try {
                // coroutineScope waits for both async children. If either throws, the other is
                // cancelled and the exception is rethrown here, where the catch below handles it.
                val (resClinics, resHospitals) = coroutineScope {
                    val clinics = async {
                        // Each async block builds its own RestClient.
                        val instance = RestClient(getApplication()).restApi
                        instance.getClinicsByDoctor()
                    }
                    val hospitals = async {
                        val instance = RestClient(getApplication()).restApi
                        instance.getHospitalsByDoctor()
                    }

                    clinics.await() to hospitals.await()
                }

                // Clinic and hospital responses use different field names but map to the same
                // constructor, in the order id, name, address, city, phone, slots.
                val mClinics = resClinics.map {
                    ClinicHospitalUi(
                        it.id,
                        it.name,
                        it.address,
                        it.city,
                        it.phoneNumber,
                        it.slots
                    )
                }

                val mHospitals = resHospitals.map {
                    ClinicHospitalUi(
                        it.hospitalId,
                        it.hospitalName,
                        it.hospitalAddress,
                        it.hospitalCity,
                        it.hospitalPhoneNumber,
                        it.slots
                    )
                }

                // Only the first entry of each list starts expanded. On an empty list, firstOrNull
                // gives null and nothing is set.
                mClinics.firstOrNull()?.let {
                    it.expandable = true
                }

                mHospitals.firstOrNull()?.let {
                    it.expandable = true
                }

                // Both success values are posted only after both requests have returned.
                _clinicsState.value = NetworkState.Success(mClinics)
                _hospitalState.value = NetworkState.Success(mHospitals)

            } catch (throwable: Throwable) {
                // SocketException is a subclass of IOException, so it must be checked first to get
                // the connection message instead of falling into the IOException branch.
                val error = when (throwable) {
                    is SocketException -> NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                    is IOException -> NetworkState.Error(t = throwable)
                    is HttpException -> {
                        val code = throwable.code()
                        // Reading errorBody().string() is blocking I/O, so it runs on
                        // Dispatchers.IO.
                        val errBody = withContext(Dispatchers.IO) {
                            throwable.response()?.errorBody()?.string()
                        }
                        // A JSON body is parsed for a message. If getMessage returns null, the
                        // generic connection text is used, and the HTTP code is kept in both
                        // cases.
                        if (isValidJson(errBody)) {
                            NetworkState.Error(
                                getMessage(convertErrorBody(errBody))
                                    ?: "Failed to connect. Make sure you have an active internet connection.",
                                code
                            )
                        } else {
                            // With DOTALL the pattern matches any body that contains a tag
                            // anywhere across lines, such as "<html>\n<body>Oops</body>". A null
                            // body is tested as "", which does not match, so body stays null.
                            var body = errBody
                            // HTML error pages are replaced by a generic message
                            if (Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL).matcher(body ?: "").matches()) {
                                body = "Failed to connect. Make sure you have an active internet connection."
                            }
                            // Double quotes are stripped, so "\"Slot not found\"" becomes Slot not
                            // found.
                            NetworkState.Error(body?.replace("\"", ""), code)
                        }
                    }
                    else -> NetworkState.Error(t = Throwable("Failed to connect. Make sure you have an active internet connection."))
                }
                _clinicsState.value = error
            }
        }
    }

    /**
     * Loading is set before launch. On success the state holds the string the API returned for the
     * deleted slot.
     */
    fun deleteClinic(clinicId: Long, slotId: Long) {
        _deleteClinicState.value = NetworkState.Loading

        viewModelScope.launch {
            try {
                val instance = RestClient(getApplication()).restApi
                val qOut = instance.deleteClinic(clinicId, slotId)
                _deleteClinicState.value = NetworkState.Success(qOut)

            } catch (throwable: Throwable) {
                // The same exception mapping as in fetchClinics, with SocketException checked
                // before IOException.
                val error = when (throwable) {
                    is SocketException -> NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                    is IOException -> NetworkState.Error(t = throwable)
                    is HttpException -> {
                        val code = throwable.code()
                        val errBody = withContext(Dispatchers.IO) {
                            throwable.response()?.errorBody()?.string()
                        }
                        if (isValidJson(errBody)) {
                            NetworkState.Error(
                                getMessage(convertErrorBody(errBody))
                                    ?: "Failed to connect. Make sure you have an active internet connection.",
                                code
                            )
                        } else {
                            var body = errBody
                            // HTML error pages are replaced by a generic message
                            if (Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL).matcher(body ?: "").matches()) {
                                body = "Failed to connect. Make sure you have an active internet connection."
                            }
                            NetworkState.Error(body?.replace("\"", ""), code)
                        }
                    }
                    else -> NetworkState.Error(t = Throwable("Failed to connect. Make sure you have an active internet connection."))
                }
                // This launch has no CoroutineExceptionHandler, so an exception thrown inside this
                // catch is not turned into an Error state.
                _deleteClinicState.value = error
            }
        }
    }
}
