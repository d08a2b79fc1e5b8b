/*
 * Drives a screen for adding or editing a doctor's clinic, hospital or tele-clinic shift. The user
 * picks a city, then a clinic or hospital in it, then a slot length, start and end times, week-off
 * days and payment options, and these are sent as one shift-slot request. Picker choices are held
 * in LiveData fields that createShiftSlot reads back when the request is submitted, so the setters
 * must run before addClinic or editShiftSlot. Choosing a clinic loads its existing slots, which
 * narrows the start hours, and choosing a start hour loads the allowed end hours from the server.
 * Network calls run in viewModelScope, and a failure either empties a list, clears a state or
 * becomes a message in errorState or the add and edit states.
 */
package com.galtatra.doctor.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galtatra.doctor.R
import com.galtatra.doctor.model.ClinicLocation
import com.galtatra.doctor.model.HomeClinicStatus
import com.galtatra.doctor.model.Slots.CreateShiftSlotsRequest
import com.galtatra.doctor.model.Slots.Slot
import com.galtatra.doctor.model.Slots.SlotDetails
import com.galtatra.doctor.model.TopCity
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.RestClient
import com.galtatra.doctor.remote.convertErrorBody
import com.galtatra.doctor.remote.data
import com.galtatra.doctor.remote.getMessage
import com.galtatra.doctor.util.DateTime
import com.galtatra.doctor.util.Event
import com.galtatra.doctor.util.isValidJson
import java.io.IOException
import java.net.SocketException
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.temporal.ChronoUnit
import retrofit2.HttpException
import retrofit2.Response

class ModifyClinicViewModel(app: Application) : AndroidViewModel(app) {
    companion object {
        private const val TELE_CLINIC = ""
        /**
         * Days of the week are numbered 0 through 6. The week-on lists sent to the server are this
         * range minus the chosen week-off days, and createShiftSlot rejects a choice that marks
         * all seven days as off.
         */
        val WEEK_DAYS_RANGE = 0..6
    }

    /**
     * Candidate start hours come from the hrs24 string array, and each entry is used as a whole
     * hour, so an entry "9" is compared as "9:00". It is loaded lazily because it reads
     * application resources.
     */
    private val hours by lazy {
        getApplication<Application>().resources.getStringArray(R.array.hrs24).toList()
    }

    /**
     * Holds the slot length as shown to the user. Only its digits are used, so "15 min" counts as
     * 15.
     */
    private val _selectedSlotState = MutableLiveData<String>()
    val selectedSlotState: LiveData<String> get() = _selectedSlotState

    /**
     * The four time parts are kept separately and joined as hour:minute when a request is built.
     * The start hour and start minute may be null until they are chosen.
     */
    private val _selectedStartHourState = MutableLiveData<String?>()
    val selectedStartHourState: LiveData<String?> get() = _selectedStartHourState

    private val _selectedStartMinState = MutableLiveData<String?>()
    val selectedStartMinState: LiveData<String?> get() = _selectedStartMinState

    private val _selectedEndHourState = MutableLiveData<String>()
    val selectedEndHourState: LiveData<String> get() = _selectedEndHourState

    private val _selectedEndMinState = MutableLiveData<String>()
    val selectedEndMinState: LiveData<String> get() = _selectedEndMinState

    /**
     * Holds the slot being edited, as returned with the clinic's slot details. Its end hour is
     * also put at the front of the end-hour list.
     */
    private val _allocatedSlot = MutableLiveData<Slot?>()
    val allocatedSlot: LiveData<Slot?> get() = _allocatedSlot

    /**
     * Each answer of isTeleClinic is posted as a new Event wrapping a NetworkState.
     */
    private val _isTeleClinic = MutableLiveData<Event<NetworkState<Boolean>>>()
    val isTeleClinic: LiveData<Event<NetworkState<Boolean>>> get() = _isTeleClinic

    /**
     * Only the clinic search by city fills this list. The hospital search posts its results to
     * clinicsState without touching it.
     */
    private val clinics = ArrayList<ClinicLocation>()


    private val _citiesState = MutableLiveData<List<TopCity>>()
    val citiesState: LiveData<List<TopCity>> get() = _citiesState


    private val _clinicsState = MutableLiveData<List<ClinicLocation>>()
    val clinicsState: LiveData<List<ClinicLocation>> get() = _clinicsState


