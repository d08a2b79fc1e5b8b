/*
 * Backs the appointment screens with one LiveData state per request type. Each public method
 * follows the same pattern: set the state to Loading, start a viewModelScope coroutine that makes
 * a REST call through a new RestClient, then post Success or the Error built by errorState. Cancel
 * and reschedule send a patient push notification once the server call returns and before Success
 * is posted. Loading new appointments for a date then checks today's CBV appointments into a
 * separate Boolean. Both slot lookups can report a failure as Success(null) instead of Error.
 */
package com.galtatra.doctor.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galtatra.doctor.model.RescheduleAppointment
import com.galtatra.doctor.model.SlotModel
import com.galtatra.doctor.model.appointment.AppointmentDetails
import com.galtatra.doctor.model.appointment.month.Appointment
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.PushNotification
import com.galtatra.doctor.remote.Repository
import com.galtatra.doctor.remote.RestClient
import com.galtatra.doctor.remote.convertErrorBody
import com.galtatra.doctor.remote.getMessage
import com.galtatra.doctor.util.DateTime
import com.galtatra.doctor.util.isValidJson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.net.SocketException
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class AppointmentsViewModel(app: Application) :
    AndroidViewModel(app) {
    private val _appointmentsState = MutableLiveData<NetworkState<List<Appointment>>>()
    val appointmentsState: LiveData<NetworkState<List<Appointment>>> get() = _appointmentsState

    private val _cancelAppointmentState = MutableLiveData<NetworkState<String>>()
    val cancelAppointmentsState: LiveData<NetworkState<String>> get() = _cancelAppointmentState

    private val _getParticularSlotState = MutableLiveData<NetworkState<SlotModel?>>()
    val getParticularSlotState: LiveData<NetworkState<SlotModel?>> get() = _getParticularSlotState

    private val _timeAppointmentSlotState = MutableLiveData<NetworkState<List<String>?>>()
    val timeAppointmentSlotState: LiveData<NetworkState<List<String>?>> get() = _timeAppointmentSlotState

    private val _rescheduleAppointmentState = MutableLiveData<NetworkState<String>>()
    val rescheduleAppointmentState: LiveData<NetworkState<String>> get() = _rescheduleAppointmentState

    private val _newAppointmentsState = MutableLiveData<NetworkState<List<AppointmentDetails>>>()
    val newAppointmentsState: LiveData<NetworkState<List<AppointmentDetails>>> get() = _newAppointmentsState

    private val _rescheduledAppointmentsState = MutableLiveData<NetworkState<List<AppointmentDetails>>>()
    val rescheduledAppointmentsState: LiveData<NetworkState<List<AppointmentDetails>>> get() = _rescheduledAppointmentsState

    /**
     * This is written only when fetchNewAppointments succeeds for today's date. For any other date
     * it keeps its previous value, or stays unset if it was never written.
     */
    private val _hasCBVAppointments = MutableLiveData<Boolean>()
    val hasCBVAppointments: LiveData<Boolean> get() = _hasCBVAppointments

    fun fetchAppointments(startDate: String, endDate: String) {
        _appointmentsState.value = NetworkState.Loading
        val repo =
            RestClient(getApplication()).restApi
        viewModelScope.launch {
            try {
                val response = repo.getAppointments2(startDate, endDate)
                _appointmentsState.value = NetworkState.Success(response)
            } catch (e: Exception) {
                _appointmentsState.value = errorState(e)
            }
        }
    }

    /**
     * A null phoneNumber is sent as an empty string, and id is passed through unchanged.
     */
    fun cancelAppointments(id: Long?, status: String, phoneNumber: String?) {
        _cancelAppointmentState.value = NetworkState.Loading
        val repo =
            RestClient(getApplication()).restApi
        viewModelScope.launch {
            try {
                val response = repo.cancelAppointment(id, status, phoneNumber ?: "")
                // This runs only after cancelAppointment returns. An exception here is caught by
                // the same handler, so the state becomes Error even though the cancel request
                // already completed.
                PushNotification(repo).notifyToPatient(id.toString())
                _cancelAppointmentState.value = NetworkState.Success(response)
            } catch (e: Exception) {
                _cancelAppointmentState.value = errorState(e)
            }
        }
    }

    fun fetchParticularSlots(clinicId: Long, doctorId: Long, slotId: Long) {
        val repo =
            RestClient(getApplication()).restApi
        _getParticularSlotState.value = NetworkState.Loading
        viewModelScope.launch {
            try {
                val response = repo.getSlots(clinicId, doctorId, slotId)
                _getParticularSlotState.value = NetworkState.Success(response)
            } catch (e: JsonSyntaxException) { // unparsable slot body is reported as no slot
                _getParticularSlotState.value = NetworkState.Success(null)
            } catch (e: Exception) {
                // Any failure other than a JSON parse error goes through the shared error mapping.
                _getParticularSlotState.value = errorState(e)
            }
        }
    }

    fun fetchSlotsForRescheduleAppointment(
        clinicId: Long,
        doctorId: Long,
        timeOfAppointment: String,
        slotId: Long
    ) {
        val repo =
            RestClient(getApplication()).restApi
        _timeAppointmentSlotState.value = NetworkState.Loading
        viewModelScope.launch {
            try {
                val response = repo.getAppointmentSlotsForReschedule(
                    clinicId,
                    doctorId,
                    timeOfAppointment,
                    slotId
                )
                // Slots in the booked list are removed. For example, slotTimming
                // ["10:00","10:30","11:00"] with booked ["10:30"] gives ["10:00","11:00"].
                // getBookedSlots() is called again for each element tested.
                _timeAppointmentSlotState.value = NetworkState.Success(
                    response.slotTimming.filter {
                        !response.getBookedSlots().contains(it)
                    })
            } catch (e: Exception) {
                // Every failure, network or HTTP, becomes Success(null) rather than Error.
                // Observers therefore cannot tell a failed request from one that returned no
                // slots.
                _timeAppointmentSlotState.value = NetworkState.Success(null)
            }
        }
    }

    fun rescheduleAppointment(request: RescheduleAppointment) {
        _rescheduleAppointmentState.value = NetworkState.Loading
        val repo =
            RestClient(getApplication()).restApi
        viewModelScope.launch {
            try {
                val response = repo.rescheduleAppointment(request)
                // As with cancel, the patient is notified only after the reschedule call returns.
                // A notification failure still turns the state into Error.
                PushNotification(repo).notifyToPatient(request.iD.toString())
                _rescheduleAppointmentState.value = NetworkState.Success(response)
            } catch (e: Exception) {
                _rescheduleAppointmentState.value = errorState(e)
            }
        }
    }

    fun fetchNewAppointments(date: String) {
        _newAppointmentsState.value = NetworkState.Loading
        val rest = RestClient(getApplication()).restApi
        viewModelScope.launch {
            try {
                val response =
                    rest.getAppointmentDetailsByDate(date, "1000", "0", "0")
                _newAppointmentsState.value = NetworkState.Success(response)
                // The CBV check runs in the same coroutine, after Success has been posted. It
                // catches its own exceptions, so it cannot turn an already-successful list into
                // Error.
                fetchCBVAppointments(date)
            } catch (e: Exception) {
                _newAppointmentsState.value = errorState(e)
            }
        }
    }

    fun fetchRescheduleAppointments(date: String) {
        _rescheduledAppointmentsState.value = NetworkState.Loading
        val rest = RestClient(getApplication()).restApi
        viewModelScope.launch {
            try {
                val response =
                    rest.rescheduledAppointmentDetails(date, "1000", "0", "0")
                _rescheduledAppointmentsState.value = NetworkState.Success(response)
            } catch (e: Exception) {
                _rescheduledAppointmentsState.value = errorState(e)
            }
        }
    }

    private suspend fun fetchCBVAppointments(date: String) {
        // When the date is not today, this returns without making a request or touching
        // _hasCBVAppointments.
        if (DateTime.isToday(date).not())
            return
        val rest = RestClient(getApplication()).restApi
        try {
            val response = rest.fetchTodayCBVAppointments()
            // A null response and an empty list both give false.
            _hasCBVAppointments.value = !response.isNullOrEmpty()
        } catch (e: Exception) {
            _hasCBVAppointments.value = false
        }
    }

    /**
     * Turns a caught exception into the Error shown to the user. The order of the when branches
     * matters because SocketException is a subclass of IOException. If the IOException branch came
     * first, connection failures would lose the fixed no-internet message.
     */
    private suspend fun errorState(e: Exception): NetworkState.Error {
        val noInternetMessage = "Failed to connect. Make sure you have an active internet connection."
        return when(e){
            is SocketException -> NetworkState.Error(noInternetMessage)
            is IOException -> NetworkState.Error(t = e)
            is HttpException -> {
                val code = e.code()
                // The error body is read as a string on the IO dispatcher because reading it
                // consumes the response stream.
                val errorResponse: String? = withContext(Dispatchers.IO){ e.response()?.errorBody()?.string() }
                if (isValidJson(errorResponse)) {
                    val responseGson = convertErrorBody(errorResponse)
                    // If the JSON error body yields no message, the generic connection text is
                    // used, but the HTTP code is kept either way.
                    NetworkState.Error(getMessage(responseGson) ?: noInternetMessage, code)
                } else {
                    // With DOTALL, a body containing any tag on any line matches, such as an HTML
                    // error page, and is replaced by the generic text. A plain body like "Slot
                    // taken" (with its quotes) becomes Slot taken. A null body is tested as an
                    // empty string, does not match, and gives a null message.
                    val message = if (Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                            .matcher(errorResponse ?: "").matches()
                    ) noInternetMessage
                    else errorResponse?.replace("\"", "")
                    NetworkState.Error(message, code)
                }
            }
            else -> NetworkState.Error(t = Throwable(noInternetMessage))
        }
    }
}
