/*
 * Drives manual booking of an appointment at a doctor's home clinic. It loads the doctor and
 * clinic ids, checks whether a phone number belongs to a registered patient, and offers time
 * slots, slot fees and city search. It then books the appointment, first registering a new patient
 * when needed. Each call runs in viewModelScope and writes its result to a matching LiveData pair,
 * a private mutable field and a public read-only view. getRequiredFields must have put Success
 * data into homeClinicState before getTimeSlots or bookAppointment do anything, because both read
 * the doctor and clinic ids from it. Three places turn network exceptions into NetworkState.Error
 * in the same way.
 */
package com.galtatra.doctor.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galtatra.doctor.model.City
import com.galtatra.doctor.model.ManualAppointmentReqBody
import com.galtatra.doctor.model.RegisterPatientReqBody
import com.galtatra.doctor.model.SlotFee
import com.galtatra.doctor.model.Slots.FollowUpSlot
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.Repository
import com.galtatra.doctor.remote.convertErrorBody
import com.galtatra.doctor.remote.data
import com.galtatra.doctor.remote.getMessage
import com.galtatra.doctor.util.extensions.diffYears
import com.galtatra.doctor.util.extensions.format
import com.galtatra.doctor.util.extensions.getCurrentDate
import com.galtatra.doctor.util.extensions.toLocalDate
import com.galtatra.doctor.util.isValidJson

import java.io.IOException
import java.net.SocketException
import java.util.UUID
import java.util.regex.Pattern

import javax.inject.Inject

import kotlin.math.absoluteValue

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException

class ManualAppointmentViewModel @Inject constructor(private val repository: Repository) :
    ViewModel() {

    /**
     * Holds the result of the phone lookup: NotRegistered, InvalidRole, or Registered with the
     * related persons (empty if that list failed to load).
     */
    private val _uiState: MutableLiveData<UiState> = MutableLiveData()
    val uiState: LiveData<UiState> = _uiState

    private val _timeSlots: MutableLiveData<List<FollowUpSlot>> = MutableLiveData()
    val timeSlots: LiveData<List<FollowUpSlot>> = _timeSlots

    /**
     * Set by getWeekOffDays once the home clinic ids are known; set to null, not an empty list,
     * when the request fails.
     */
    private val _weekOfDays: MutableLiveData<List<Int>> = MutableLiveData()
    val weekOfDays: LiveData<List<Int>> = _weekOfDays

    private val _cities: MutableLiveData<List<City>> = MutableLiveData()
    val cities: LiveData<List<City>> = _cities

    private val _slotFee: MutableLiveData<SlotFee> = MutableLiveData()
    val slotFee: LiveData<SlotFee> = _slotFee

    /**
     * True while a phone lookup or a time-slot load is running; both paths set it back to false on
     * success and on failure.
     */
    private val _progressState: MutableLiveData<Boolean> = MutableLiveData()
    val progressState: LiveData<Boolean> = _progressState

    /**
     * Success carries (doctorId, clinicId), or null when the doctor id is missing or the home
     * clinic is not enabled; getTimeSlots and bookAppointment read the ids from here.
     */
    private val _homeClinicState: MutableLiveData<NetworkState<Pair<Long, Long>?>> =
        MutableLiveData()
    val homeClinicState: LiveData<NetworkState<Pair<Long, Long>?>> = _homeClinicState

    /**
     * Success carries the booking id from the repository together with the feePaid flag the caller
     * passed in.
     */
    private val _bookAppointmentState: MutableLiveData<NetworkState<Pair<Long, Boolean>?>> =
        MutableLiveData()
    val bookAppointmentState: LiveData<NetworkState<Pair<Long, Boolean>?>> = _bookAppointmentState

    /**
     * A pair of a dd-MM-yyyy birth date and an age in years as text, or null when the last input
     * could not be parsed.
     */
    private val _dobState: MutableLiveData<Pair<String, String>?> = MutableLiveData()
    val dobState: LiveData<Pair<String, String>?> = _dobState

    /**
     * The last city search, cancelled by the next call so that a slower earlier reply cannot
     * overwrite the newer results.
     */
    private var searchCityJob: Job? = null


    fun getRequiredFields() {
        _homeClinicState.value = NetworkState.Loading
        // Catches whatever escapes the launch block, such as a failure while reading the error
        // body inside the catch branch, and turns it into a generic error.
        val errorHandler = CoroutineExceptionHandler { _, _ ->
            _homeClinicState.value = NetworkState.Error("Something went wrong")
        }
        viewModelScope.launch(errorHandler) {
            val state = try {
                val requiredFields = getRequiredFieldsInternal()
                // Success is posted even when the pair is null; week-off days are only requested
                // when both ids are present.
                _homeClinicState.value = NetworkState.Success(requiredFields)
                requiredFields?.let {
                    getWeekOffDays(
                        doctorId = it.first,
                        clinicId = it.second
                    )
                }
                // Leaves the coroutine so the assignment at the end only runs with a state built
                // by the catch branch; the try branch has already posted Success.
                return@launch
            } catch (e: Exception) {
                when (e) {
                    is SocketException -> {
                        val errorMessage =
                            "Failed to connect. Make sure you have an active internet connection."
                        NetworkState.Error(errorMessage)
                    }
                    is IOException -> {
                        NetworkState.Error(t = e)
                    }
                    is HttpException -> {
                        val code = e.code()
                        // Reading the error body is blocking I/O, so it is moved off the main
                        // thread; the body can be read only once.
                        val errorResponse = withContext(Dispatchers.IO) {
                            e.response()?.errorBody()?.string()
                        }
                        if (isValidJson(errorResponse)) {
                            val errorReqBody = convertErrorBody(errorResponse)
                            val message = getMessage(errorReqBody)
                                ?: "Failed to connect. Make sure you have an active internet connection."
                            NetworkState.Error(message, code)
                        } else {
                            // A body that contains any tag, such as an HTML error page, is
                            // replaced by the connection message. DOTALL lets the dots span line
                            // breaks, so pages that run over several lines also match.
                            val pattern = Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                            val matcher = pattern.matcher(errorResponse.orEmpty())
                            val matchFound = matcher.matches()
                            val cleanedMessage = if (matchFound) {
                                "Failed to connect. Make sure you have an active internet connection."
                            } else {
                                // Plain-text bodies keep their wording without double quotes, so
                                // "Slot taken" in quotes becomes Slot taken. A null body gives ""
                                // to the matcher, does not match, and leaves the message null.
                                errorResponse?.replace("\"", "")
                            }
                            NetworkState.Error(cleanedMessage, code)
                        }
                    }
                    else -> {
                        val errorMessage =
                            "Failed to connect. Make sure you have an active internet connection."
                        NetworkState.Error(t = Throwable(errorMessage))
                    }
                }
            }
            _homeClinicState.value = state
        }
    }

    // Loads the doctor id and home clinic status in parallel; null unless both are usable
    private suspend fun getRequiredFieldsInternal(): Pair<Long, Long>? {
        val pair = coroutineScope {
            // Both requests run at once inside coroutineScope; if either throws, the other is
            // cancelled and the exception reaches the catch in getRequiredFields.
            val doctorDef = async { repository.getDoctorId() }
            val clinicDef = async { repository.hasHomeClinic() }
            Pair(
                first = doctorDef.await(),
                second = clinicDef.await()
            )
        }
        val doctor = pair.first
        val homeClinic = pair.second
        // Only the first doctor entry is used; an empty list yields null and so a null result.
        val doctorId = doctor.firstOrNull()?.doctorID?.toLong()
        // The home clinic response may be null; a null or false homeClinicEnabled both give no
        // ids.
        if (doctorId != null && homeClinic?.homeClinicEnabled == true) {
            val clinicId = homeClinic.clinicId
            return Pair(
                first = doctorId,
                second = clinicId
            )
        }
        return null
    }

    fun onPhoneNumber(phoneNo: String) {
        _progressState.value = true
        viewModelScope.launch {
            // If the lookup throws, only the spinner is cleared and uiState keeps its previous
            // value.
            val registered = try {
                repository.isPatientRegistered(phoneNo)
            } catch (e: Exception) {
                _progressState.value = false
                return@launch
            }
            when {
                // Registration is checked before the role, so an unregistered number always
                // reports NotRegistered whatever its role flag.
                !registered.registered -> _uiState.value = UiState.NotRegistered
                !registered.hasValidRole -> _uiState.value = UiState.InvalidRole
                else -> getRelatedPersons(phoneNo)
            }
            // getRelatedPersons is suspending and runs in this coroutine, so the spinner stays on
            // until the related persons have loaded too.
            _progressState.value = false
        }
    }

    private suspend fun getRelatedPersons(phoneNo: String) {
        try {
            val persons = repository.getRelatedPersonList(phoneNo)
            _uiState.value = UiState.Registered(persons)
        } catch (e: Exception) {
            // A failed list still counts as registered, so the screen moves on with no related
            // persons to choose from.
            _uiState.value = UiState.Registered(emptyList())
        }
    }

    private suspend fun getWeekOffDays(doctorId: Long, clinicId: Long) {
        try {
            val weekOfDays = repository.getWeekOfDays(doctorId, clinicId)
            _weekOfDays.value = weekOfDays.list
        } catch (e: Exception) {
            _weekOfDays.value = null
        }
    }

    fun getTimeSlots(dateOfAppointment: String) {
        // Without home clinic ids nothing happens, and the spinner is never switched on.
        val homeClinic = homeClinicState.value?.let { it.data() } ?: return
        val doctorId = homeClinic.first
        val clinicId = homeClinic.second
        _progressState.value = true
        // Clears the fee of a previously chosen slot, because the slot list is about to be
        // replaced.
        _slotFee.value = null
        viewModelScope.launch {
            try {
                val slots = repository.getTimeSlots(
                    doctorId = doctorId,
                    clinicId = clinicId,
                    dateOfAppointment = dateOfAppointment
                )
                // Stamps every slot with the requested date, because getSlotFee and
                // bookAppointment read the date from the slot itself.
                _timeSlots.value = slots.map { it.copy(dateOfAppointment = dateOfAppointment) }
                _progressState.value = false
            } catch (e: Exception) {
                _timeSlots.value = emptyList()
                _progressState.value = false
            }
        }
    }

    fun searchCity(query: String?) {
        // The cancel happens before the empty check, so clearing the query also stops a pending
        // search from filling the list again.
        searchCityJob?.cancel()
        if (query.isNullOrEmpty()) {
            _cities.value = emptyList()
            return
        }
        searchCityJob = viewModelScope.launch {
            try {
                val cities = repository.searchCities(query)
                _cities.value = cities
            } catch (e: Exception) {
                _cities.value = emptyList()
            }
        }
    }

    fun getSlotFee(slot: FollowUpSlot) {
        // A slot without a date gets no fee request, and the previous fee value stays as it was.
        val dateOfAppointment = slot.dateOfAppointment ?: return
        viewModelScope.launch {
            try {
                val slotFee =
                    repository.getDoctorFee(slot.slotId, slot.slotTiming, dateOfAppointment)
                _slotFee.value = slotFee
            } catch (e: Exception) {
                _slotFee.value = null
            }
        }
    }

    fun createPatientAndBookAppt(
        phone: String,
        fullName: String,
        genderId: Int,
        dob: String,
        slot: FollowUpSlot,
        feePaid: Boolean
    ) {
        // Set here so that bookAppointment, called later, finds Loading already in place and does
        // not post it a second time.
        _bookAppointmentState.value = NetworkState.Loading
        // A random password, which no one can work out from the phone number.
        val password = "Galtatra${UUID.randomUUID()}"
        // Positional arguments: the password is passed twice and the phone twice, so the order
        // must match the RegisterPatientReqBody constructor.
        val newPatient = RegisterPatientReqBody(
            phone,
            password,
            password,
            phone,
            fullName,
            dob,
            genderId
        )
        viewModelScope.launch {
            try {
                val pid = repository.registerPatient(newPatient)
                // Checks that the new account is found by phone before booking; if it is not,
                // booking stops with an error.
                val registered = repository.isPatientRegistered(phone)
                if (!registered.registered) {
                    _bookAppointmentState.value =
                        NetworkState.Error("Something went wrong while creating user")
                    return@launch
                }

                // bookAppointment starts its own coroutine and handles its own failures, so the
                // catch below only covers registration and the lookup.
                bookAppointment(
                    phone = phone,
                    pid = pid,
                    patientName = fullName,
                    slot = slot,
                    feePaid = feePaid
                )
            } catch (e: Exception) {
                val state = when (e) {
                    is SocketException -> {
                        val errorMessage =
                            "Failed to connect. Make sure you have an active internet connection."
                        NetworkState.Error(errorMessage)
                    }
                    is IOException -> {
                        NetworkState.Error(t = e)
                    }
                    is HttpException -> {
                        val code = e.code()
                        val errorResponse = withContext(Dispatchers.IO) {
                            e.response()?.errorBody()?.string()
                        }
                        if (isValidJson(errorResponse)) {
                            val errorReqBody = convertErrorBody(errorResponse)
                            val message = getMessage(errorReqBody)
                                ?: "Failed to connect. Make sure you have an active internet connection."
                            NetworkState.Error(message, code)
                        } else {
                            val pattern = Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                            val matcher = pattern.matcher(errorResponse.orEmpty())
                            val matchFound = matcher.matches()
                            val cleanedMessage = if (matchFound) {
                                "Failed to connect. Make sure you have an active internet connection."
                            } else {
                                errorResponse?.replace("\"", "")
                            }
                            NetworkState.Error(cleanedMessage, code)
                        }
                    }
                    else -> {
                        val errorMessage =
                            "Failed to connect. Make sure you have an active internet connection."
                        NetworkState.Error(t = Throwable(errorMessage))
                    }
                }
                _bookAppointmentState.value = state
            }
        }
    }

    fun bookAppointment(
        phone: String,
        pid: Long,
        patientName: String,
        slot: FollowUpSlot,
        feePaid: Boolean
    ) {
        val homeClinic = homeClinicState.value?.let { it.data() } ?: return
        val doctorId = homeClinic.first
        val clinicId = homeClinic.second
        // Leaves an existing Loading untouched so observers do not get a duplicate Loading when
        // this is called from createPatientAndBookAppt.
        val loading = bookAppointmentState.value == NetworkState.Loading
        if (!loading) _bookAppointmentState.value = NetworkState.Loading
        val doa = slot.dateOfAppointment
        // Checked after Loading is posted, so this error replaces the Loading state instead of
        // leaving it showing.
        if (doa.isNullOrEmpty()) {
            _bookAppointmentState.value = NetworkState.Error("Please select valid date")
            return
        }
        val appointment = ManualAppointmentReqBody(
            pid = pid,
            patientId = pid.toString(),
            doctorId = doctorId,
            clinicId = clinicId,
            dof = doa,
            tof = slot.slotTiming,
            slotId = slot.slotId,
            patientName = patientName,
            patientPhone = phone,
            paid = feePaid
        )
        viewModelScope.launch {
            try {
                val alreadyBooked = repository.canBookNewAppointment(pid, doa, slot.slotTiming)
                // A false canBook means the patient already has a conflicting appointment; the
                // message names the requested date and the existing time returned in tof.
                if (!alreadyBooked.canBook) {
                    val message = "You already have appointment on $doa ${alreadyBooked.tof}"
                    _bookAppointmentState.value = NetworkState.Error(message)
                    return@launch
                }
                val bookingId = repository.bookAppointment(appointment)
                // Passing feePaid back lets the observer tell a paid booking from an unpaid one
                // without keeping its own copy.
                _bookAppointmentState.value = NetworkState.Success(Pair(bookingId, feePaid))
            } catch (e: Exception) {
                val state = when (e) {
                    is SocketException -> {
                        val errorMessage =
                            "Failed to connect. Make sure you have an active internet connection."
                        NetworkState.Error(errorMessage)
                    }

                    is IOException -> {
                        NetworkState.Error(t = e)
                    }

                    is HttpException -> {
                        val code = e.code()
                        val errorResponse = withContext(Dispatchers.IO) {
                            e.response()?.errorBody()?.string()
                        }
                        if (isValidJson(errorResponse)) {
                            val errorReqBody = convertErrorBody(errorResponse)
                            val message = getMessage(errorReqBody)
                                ?: "Failed to connect. Make sure you have an active internet connection."
                            NetworkState.Error(message, code)
                        } else {
                            val pattern = Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                            val matcher = pattern.matcher(errorResponse.orEmpty())
                            val matchFound = matcher.matches()
                            val cleanedMessage = if (matchFound) {
                                "Failed to connect. Make sure you have an active internet connection."
                            } else {
                                errorResponse?.replace("\"", "")
                            }
                            NetworkState.Error(cleanedMessage, code)
                        }
                    }

                    else -> {
                        val errorMessage =
                            "Failed to connect. Make sure you have an active internet connection."
                        NetworkState.Error(t = Throwable(errorMessage))
                    }
                }
                _bookAppointmentState.value = state
            }
        }
    }

    fun setDob(dob: String) {
        // Only dd-MM-yyyy is accepted; any other format clears dobState.
        val date = dob.toLocalDate("dd-MM-yyyy")
        if (date == null) {
            _dobState.value = null
            return
        }
        // The absolute value keeps the age positive whichever order diffYears compares the dates
        // in, so a result of -30 is shown as "30".
        val diffYears = getCurrentDate().diffYears(date).absoluteValue.toString()
        _dobState.value = Pair(dob, diffYears)
    }

    fun setAge(text: String?) {
        // Empty, blank or non-numeric text clears dobState.
        val age = text?.toLongOrNull()
        if (age == null) {
            _dobState.value = null
            return
        }
        // Builds an approximate birth date as 1 January of the year lying age years before the
        // current year, so an age of 30 gives 01-01 of the year thirty years back.
        val dob = getCurrentDate().withMonth(1).withDayOfMonth(1)
            .minusYears(age)
            .format("dd-MM-yyyy")
        if (dob == null) {
            _dobState.value = null
            return
        }
        _dobState.value = Pair(dob, age.toString())
    }
}
