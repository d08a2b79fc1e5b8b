/*
 * Loads a doctor's report lists, the lab reports of one transaction and group, and one
 * prescription through the injected repository, and publishes each result as LiveData. Each load
 * method launches in viewModelScope, sets its state to Loading, calls the repository and then sets
 * Success wrapped in an Event. On failure it sets an Error built from the exception. The same
 * exception-to-Error mapping is repeated in all three methods, so a change to one should be copied
 * to the others. Each state has a private mutable backing field and a read-only public view.
 */
package com.galtatra.doctor.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galtatra.doctor.model.BasicPrescription
import com.galtatra.doctor.model.LabReport
import com.galtatra.doctor.model.Reports
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.Repository
import com.galtatra.doctor.remote.convertErrorBody
import com.galtatra.doctor.remote.getMessage
import com.galtatra.doctor.util.Event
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

class ViewReportViewModel @Inject constructor(private val repository: Repository) : ViewModel() {

    /**
     * Holds the report list fetched with viewReports(true), or the Loading and Error states of
     * that fetch.
     */
    private val _viewReportState = MutableLiveData<NetworkState<Event<List<Reports>>>>()

    val viewReportState: LiveData<NetworkState<Event<List<Reports>>>>
        get() = _viewReportState

    /**
     * Plain list with no NetworkState wrapper; it is set only on success, so a failed getReports
     * leaves its previous value in place.
     */
    private val _awaitedReportState = MutableLiveData<List<Reports>>()

    val awaitedReportState: LiveData<List<Reports>>
        get() = _awaitedReportState

    private val _labReportState = MutableLiveData<NetworkState<Event<List<LabReport>>>>()

    val labReportState: LiveData<NetworkState<Event<List<LabReport>>>>
        get() = _labReportState


    private val _basicPrescriptionState = MutableLiveData<NetworkState<Event<BasicPrescription>>>()

    val basicPrescriptionState: LiveData<NetworkState<Event<BasicPrescription>>>
        get() = _basicPrescriptionState

    fun getReports() {
        // Only reached by exceptions that escape the catch below, for example one thrown while
        // reading the HTTP error body; it then replaces the state with a generic Error.
        val handler = CoroutineExceptionHandler { _, _ ->
            _viewReportState.value =
                NetworkState.Error("Something went wrong")
        }
        viewModelScope.launch(handler) {
            _viewReportState.value = NetworkState.Loading
            try {
                // coroutineScope ties the two async requests together: if either throws, the other
                // is cancelled and the exception leaves this block into the catch.
                coroutineScope {
                // Both viewReports calls run concurrently; the true and false variants feed
                // viewReportState and awaitedReportState respectively.
                val reportsDeferred = async { repository.viewReports(true) }
                val awaitedReportDeferred = async { repository.viewReports(false) }
                // await on a completed Deferred returns the same list each time, so these edits
                // are visible in the lists published below. getOrNull(0) skips an empty list, and
                // the first item of each list is marked expanded.
                reportsDeferred.await().getOrNull(0)?.expanded = true
                awaitedReportDeferred.await().getOrNull(0)?.expanded = true

                // The awaited list is published before Success, so an observer of viewReportState
                // already finds awaitedReportState updated.
                _awaitedReportState.value = awaitedReportDeferred.await()
                _viewReportState.value =
                    NetworkState.Success(Event(reportsDeferred.await()))
                }
            } catch (e: Exception) {
                // SocketException must be checked before IOException because it is a subclass;
                // reordering would route it to the generic IOException branch. Retrofit's
                // HttpException is not an IOException and gets its own branch.
                val exception = when (e) {
                    is SocketException -> NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                    is IOException -> NetworkState.Error(t = e)
                    is HttpException -> {
                        val code = e.code()
                        // Reading the error body is blocking I/O, so it is moved to
                        // Dispatchers.IO. The result is null when there is no response or body.
                        val errorResponse = withContext(Dispatchers.IO) { e.response()?.errorBody()?.string() }
                        // For JSON bodies, the message is taken from the parsed error body. When
                        // that yields null, the connection message is used instead, and the HTTP
                        // code is kept.
                        if (isValidJson(errorResponse)) {
                            //Check if exists in response body
                            NetworkState.Error(
                                getMessage(convertErrorBody(errorResponse))
                                    ?: "Failed to connect. Make sure you have an active internet connection.",
                                code
                            )
                        } else {
                            // DOTALL lets . span newlines, and matches() needs the whole text to
                            // match, so any body containing a tag-like <...> counts as markup. For
                            // example, "<html>Bad Gateway</html>" becomes the connection message.
                            val pattern = Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                            // A null body is matched as "", which does not match, so
                            // finalErrorMessage stays null and the Error carries only the code.
                            val matcher = pattern.matcher(errorResponse ?: "")
                            val finalErrorMessage =
                                if (matcher.matches()) "Failed to connect. Make sure you have an active internet connection." else errorResponse
                            // Non-markup text is passed through with double quotes removed, for
                            // example "\"Invalid id\"" becomes Invalid id.
                            NetworkState.Error(
                                finalErrorMessage?.replace(
                                    "\"",
                                    ""
                                ),
                                code
                            )
                        }
                    }
                    else -> NetworkState.Error(t = Throwable("Failed to connect. Make sure you have an active internet connection."))
                }

                _viewReportState.value = exception
            }
        }
    }