    private val _startHourState = MutableLiveData<List<String>>()
    val startHourState: LiveData<List<String>> get() = _startHourState

    private val _endHoursState = MutableLiveData<List<String>>()
    val endHoursState: LiveData<List<String>> get() = _endHoursState

    private val _addClinicState = MutableLiveData<NetworkState<String>>()
    val addClinicState: LiveData<NetworkState<String>> get() = _addClinicState

    private val _editClinicState = MutableLiveData<NetworkState<String>>()
    val editClinicState: LiveData<NetworkState<String>> get() = _editClinicState

    private val _errorState = MutableLiveData<String>()
    val errorState: LiveData<String> get() = _errorState


    /**
     * Null means week-off days have not been set yet. getSlotDetails fills it once from the
     * allocated slot, and setWeekOffDays may replace it at any time.
     */
    private val _weekOffState = MutableLiveData<List<Int>?>()
    val weekOffState: LiveData<List<Int>?> get() = _weekOffState

    /**
     * Set from the allocated slot's RescheduleByClinic flag whenever slots load, and it may be
     * changed by setRescheduleAppointment. It is sent as false when it was never set.
     */
    private val _rescheduleAppointment = MutableLiveData<Boolean>()
    val rescheduleAppointment: LiveData<Boolean> get() = _rescheduleAppointment


    fun setRescheduleAppointment(canReschedule: Boolean) {
        _rescheduleAppointment.value = canReschedule
    }


    private val _homeClinicStatus = MutableLiveData<NetworkState<HomeClinicStatus?>?>()
    val homeClinicStatus: LiveData<NetworkState<HomeClinicStatus?>?> get() = _homeClinicStatus
    /**
     * Caches the first successful home-clinic status, so later calls of getHomeClinicStatus answer
     * without a network call.
     */
    private var homeClinicStatusInternal: HomeClinicStatus? = null
    /**
     * Either posts the cached status at once, or posts Loading and then the server's answer. On
     * any failure the state becomes null and the cache is cleared, so the next call tries again.
     */
    fun getHomeClinicStatus() {
        homeClinicStatusInternal?.let { status ->
            _homeClinicStatus.value = NetworkState.Success(status)
            return
        }
        _homeClinicStatus.value = NetworkState.Loading
        viewModelScope.launch {
            try {
                val response =
                    RestClient(getApplication()).restApi.hasHomeClinic()
                _homeClinicStatus.value = NetworkState.Success(response)
                homeClinicStatusInternal = response

            } catch (e: Exception) {
                _homeClinicStatus.value = null
                homeClinicStatusInternal = null
            }
        }
    }


    private val _clinicType = MutableLiveData<ClinicType>()
    val clinicType: LiveData<ClinicType> get() = _clinicType


    /**
     * true searches clinics by city name; false or null searches hospitals by city id.
     */
    var isClinic: Boolean? = true

    /**
     * Only NORMAL and TELE_CLINIC start loading. Any other type, such as HOME_CLINIC, only updates
     * clinicType, which getSelectedClinicId reads later.
     */
    fun setClinicType(type: ClinicType) {
        _clinicType.value = type

        when (type) {
            ClinicType.NORMAL -> {
                getHomeClinicStatus()
            }

            ClinicType.TELE_CLINIC -> {
                setTeleClinic()
            }

            else -> {

            }
        }
    }

    /**
     * Any failure posts an empty list, so old city suggestions are cleared and not left on screen.
     */
    fun searchCity(cityName: String) {
        viewModelScope.launch {
            try {
                _citiesState.value = RestClient(getApplication()).restApi.searchClinicCities(cityName)
            } catch (t: Throwable) {
                _citiesState.value = listOf()
            }
        }
    }

    /**
     * This is lateinit because no city exists until one is picked, and addClinic checks
     * isInitialized before it reads the value.
     */
    private lateinit var selectedCity: String
    private var selectedClinic: ClinicLocation? = null
    /**
     * Stores the city name for the city check in addClinic, then loads the clinics or hospitals of
     * that city. Both kinds end up in clinicsState.
     */
    fun setSelectedCity(city: TopCity) {
        selectedCity = city.cityName
        if (isClinic == true) {
            fetchAllClinicsByCity(city.cityName)
        } else {
            getHospitalsByCity(city.cityId)
        }

    }

