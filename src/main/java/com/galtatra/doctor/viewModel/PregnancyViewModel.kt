/*
 * Loads and posts pregnancy data for a patient screen. It fetches details and history together,
 * fetches recommendations, adds a recommendation and adds a pregnancy, each through the injected
 * Repository. Every public method sets its LiveData to Loading on the calling thread, then
 * launches a coroutine in viewModelScope that posts Success with the repository result or an Error
 * built from the caught exception. The same exception-to-Error mapping is repeated in every catch
 * block, so a change to error handling has to be made in each copy. Four states are wrapped in
 * Event, while triggerPregnancy posts the bare NetworkState.
 */
package com.galtatra.doctor.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galtatra.doctor.model.AddPregnencyModel
import com.galtatra.doctor.model.pregnacy.PregnancyDetails
import com.galtatra.doctor.model.pregnacy.PregnancyRecommendation
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.Repository
import com.galtatra.doctor.remote.convertErrorBody
import com.galtatra.doctor.remote.errBody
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

/**
 * Repository is the only data source, supplied through javax.inject constructor injection. Each
 * request is tied to viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
class PregnancyViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    /**
     * The mutable backing field stays private so that only this class can post states; observers
     * get the read-only view below. Each post wraps the state in a new Event instance.
     */
    private val _pregnancyDetailState = MutableLiveData<Event<NetworkState<PregnancyDetails>>>()
    val pregnancyDetailState: LiveData<Event<NetworkState<PregnancyDetails>>> get() = _pregnancyDetailState

    /**
     * Filled by the same call as the detail state, getPregnancyDetail, but it is set independently
     * and can end in a different state.
     */
    private val _pregnancyHistoryState = MutableLiveData<Event<NetworkState<List<PregnancyDetails>>>>()
    val pregnancyHistoryState: LiveData<Event<NetworkState<List<PregnancyDetails>>>> get() = _pregnancyHistoryState

    private val _pregnancyRecommendedState = MutableLiveData<Event<NetworkState<PregnancyRecommendation>>>()
    val pregnancyRecommendedState: LiveData<Event<NetworkState<PregnancyRecommendation>>> get() = _pregnancyRecommendedState

    /**
     * Holds the String the repository returns after a recommendation is added.
     */
    private val _addRecommendationState = MutableLiveData<Event<NetworkState<String>>>()
    val addRecommendationState: LiveData<Event<NetworkState<String>>> get() = _addRecommendationState

    /**
     * Unlike the four states above, this one is not wrapped in Event. LiveData hands its latest
     * value to each newly attached observer, so that observer receives the last Success or Error
     * unwrapped.
     */
    private val _triggerPregnancy = MutableLiveData<NetworkState<String>>()
    val triggerPregnancy: LiveData<NetworkState<String>> get() = _triggerPregnancy

    /**
     * This property and patientRegId below are public, nullable and mutable, but no method in this
     * class reads them. addRecommendation takes its own doctorId parameter, which shadows this
     * property inside that method.
     */
    var doctorId: Long? = null
    var patientRegId: Long? = null




    /**
     * Both states are set to Loading synchronously before the launch. LiveData.value must be set
     * on the main thread, so this method has to be called from the main thread.
     */
    fun getPregnancyDetail(pId: Long) {
        _pregnancyDetailState.value = Event(NetworkState.Loading)
        _pregnancyHistoryState.value = Event(NetworkState.Loading)

        // This handler only sees exceptions that escape the try/catch below, for example one
        // thrown while the catch block builds its error. It sets only the detail state, so in that
        // case the history state stays at Loading.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
            _pregnancyDetailState.value = (Event(NetworkState.Error(message = "Something went wrong")))
        }
        viewModelScope.launch(coroutineExceptionHandler) {
            try {
                // Both requests start before either is awaited, so they run at the same time and
                // the total wait is about the slower of the two. Within coroutineScope a failed
                // request is thrown here instead of cancelling the launch, so the catch block
                // below can still map it.
                coroutineScope {
                val pregnancyDetailsResultRequest = async { repository.getPregnancyDetail(pId) }
                val pregnancyDetailsHistoryResultRequest =
                    async { repository.getPregnancyHistory(pId) }
                // The detail result is posted before the history request is awaited. If the detail
                // request succeeds and the history request then throws, the catch block runs and
                // overwrites the detail Success with the same Error the history state gets. For
                // example, detail succeeds and history fails with HTTP 404: both states end as
                // Error with errCode 404. If the detail request fails first, coroutineScope
                // cancels the history request and both states get the mapped Error.
                val pregnancyDetails = pregnancyDetailsResultRequest.await()
                _pregnancyDetailState.value = Event(NetworkState.Success(pregnancyDetails))
                val pregnancyHistory = pregnancyDetailsHistoryResultRequest.await()
                _pregnancyHistoryState.value = Event(NetworkState.Success(pregnancyHistory))
                }
            } catch (e: Exception) {
                // SocketException is a subclass of IOException, so its branch has to come before
                // the IOException branch, or the connection message would never be chosen.
                // HttpException from Retrofit is not an IOException and gets its own branch. Any
                // other exception maps to a Throwable carrying the generic connection message.
                _pregnancyDetailState.value =
                    Event(
                        when (e) {
                            is SocketException -> NetworkState.Error(message = "Failed to connect. Make sure you have an active internet connection.")
                            is IOException -> NetworkState.Error(t = e)
                            is HttpException -> {
                                val code = e.code()
                                // The error body is read inside withContext(Dispatchers.IO), off
                                // the main thread. The coroutine then resumes on viewModelScope's
                                // main dispatcher before the LiveData value is set.
                                var errorMessage = withContext(Dispatchers.IO) {
                                    e.errBody()
                                }
                                // For a JSON body, the message comes from
                                // getMessage(convertErrorBody(...)). If getMessage returns null,
                                // the generic connection message is used, and the HTTP status code
                                // is kept in errCode in either case.
                                if (isValidJson(errorMessage)) {
                                    NetworkState.Error(
                                        message = getMessage(convertErrorBody(errorMessage))
                                            ?: "Failed to connect. Make sure you have an active internet connection.",
                                        errCode = code
                                    )
                                } else {
                                    // Checking for html tags as error response
                                    val pattern = Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                    // A null body is matched as an empty string, which does not
                                    // match, so the Error ends up with a null message and only the
                                    // code. With DOTALL, dot also matches line breaks, and
                                    // matches() requires the whole string to match. So any body
                                    // containing at least one tag, even a multi-line HTML page
                                    // such as "<html>\n<body>502</body></html>", is replaced by
                                    // the generic message.
                                    val matcher = pattern.matcher(errorMessage ?: "")
                                    if (matcher.matches()) {
                                        errorMessage =
                                            "Failed to connect. Make sure you have an active internet connection."
                                    }

                                    // Double quotes are stripped from a non-JSON body. For
                                    // example, the body "\"Invalid id\"" becomes the message
                                    // Invalid id, and a body replaced above passes through
                                    // unchanged.
                                    NetworkState.Error(
                                        message = errorMessage?.replace(
                                            "\"",
                                            ""
                                        ), errCode = code
                                    )
                                }
                            }

                            else -> NetworkState.Error(
                                t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                            )
                        }
                    )
                // The history state gets the same mapping as the detail state. For an
                // HttpException, errBody is called a second time on the same exception.
                _pregnancyHistoryState.value =
                    Event(
                        when (e) {
                            is SocketException -> NetworkState.Error(message = "Failed to connect. Make sure you have an active internet connection.")
                            is IOException -> NetworkState.Error(t = e)
                            is HttpException -> {
                                val code = e.code()
                                // A second read of the error body for the same HttpException,
                                // again off the main thread.
                                var errorMessage = withContext(Dispatchers.IO) {
                                    e.errBody()
                                }
                                if (isValidJson(errorMessage)) {
                                    NetworkState.Error(
                                        message = getMessage(convertErrorBody(errorMessage))
                                            ?: "Failed to connect. Make sure you have an active internet connection.",
                                        errCode = code
                                    )
                                } else {
                                    // Checking for html tags as error response
                                    val pattern = Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                    val matcher = pattern.matcher(errorMessage ?: "")
                                    if (matcher.matches()) {
                                        errorMessage =
                                            "Failed to connect. Make sure you have an active internet connection."
                                    }

                                    NetworkState.Error(
                                        message = errorMessage?.replace(
                                            "\"",
                                            ""
                                        ), errCode = code
                                    )
                                }
                            }

                            else -> NetworkState.Error(
                                t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                            )
                        }
                    )
            }
        }
    }

    /**
     * A single request with no CoroutineExceptionHandler, so only the try/catch below turns
     * failures into an Error state.
     */
    fun getPregnancyRecommendation(pId: Long) {
        _pregnancyRecommendedState.value = Event(NetworkState.Loading)

        viewModelScope.launch {
            try {
                // Suspends until the recommendation arrives. The result is posted as Success
                // without any checking.
                val response = repository.pregnancyRecommendation(pId)
                _pregnancyRecommendedState.value = Event(NetworkState.Success(response))
            } catch (e: Exception) {
                // Same mapping as in getPregnancyDetail. For example, an HTTP 500 whose body is an
                // HTML error page yields Error with the generic connection message and errCode
                // 500.
                _pregnancyRecommendedState.value =
                    Event(
                        when (e) {
                            is SocketException -> NetworkState.Error(message = "Failed to connect. Make sure you have an active internet connection.")
                            is IOException -> NetworkState.Error(t = e)
                            is HttpException -> {
                                val code = e.code()
                                var errorMessage = withContext(Dispatchers.IO) {
                                    e.errBody()
                                }
                                if (isValidJson(errorMessage)) {
                                    NetworkState.Error(
                                        message = getMessage(convertErrorBody(errorMessage))
                                            ?: "Failed to connect. Make sure you have an active internet connection.",
                                        errCode = code
                                    )
                                } else {
                                    // Checking for html tags as error response
                                    val pattern = Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                    val matcher = pattern.matcher(errorMessage ?: "")
                                    if (matcher.matches()) {
                                        errorMessage =
                                            "Failed to connect. Make sure you have an active internet connection."
                                    }

                                    NetworkState.Error(
                                        message = errorMessage?.replace(
                                            "\"",
                                            ""
                                        ), errCode = code
                                    )
                                }
                            }

                            else -> NetworkState.Error(
                                t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                            )
                        }
                    )
            }
        }
    }

    /**
     * All arguments go to the repository as given; nothing is checked for blank text or weekNo
     * range here. pId is sent as patientRegistrationId, and the doctorId parameter, not the class
     * property, is what gets sent.
     */
    fun addRecommendation(
        pId: Long,
        doctorId: Long,
        type: String,
        title: String,
        description: String,
        weekNo: Int
    ) {
        _addRecommendationState.value = Event(NetworkState.Loading)

        viewModelScope.launch {
            try {
                // Named arguments map each parameter onto the repository's field names, so
                // reordering the parameters of this method does not change what is sent.
                val response = repository.addRecommendation(
                    patientRegistrationId = pId,
                    doctorId = doctorId,
                    recommendationType = type,
                    title = title,
                    description = description,
                    weekNo = weekNo
                )
                _addRecommendationState.value = Event(NetworkState.Success(response))
            } catch (e: Exception) {
                // Same mapping as in getPregnancyDetail. A SocketException gives the connection
                // message with no errCode, while a plain IOException passes the original exception
                // through as t.
                _addRecommendationState.value =
                    Event(
                        when (e) {
                            is SocketException -> NetworkState.Error(message = "Failed to connect. Make sure you have an active internet connection.")
                            is IOException -> NetworkState.Error(t = e)
                            is HttpException -> {
                                val code = e.code()
                                var errorMessage = withContext(Dispatchers.IO) {
                                    e.errBody()
                                }
                                if (isValidJson(errorMessage)) {
                                    NetworkState.Error(
                                        message = getMessage(convertErrorBody(errorMessage))
                                            ?: "Failed to connect. Make sure you have an active internet connection.",
                                        errCode = code
                                    )
                                } else {
                                    // Checking for html tags as error response
                                    val pattern = Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                    val matcher = pattern.matcher(errorMessage ?: "")
                                    if (matcher.matches()) {
                                        errorMessage =
                                            "Failed to connect. Make sure you have an active internet connection."
                                    }

                                    NetworkState.Error(
                                        message = errorMessage?.replace(
                                            "\"",
                                            ""
                                        ), errCode = code
                                    )
                                }
                            }

                            else -> NetworkState.Error(
                                t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                            )
                        }
                    )
            }
        }
    }

    /**
     * Posts NetworkState values directly, without Event, so a screen that observes this again
     * receives the last result again.
     */
    fun triggerPregnancy(request: AddPregnencyModel) {
        _triggerPregnancy.value = NetworkState.Loading

        viewModelScope.launch {
            try {
                // The request model is passed through unchanged, and the returned String becomes
                // the Success payload.
                val response = repository.addPregnency(request)
                _triggerPregnancy.value = NetworkState.Success(response)
            } catch (e: Exception) {
                // Same mapping as the other methods, but the result is assigned without an Event
                // wrapper.
                _triggerPregnancy.value =
                    (when (e) {
                        is SocketException -> NetworkState.Error(message = "Failed to connect. Make sure you have an active internet connection.")
                        is IOException -> NetworkState.Error(t = e)
                        is HttpException -> {
                            val code = e.code()
                            var errorMessage = withContext(Dispatchers.IO) {
                                e.errBody()
                            }
                            if (isValidJson(errorMessage)) {
                                NetworkState.Error(
                                    message = getMessage(convertErrorBody(errorMessage))
                                        ?: "Failed to connect. Make sure you have an active internet connection.",
                                    errCode = code
                                )
                            } else {
                                // Checking for html tags as error response
                                val pattern = Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                // A null error body falls back to an empty string here as well, so
                                // the Error has a null message and only the HTTP code.
                                val matcher = pattern.matcher(errorMessage ?: "")
                                if (matcher.matches()) {
                                    errorMessage =
                                        "Failed to connect. Make sure you have an active internet connection."
                                }

                                NetworkState.Error(
                                    message = errorMessage?.replace(
                                        "\"",
                                        ""
                                    ), errCode = code
                                )
                            }
                        }

                        else -> NetworkState.Error(
                            t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                        )
                    })
            }
        }
    }

}