    /**
     * Unlike getReports, this launch has no CoroutineExceptionHandler. The whole list returned by
     * labReports is published as Success.
     */
    fun getLabReports(transId: Long, groupId: Long) {
        viewModelScope.launch {
            _labReportState.value = NetworkState.Loading
            try {
                _labReportState.value =
                    NetworkState.Success(Event(repository.labReports(transId, groupId)))
            } catch (e: Exception) {
                // Same mapping as in getReports: SocketException first, then IOException, then
                // HttpException with the JSON, markup or plain-text body handling.
                val exception = when (e) {
                    is SocketException -> NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                    is IOException -> NetworkState.Error(t = e)
                    is HttpException -> {
                        val code = e.code()
                        // The error body is read on Dispatchers.IO, as in getReports.
                        val errorResponse = withContext(Dispatchers.IO) { e.response()?.errorBody()?.string() }
                        if (isValidJson(errorResponse)) {
                            //Check if exists in response body
                            NetworkState.Error(
                                getMessage(convertErrorBody(errorResponse))
                                    ?: "Failed to connect. Make sure you have an active internet connection.",
                                code
                            )
                        } else {
                            val pattern = Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                            val matcher = pattern.matcher(errorResponse ?: "")
                            val finalErrorMessage =
                                if (matcher.matches()) "Failed to connect. Make sure you have an active internet connection." else errorResponse
                            NetworkState.Error(
                                finalErrorMessage?.replace(
                                    "\"",
                                    ""
                                ),
                                code
                            )
                        }
                    }
                    else -> NetworkState.Error(t = Throwable("Failed to connect. Make sure you have an active internet connection."))
                }

                _labReportState.value = exception
            }
        }
    }

    /**
     * Fetches one prescription by appointment id into basicPrescriptionState. Like getLabReports,
     * it has no CoroutineExceptionHandler.
     */
    fun getPrescription(appointmentId: Long) {
        viewModelScope.launch {
            _basicPrescriptionState.value = NetworkState.Loading
            try {
                _basicPrescriptionState.value =
                    NetworkState.Success(Event(repository.getPrescriptionDetail(appointmentId)))
            } catch (e: Exception) {
                val exception = when (e) {
                    is SocketException -> NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                    is IOException -> NetworkState.Error(t = e)
                    is HttpException -> {
                        val code = e.code()
                        val errorResponse = withContext(Dispatchers.IO) { e.response()?.errorBody()?.string() }
                        if (isValidJson(errorResponse)) {
                            //Check if exists in response body
                            NetworkState.Error(
                                getMessage(convertErrorBody(errorResponse))
                                    ?: "Failed to connect. Make sure you have an active internet connection.",
                                code
                            )
                        } else {
                            // Same markup test as in getReports: HTML-like bodies are replaced by
                            // the connection message, and other text is kept with its quotes
                            // removed.
                            val pattern = Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                            val matcher = pattern.matcher(errorResponse ?: "")
                            val finalErrorMessage =
                                if (matcher.matches()) "Failed to connect. Make sure you have an active internet connection." else errorResponse
                            NetworkState.Error(
                                finalErrorMessage?.replace(
                                    "\"",
                                    ""
                                ),
                                code
                            )
                        }
                    }
                    else -> NetworkState.Error(t = Throwable("Failed to connect. Make sure you have an active internet connection."))
                }

                // Publishes the mapped Error; the Loading state set before the request is replaced
                // either here or by the Success above.
                _basicPrescriptionState.value = exception
            }
        }
    }


}