    /**
     * When slotId is given, the server is asked for that slot's details, which also set the
     * week-off days and the allocated slot.
     */
    fun setSelectedClinic(clinic: ClinicLocation, slotId: Long? = null) {
        selectedClinic = clinic
        fetchSlotsForDoctorClinic(clinic.clinicID.toString(), slotId)
    }

    /**
     * Clears the chosen clinic and the home-clinic status before it loads slots under the
     * TELE_CLINIC id, so a clinic chosen earlier does not stay selected.
     */
    private fun setTeleClinic() {
        selectedClinic = null
        _homeClinicStatus.value = null
        fetchSlotsForDoctorClinic(TELE_CLINIC, null)
    }

    /**
     * Id of an existing shift slot. It is sent in the request as text, or as an empty string when
     * null, and it is passed again when setWeekOffDays reloads the slots.
     */
    private var clinicSlotId: Long? = null

    fun setClinicSlotId(slotId: Long?) {
        clinicSlotId = slotId
    }

    fun setSelectedSlot(slot: String) {
        _selectedSlotState.value = slot
    }

    /**
     * Choosing a start hour also reloads the end hours that are allowed after it.
     */
    fun setSelectedStartHour(startHour: String, slotId: String?) {
        _selectedStartHourState.value = startHour
        fetchEndHour(startHour, slotId)
    }

    fun setSelectedStartMin(startMin: String) {
        _selectedStartMinState.value = startMin
    }

    fun setSelectedEndHour(endHour: String) {
        _selectedEndHourState.value = endHour
    }

    fun setSelectedEndMin(endMin: String) {
        _selectedEndMinState.value = endMin
    }

    /**
     * Returns null until all five choices are set. For example, slot "15 min", start 9:00 and end
     * 13:00 give a 240-minute difference, and 240 / 15 = 16 appointments.
     */
    fun getMaxAppointmentsDay(): Long? {
        if (selectedStartHourState.value == null) return null
        if (selectedStartMinState.value == null) return null
        if (selectedEndHourState.value == null) return null
        if (selectedEndMinState.value == null) return null
        if (selectedSlotState.value == null) return null
        val slotInMinutes = selectedSlotState.value!!
            .replace("\\D".toRegex(), "")
            .toInt()

        val start = selectedStartHourState.value + ":" + selectedStartMinState.value
        val end = selectedEndHourState.value + ":" + selectedEndMinState.value
        val slotsInDay = DateTime.difference(start, end, ChronoUnit.MINUTES, "H:mm") / slotInMinutes
        return slotsInDay
    }

    private fun fetchAllClinicsByCity(query: String) {
        viewModelScope.launch {
            try {
                val cityClinics =
                    RestClient(getApplication()).restApi.getClinicsFromCity(query)
                // The cached list is replaced, not added to, so the results of an earlier city do
                // not remain.
                clinics.clear()
                clinics.addAll(cityClinics)
                _clinicsState.value = cityClinics
            } catch (t: Throwable) {
                _clinicsState.value = listOf()
            }
        }
    }

    private fun getHospitalsByCity(cityId: Long) {
        viewModelScope.launch {
            try {
                val hospitals =
                    RestClient(getApplication()).restApi.getHospitalsFromCity(cityId)
                // Each hospital becomes a ClinicLocation with the hospital id in the clinic-id
                // field, so the same list and selection code serves both kinds. addClinic with
                // isHospital then sends that id in the hospital field.
                val tempClinics = hospitals.map { hos ->
                    with(hos) {
                        ClinicLocation(hospitalID, name, address)
                    }
                }
                _clinicsState.value = tempClinics
            } catch (t: Throwable) {
                _clinicsState.value = listOf()
            }
        }
    }

    /**
     * Loads the clinic's existing slots and keeps only the start hours that no slot covers, then
     * posts them. Any failure leaves an empty start-hour list.
     */
    private fun fetchSlotsForDoctorClinic(clinicId: String, selectedSlotId: Long?) {
        viewModelScope.launch {
            try {
                val response = getSlotDetails(clinicId, selectedSlotId)
                // This is taken from the allocated slot each time slots load, so it replaces a
                // value set earlier through setRescheduleAppointment.
                _rescheduleAppointment.value =
                    response.allocatedSlot?.RescheduleByClinic ?: false
                _allocatedSlot.value = response.allocatedSlot
                val tempHours = ArrayList<String>()
                // Each candidate hour is tested against every slot, and a single overlap marks the
                // hour as occupied.
                hours.forEach { time ->
                    var isOccupied = false
                    response.slots.forEach { slot ->
                        val start = slot.startTiming.split(":").first()
                        val startTiming = "$start:00"
                        val endTiming = slot.endTiming
                        if (DateTime.timeBetween(
                                "$time:00",
                                startTiming,
                                endTiming,
                                "H:mm"
                            )
                        ) {
                            isOccupied = true
                        }
                    }
                    if (!isOccupied) {
                        tempHours.add(time)
                    }
                }
                // The hour of the currently allocated slot stays selectable
                _allocatedSlot.value?.startTiming?.split(":")?.firstOrNull()
                    ?.let { tempHours.add(0, it) }
                _startHourState.value = tempHours
            } catch (t: Throwable) {
                _startHourState.value = listOf()
            }


        }


    }

