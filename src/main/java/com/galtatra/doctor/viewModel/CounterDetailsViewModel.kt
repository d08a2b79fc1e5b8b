/*
 * Fetches counter details for a type and doctor id from the repository inside a view model scope
 * coroutine and publishes the outcome through LiveData. A result whose type is "TotalAppointments"
 * is regrouped per patient and posted to totalAppointmentState. Any other result goes to
 * counterListState. Loading and every error state are posted only to counterListState, so
 * observers of the appointment list receive only successes.
 */
package com.galtatra.doctor.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galtatra.doctor.model.AppointmentDetailUi
import com.galtatra.doctor.model.AppointmentTimeUi
import com.galtatra.doctor.model.CounterDetails
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.Repository
import com.galtatra.doctor.remote.convertErrorBody
import com.galtatra.doctor.remote.getMessage
import com.galtatra.doctor.util.isValidJson
import java.io.IOException
import java.net.SocketException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class CounterDetailsViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {
    private val _counterListState = MutableLiveData<NetworkState<CounterDetails>>()
    val counterListState: LiveData<NetworkState<CounterDetails>> get() = _counterListState

    private val _totalAppointmentState =
        MutableLiveData<NetworkState<List<AppointmentDetailUi>>>()
    val totalAppointmentState: LiveData<NetworkState<List<AppointmentDetailUi>>> get() = _totalAppointmentState

    fun getCounterDetails(type: String, doctorId: String) {
        viewModelScope.launch {
            // Loading is posted before the repository call, so observers see it for the whole
            // duration of the request.
            _counterListState.value = NetworkState.Loading
            try {
                val result = repository.counterDetails(type, doctorId)
                // The type check ignores case, so "totalappointments" also takes this branch.
                if (result.type.equals("TotalAppointments", ignoreCase = true)) {
                    // The list is sorted before grouping because groupBy keeps element order. Each
                    // patient's visits come out newest first, and the groups are ordered by each
                    // patient's latest visit. For example, visits A(5), B(9), A(7) give B:[9] and
                    // then A:[7,5]. A null list gives an empty success value.
                    val groupedMap = result.dTOAssociatedList
                        ?.sortedByDescending { it.visitedDate }
                        ?.groupBy { it.patientRegistrationId }
                    // Each group becomes one item. Its patient fields come from the group's first,
                    // newest entry, and totalCount is the group size. Every visit becomes one time
                    // entry. For example, group A:[7,5] gives totalCount 2 and two time entries.
                    val appointmentTimes: List<AppointmentDetailUi>? = groupedMap?.map {
                        AppointmentDetailUi(
                            patientRegistrationId = it.value.firstOrNull()?.patientRegistrationId,
                            patientName = it.value.firstOrNull()?.patientName,
                            phoneNumber = it.value.firstOrNull()?.phoneNumber,
                            address = it.value.firstOrNull()?.address,
                            image = it.value.firstOrNull()?.image,
                            totalCount = it.value.size.toLong(),
                            appointmentTimeUi = it.value.map { detail ->
                                AppointmentTimeUi(
                                    id = detail.patientRegistrationId?.toLong(),
                                    visitedDate = detail.visitedDate,
                                    timeOfAppointment = detail.timeOfAppointment,
                                )
                            }
                        )
                    }
                    // Only the first group is marked expandable. An empty or null list marks
                    // nothing.
                    appointmentTimes?.firstOrNull()?.expandable = true
                    _totalAppointmentState.value = NetworkState.Success(appointmentTimes ?: emptyList())
                } else {
                    _counterListState.value = NetworkState.Success(result)
                }
            } catch (e: Exception) {
                // SocketException is a subclass of IOException, so it has to be tested first to
                // get its own message.
                val state = when (e) {
                    is SocketException -> {
                        NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                    }

                    is IOException -> NetworkState.Error(
                        t = e
                    )

                    is HttpException -> {
                        val statusCode = e.code()
                        // Reading the error body is blocking I/O, so it runs on Dispatchers.IO.
                        // The result is null when there is no response or no body.
                        val errorBodyJsonString = withContext(Dispatchers.IO) {
                            e.response()?.errorBody()?.string()
                        }
                        // A body that passes isValidJson yields the message that getMessage
                        // extracts, with the generic text used when that is null. The HTTP status
                        // code is kept in both branches.
                        if (isValidJson(errorBodyJsonString)) {
                            NetworkState.Error(
                                getMessage(convertErrorBody(errorBodyJsonString))
                                    ?: "Failed to connect. Make sure you have an active internet connection.",
                                statusCode
                            )
                        } else {
                            // HTML error pages are replaced by a generic message
                            val pattern = ".*<[^>]+>.*"
                            // DOT_MATCHES_ALL lets the pattern span line breaks. A multi-line body
                            // with any <...> tag anywhere in it, such as "<html>\n<body>", matches
                            // as a whole.
                            val regex = Regex(pattern, RegexOption.DOT_MATCHES_ALL)
                            NetworkState.Error(
                                errorBodyJsonString?.let {
                                    if (regex.matches(it)) {
                                        "Failed to connect. Make sure you have an active internet connection."
                                    } else {
                                        // Text without tags is passed through with all double
                                        // quotes removed. A null body gives a null message.
                                        it
                                    }
                                }?.replace("\"", ""), statusCode)
                        }
                    }

                    else -> {
                        // Any other exception is replaced by a new Throwable that carries only the
                        // generic text.
                        NetworkState.Error(
                            t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                        )
                    }
                }
                // Errors are posted to counterListState even when the request was for total
                // appointments.
                _counterListState.value = state
            }
        }
    }
}