    /**
     * The server receives the week-on days, so a week-off list of [0, 6] gives [1, 2, 3, 4, 5].
     * With a slot id the server also returns the allocated slot, and that slot's week-off days
     * fill the state.
     */
    private suspend fun getSlotDetails(clinicId: String, selectedSlotId: Long?): SlotDetails {
        val weekOff = WEEK_DAYS_RANGE.filter { !(_weekOffState.value ?: emptyList()).contains(it) }
        return if (selectedSlotId != null) {
            RestClient(getApplication()).restApi.getSlotsForDoctorClinic(
                clinicId, selectedSlotId, weekOff
            )
                .also { response ->
                    setWeekOffDaysIfRequired(response.allocatedSlot?.WeekOffDays?.split(",")
                        ?.mapNotNull { it.toIntOrNull() }
                        ?.filter { it in WEEK_DAYS_RANGE })
                }
        } else RestClient(getApplication()).restApi.getSlotsForDoctorClinic(
            clinicId, weekOff
        )
    }

    /**
     * Only fills a state that is not yet set, so days the user has already chosen are not
     * overwritten by a later slot load.
     */
    private fun setWeekOffDaysIfRequired(weekOffDays: List<Int>?) {
        if (_weekOffState.value == null) {
            _weekOffState.value = weekOffDays
        }
    }

    private fun fetchEndHour(startHour: String, slotId: String?) {
        // The week-on days are computed before the coroutine starts, so they match the state at
        // the moment the start hour was picked.
        val weekOff = WEEK_DAYS_RANGE.filter { !(_weekOffState.value ?: emptyList()).contains(it) }
        viewModelScope.launch {
            try {
                val availableHours = RestClient(getApplication()).restApi.getEndHoursByStartHour(
                    startHour,
                    weekOff,
                    slotId
                ).toMutableList()
                // The allocated slot's end hour is put first, the same way as the start hour.
                _allocatedSlot.value?.endTiming?.split(":")?.firstOrNull()
                    ?.let { availableHours.add(0, it) }
                // Every hour is padded to two digits, so "9" becomes "09". A value that is not a
                // number throws, and the catch then posts an empty list.
                _endHoursState.value =
                    availableHours.map { hour -> String.format("%02d", hour.toInt()) }
            } catch (t: Throwable) {
                _endHoursState.value = listOf()
            }
        }
    }

    /**
     * Validates the choices, sends one create request and reports success through addClinicState.
     * City and clinic are required only for a normal clinic; tele clinics and home clinics skip
     * that check.
     */
    fun addClinic(
        endDurDaysStr: String?,
        payableAmount: String?,
        payableMode: String?,
        isTeleClinic: Boolean,
        validityDays: Int?,
        occurrenceValidity: Int?,
        defaultDay: Int?,
        isHospital: Boolean
    ) {
        val city = if (::selectedCity.isInitialized) selectedCity else null
        val clinic = selectedClinic?.clinicID
        // payableMode is matched without regard to case. "Both" enables online and offline,
        // "Online" or "Offline" enables only one, and any other value fails the payment check
        // below.
        val isOnlineAvailable = arrayOf("online", "both").contains(payableMode?.lowercase(Locale.getDefault()))
        val isOfflineAvailable = arrayOf("offline", "both").contains(payableMode?.lowercase(Locale.getDefault()))
        // Text that is not a number gives null, which createShiftSlot rejects as an invalid
        // duration.
        val day = endDurDaysStr?.toIntOrNull()

        if (!isTeleClinic && _clinicType.value != ClinicType.HOME_CLINIC) {
            if (city.isNullOrEmpty()) {
                _errorState.value = "Please select city"
                return
            }
            if (clinic == null) {
                _errorState.value = "Please select clinic"
                return
            }
        }

        if (!isOnlineAvailable && !isOfflineAvailable) {
            _errorState.value = "Please select Payment Method"
            return
        }
        // When createShiftSlotAndGetStatus returns false, its message has already gone to
        // errorState and addClinicState stays at Loading, so the screen has to observe both.
        _addClinicState.value = NetworkState.Loading
        viewModelScope.launch {
            try {
                // The tele clinic id is fetched only for a tele clinic; if that fetch fails the id
                // is null and createShiftSlot falls back to the selected clinic. An amount that is
                // zero, negative or not a number makes the shift not payable.
                val isResult = createShiftSlotAndGetStatus(
                    endDurationDays = day,
                    isPayable = payableAmount?.toDoubleOrNull()?.let {
                        it > 0
                    } ?: false,
                    payableAmount = payableAmount?.toDoubleOrNull(),
                    isOnlineAvailable = isOnlineAvailable,
                    isOfflineAvailable = isOfflineAvailable,
                    teleClinicId = if (isTeleClinic) fetchTeleClinicId() else null,
                    validityDays = validityDays,
                    occurrenceValidity = occurrenceValidity,
                    defaultDay = defaultDay,
                    rescheduleAppointment = _rescheduleAppointment.value ?: false,
                    isHospital = isHospital,
                )
                if (!isResult) {
                    return@launch
                }
                _addClinicState.value = NetworkState.Success(
                    if (isHospital) "Hospital added successfully"
                    else "Clinic added successfully"
                )
            } catch (t: Throwable) {
                // SocketException is checked before IOException because it is a subclass, and
                // otherwise it would get the plain IO error.
                _addClinicState.value = when (t) {
                    is SocketException -> NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                    is IOException -> NetworkState.Error(t = t) // IO error
                    is HttpException -> {
                        val code = t.code()
                        // The error body is read on the IO dispatcher because reading it may
                        // block.
                        val jsonFormat = withContext(Dispatchers.IO) { t.response()?.errorBody()?.string() }
                        NetworkState.Error(
                            when {
                                // A JSON body yields whatever message getMessage extracts from the
                                // converted body, or the connection message when that is null.
                                isValidJson(jsonFormat) -> {
                                    getMessage(convertErrorBody(jsonFormat!!))
                                        ?: "Failed to connect. Make sure you have an active internet connection."
                                }

                                else -> {
                                    // A body that is not JSON and contains any markup tag, such as
                                    // an HTML error page, is replaced by the connection message.
                                    // Plain text is shown with its double quotes removed, and a
                                    // missing body leaves the message null.
                                    jsonFormat?.let { format ->
                                        Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                            .matcher(format)
                                            .let { matcher ->
                                                if (matcher.matches()) "Failed to connect. Make sure you have an active internet connection." else format
                                            }.replace("\"", "")
                                    }
                                }
                            }, code
                        )
                    }

                    else -> NetworkState.Error(t = Throwable("Failed to connect. Make sure you have an active internet connection.")) // unknown error
                }
            }
        }
    }

    /**
     * Resubmits the timing of the selected clinic through the same request as addClinic, and does
     * nothing when no clinic is selected. Unlike addClinic, it checks no city of its own and
     * always looks up the tele clinic id.
     */
    fun editShiftSlot(
        endDurDaysStr: String?,
        payableAmount: String?,
        payableMode: String?,
        validityDays: Int?,
        occurrenceValidity: Int?,
        defaultDay: Int?,
        isHospital: Boolean
    ) {
        val day = endDurDaysStr?.toIntOrNull()
        selectedClinic?.clinicID?.let { selectedShiftSlotId ->

            val isOnlineAvailable = arrayOf("online", "both").contains(payableMode?.lowercase(Locale.getDefault()))
            val isOfflineAvailable = arrayOf("offline", "both").contains(payableMode?.lowercase(Locale.getDefault()))

            if (!isOnlineAvailable && !isOfflineAvailable) {
                _errorState.value = "Please select Payment Method"
                return
            }
            _editClinicState.value = NetworkState.Loading
            viewModelScope.launch {
                try {
                    val teleClinicId = fetchTeleClinicId()
                    val response = createShiftSlot(
                        endDurationDays = day,
                        isPayable = payableAmount?.toDoubleOrNull()?.let {
                            it > 0
                        } ?: false,
                        payableAmount = payableAmount?.toDoubleOrNull(),
                        onlineAvailable = isOnlineAvailable,
                        offlineAvailable = isOfflineAvailable,
                        // The tele clinic id is only passed on when the edited clinic is the tele clinic
                        teleClinicId = if (selectedShiftSlotId == (teleClinicId
                                ?: -1L)
                        ) teleClinicId else null,
                        validityDays = validityDays,
                        occurrenceValidity = occurrenceValidity,
                        defaultDay = defaultDay,
                        rescheduleAppointment = _rescheduleAppointment.value ?: false,
                        isHospital = isHospital,
                    ) ?: return@launch
                    // The server answers with a string body. "Slot Already taken" counts as a
                    // refusal even when the status is successful.
                    if (response.isSuccessful && response.body() != null && response.body() != "Slot Already taken") {
                        _editClinicState.value = NetworkState.Success(
                            if (isHospital) "Hospital timing  updated successfully"
                            else "Clinic timing  updated successfully"
                        )
                        return@launch
                    }
                    // On a refusal the body text, which may be null, becomes the error message,
                    // and editClinicState stays at Loading.
                    _errorState.value = response.body()
                } catch (t: Throwable) {
                    // Failures are turned into messages the same way as in addClinic.
                    _editClinicState.value = when (t) {
                        is SocketException -> NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                        is IOException -> NetworkState.Error(t = t) // IO error
                        is HttpException -> {
                            val code = t.code()
                            val jsonFormat = withContext(Dispatchers.IO) { t.response()?.errorBody()?.string() }
                            NetworkState.Error(
                                when {
                                    isValidJson(jsonFormat) -> {
                                        getMessage(convertErrorBody(jsonFormat!!))
                                            ?: "Failed to connect. Make sure you have an active internet connection."
                                    }

                                    else -> {

                                        jsonFormat?.let { format ->
                                            Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                                .matcher(format)
                                                .let { matcher ->
                                                    if (matcher.matches()) "Failed to connect. Make sure you have an active internet connection." else format
                                                }.replace("\"", "")
                                        }
                                    }
                                }, code
                            )
                        }

                        else ->
                            NetworkState.Error(t = Throwable("Failed to connect. Make sure you have an active internet connection.")) // unknown error
                    }
                }
            }
        }
    }

    /**
     * Turns the answer of createShiftSlot into a success flag. Validation failures and refusals
     * both return false after setting errorState, and the connection message is used when the body
     * is empty.
     */
    private suspend fun createShiftSlotAndGetStatus(
        endDurationDays: Int?,
        isPayable: Boolean,
        payableAmount: Double?,
        isOnlineAvailable: Boolean,
        isOfflineAvailable: Boolean,
        teleClinicId: Long? = null,
        validityDays: Int? = null,
        occurrenceValidity: Int? = null,
        defaultDay: Int? = null,
        rescheduleAppointment: Boolean,
        isHospital: Boolean,
    ): Boolean {
        val response = createShiftSlot(
            endDurationDays,
            isPayable,
            payableAmount,
            isOnlineAvailable,
            isOfflineAvailable,
            teleClinicId,
            validityDays,
            occurrenceValidity,
            defaultDay,
            rescheduleAppointment,
            isHospital
        ) ?: return false
        if (!response.isSuccessful || response.body() == null || response.body() == "Slot Already taken") {
            _errorState.value =
                response.body() ?: "Failed to connect. Make sure you have an active internet connection."
            return false
        }
        return true
    }

    private suspend fun createShiftSlot(
        endDurationDays: Int?,
        isPayable: Boolean,
        payableAmount: Double?,
        onlineAvailable: Boolean,
        offlineAvailable: Boolean,
        teleClinicId: Long? = null,
        validityDays: Int? = null,
        occurrenceValidity: Int? = null,
        defaultDay: Int? = null,
        rescheduleAppointment: Boolean,
        isHospital: Boolean,
    ): Response<String>? {
        // A tele clinic id, when given, takes priority. Otherwise the id comes from the
        // home-clinic status for HOME_CLINIC, or from the selected clinic.
        val selectedClinicId = if (teleClinicId != null) teleClinicId else getSelectedClinicId()

        val selectedSlot = _selectedSlotState.value
        val selectedStartHour = _selectedStartHourState.value
        val selectedStartMin = _selectedStartMinState.value
        val selectedEndHour = _selectedEndHourState.value
        val selectedEndMin = _selectedEndMinState.value

        // Sent as comma-separated text, so [0, 6] becomes "0,6", or as "-1" when week-off days
        // were never set.
        val weekOffDays = _weekOffState.value?.joinToString(",") ?: "-1"
        val weekOnDays = WEEK_DAYS_RANGE.filter { !(_weekOffState.value ?: emptyList()).contains(it) }
        // The checks run in this order and only the first failure is reported. Each failure
        // returns null, so no request is sent.
        return when {
            selectedClinicId == null && teleClinicId == null -> {
                _errorState.value = "Please select clinic"
                null
            }

            selectedSlot.isNullOrEmpty() -> {
                _errorState.value = "Please select slot"
                null
            }

            selectedStartHour.isNullOrEmpty() -> {
                _errorState.value = "Please select start hour"
                null
            }

            selectedStartMin.isNullOrEmpty() -> {
                _errorState.value = "Please select start minutes"
                null
            }

            selectedEndHour.isNullOrEmpty() -> {
                _errorState.value = "Please select end hour"
                null
            }

            selectedEndMin.isNullOrEmpty() -> {
                _errorState.value = "Please select end minutes"
                null
            }

            // This parses as (endDurationDays ?: 0) < 1, so a null or zero duration is rejected.
            endDurationDays ?: 0 < 1 -> {
                _errorState.value = "Please select valid  start and end timings"
                null
            }

            // Marking all seven days as off would leave no working day.
            _weekOffState.value?.size == WEEK_DAYS_RANGE.toList().size -> {
                _errorState.value = "Please select valid week off days"
                null
            }

            else -> {
                val startTiming = "$selectedStartHour:$selectedStartMin"
                val endTiming = "$selectedEndHour:$selectedEndMin"
                // For a hospital the id goes into the second field and the first field is left
                // empty; for a clinic it is the other way round. The slot text is reduced to its
                // digits.
                val request = CreateShiftSlotsRequest(
                    if (isHospital) "" else selectedClinicId.toString(),
                    if (isHospital) selectedClinicId.toString() else "",
                    selectedSlot!!.replace("\\D".toRegex(), ""),
                    endTiming,
                    startTiming,
                    endDurationDays!!,
                    weekOffDays,
                    isPayable,
                    payableAmount,
                    onlineAvailable,
                    offlineAvailable,
                    clinicSlotId?.toString() ?: "",
                    validityDays,
                    occurrenceValidity,
                    defaultDay,
                    weekOnDays,
                    rescheduleAppointment,
                )
                // Returns the raw Retrofit response, and callers check isSuccessful and the body.
                RestClient(getApplication()).restApi.createShiftSlots2(request)
            }
        }
    }

    /**
     * Replacing the week-off days reloads the slots, because the server is queried with the
     * week-on days. When no clinic is selected, the reload passes an empty id.
     */
    fun setWeekOffDays(list: List<Int>) {
        _weekOffState.value = list
        fetchSlotsForDoctorClinic(
            selectedClinic?.clinicID?.toString() ?: "", clinicSlotId
        )
    }

    /**
     * fetchTeleClinicId already turns its own failures into null, so a failed lookup is reported
     * here as Success(false) and not as Error.
     */
    fun isTeleClinic(clinicId: Long) {
        _isTeleClinic.value = Event(NetworkState.Loading)
        viewModelScope.launch {
            try {
                val isTeleClinic = fetchTeleClinicId()?.let { id ->
                    id == clinicId
                } ?: false
                val result = NetworkState.Success(isTeleClinic)
                _isTeleClinic.value = Event(result)
            } catch (e: Exception) {
                val result = NetworkState.Error()
                _isTeleClinic.value = Event(result)
            }
        }
    }

    /**
     * Any exception becomes null, which callers read as no tele clinic.
     */
    private suspend fun fetchTeleClinicId(): Long? {
        return try {
            RestClient(getApplication()).restApi.teleClinicUserCode()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * For HOME_CLINIC the id comes from the loaded home-clinic status, so getHomeClinicStatus must
     * have succeeded first. For other types the chosen clinic or hospital is used.
     */
    private fun getSelectedClinicId() = when (clinicType.value) {
        ClinicType.HOME_CLINIC -> homeClinicStatus.value?.data()?.clinicId
        else -> selectedClinic?.clinicID
    }
}
