/*
 * Holds the state of the doctor's main screen. It calls the Repository from viewModelScope and
 * publishes each result through a private MutableLiveData, exposed to observers only as a
 * read-only LiveData. Each request ends in Success or Error; getDoctorId and feedback also publish
 * Loading first. For an HttpException, the error body is read on the IO dispatcher and turned into
 * a message by the same JSON-or-HTML check, repeated in each catch block. As a LifecycleObserver,
 * it replays queued refresh actions on ON_RESUME, while the menu, invoice and session helpers
 * share the SessionManager and this instance's LiveData.
 */
package com.galtatra.doctor.viewModel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galtatra.doctor.R
import com.galtatra.doctor.imageslider.models.SlideModel
import com.galtatra.doctor.model.DashboardDetails
import com.galtatra.doctor.model.GetDoctorIdResponse
import com.galtatra.doctor.model.UserGetProfileNameAndPicResponse
import com.galtatra.doctor.model.ui.BottomSheetItem
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.Repository
import com.galtatra.doctor.remote.convertErrorBody
import com.galtatra.doctor.remote.getMessage
import com.galtatra.doctor.util.Event
import com.galtatra.doctor.util.SessionManager
import com.galtatra.doctor.util.extensions.minusAssignMutableSet
import com.galtatra.doctor.util.extensions.plusAssignMutableSet
import com.galtatra.doctor.util.isValidJson
import com.google.firebase.messaging.FirebaseMessaging

import java.io.IOException
import java.net.SocketException
import java.net.UnknownHostException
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
 * The class must be added as an observer of a Lifecycle for refresh() to run on resume; being a
 * ViewModel alone does not do that.
 */
class MainViewModel @Inject constructor(
    private val repository: Repository,
    private val sessionManager: SessionManager
) : ViewModel(), LifecycleObserver {

    /**
     * Set to true only when getDoctorId fails with UnknownHostException, and nothing in this class
     * sets it back to false.
     */
    private val _noInternetState = MutableLiveData<Boolean>()
    val noInternetState get(): LiveData<Boolean> = _noInternetState

    private val _doctorIdState = MutableLiveData<NetworkState<List<GetDoctorIdResponse>>>()
    val doctorIdState get(): LiveData<NetworkState<List<GetDoctorIdResponse>>> = _doctorIdState

    private val _doctorProfileState = MutableLiveData<NetworkState<UserGetProfileNameAndPicResponse>>()
    val doctorProfileState get(): LiveData<NetworkState<UserGetProfileNameAndPicResponse>> = _doctorProfileState

    private val _dashboardDetailsState = MutableLiveData<NetworkState<DashboardDetails>>()
    val dashboardDetailsState get(): LiveData<NetworkState<DashboardDetails>> = _dashboardDetailsState

    private val _advBannerState = MutableLiveData<NetworkState<List<SlideModel>>>()
    val advBannerState get(): LiveData<NetworkState<List<SlideModel>>> = _advBannerState

    private val _feedbackState = MutableLiveData<NetworkState<Event<String>>>()
    val feedbackState get(): LiveData<NetworkState<Event<String>>> = _feedbackState

    /**
     * Carries a string resource id rather than text, set by getProfile when the profile response
     * code is 401 or 500.
     */
    private val _sessionExpired = MutableLiveData<Int>()
    val sessionExpired get(): LiveData<Int> = _sessionExpired

    /**
     * A plain field, not LiveData, so observers are not told when it changes.
     */
    var selectedDoctorId: Int? = null

    /**
     * The value is a LinkedHashSet, so items keep the order they were added and equal items appear
     * once.
     */
    private val _bottomMenuItems = MutableLiveData<MutableSet<BottomSheetItem>>()
    val bottomMenuItems get(): LiveData<MutableSet<BottomSheetItem>> = _bottomMenuItems

    private val _invoice = MutableLiveData<Pair<String,String>>()
    val invoice get(): LiveData<Pair<String, String>> = _invoice

    /**
     * A getter, so each access reads the session's details again; hasValidSession looks up the
     * access token in this map.
     */
    val user get() = sessionManager.userDetails

    // Actions queued while in the background, handled on the next resume
    private val refreshList: MutableSet<String> by lazy {
        LinkedHashSet()
    }

    fun addRefreshAction(action: String){
        refreshList += action
    }

    /**
     * Replaces the whole menu with a new set copied from the list, so duplicates in the list
     * collapse into one item.
     */
    fun addBottomMenuItems(items: List<BottomSheetItem>){
        _bottomMenuItems.value = LinkedHashSet(items)
    }

    fun addBottomMenuItem(item: BottomSheetItem){
        _bottomMenuItems.plusAssignMutableSet(item)
    }

    /**
     * Removes the first current item whose type matches; if the menu has no value yet or no item
     * has that type, nothing changes.
     */
    fun removeBottomMenuItem(itemType: Int){
       bottomMenuItems.value?.find { it.type == itemType }?.let { item ->
            _bottomMenuItems.minusAssignMutableSet(item)
       }
    }


    val bottomSheetImagesRes = listOf(
        R.drawable.ic_payment,
        R.drawable.ic_chemistry,
        R.drawable.medicalprescription,
        R.drawable.ic_clinic
    )

    /**
     * removeBottomMenuItem matches menu items by an Int type such as these four values.
     */
    val bottomSheetItemType = listOf(
        1,
        2,
        3,
        4
    )

    /**
     * Publishes Loading, then Success with the repository's list. On UnknownHostException only
     * noInternetState is flagged, and doctorIdState stays at Loading.
     */
    fun getDoctorId() {
        _doctorIdState.value = NetworkState.Loading
        viewModelScope.launch {
            try {
                val doctorId = repository.getDoctorId()
                _doctorIdState.value = NetworkState.Success(doctorId)
            }catch (e: Exception) {
                // Branch order matters: SocketException and UnknownHostException are both
                // IOExceptions, so they must be checked before the IOException branch to get their
                // own handling.
                when (e) {
                    is UnknownHostException -> {
                        _noInternetState.value = true
                    }
                    is SocketException ->{
                        _doctorIdState.value =
                            NetworkState.Error(
                                "Failed to connect. Make sure you have an active internet connection."
                            )
                    }
                    is IOException -> _doctorIdState.value = NetworkState.Error(t = e)
                    is HttpException -> {
                        val statusCode = e.code()
                        // Reading the error body is blocking I/O, so it runs on Dispatchers.IO;
                        // the result is null when there is no response or no body.
                        val errorBody = withContext(Dispatchers.IO){ e.response()?.errorBody()?.string() }
                        // A body that passes isValidJson is converted and its message extracted;
                        // when getMessage yields null, the generic connection message is used.
                        if (isValidJson(errorBody)) {
                            val errorResponse = convertErrorBody(errorBody)
                            val errorMessage = getMessage(errorResponse)
                            val stringMessage =
                                errorMessage ?: "Failed to connect. Make sure you have an active internet connection."
                            _doctorIdState.value = NetworkState.Error(
                                stringMessage,
                                statusCode
                            )
                        } else {
                            // An HTML error page is replaced by the generic message
                            val pattern = Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                            // DOTALL lets the dots span newlines, so a body containing a tag such
                            // as <h1> anywhere matches in full. A null body is matched as "" and
                            // does not match, which leaves a null message.
                            val matcher = pattern.matcher(errorBody ?: "")
                            val finalMessage = when (matcher.matches()) {
                                true -> "Failed to connect. Make sure you have an active internet connection."
                                else -> errorBody
                            }
                            // Double quotes are stripped, so a plain body of "Not found" in quotes
                            // is published as Not found, with the HTTP status code.
                            _doctorIdState.value = NetworkState.Error(
                                finalMessage?.replace("\"",""),
                                statusCode
                            )
                        }
                    }
                    else -> _doctorIdState.value = NetworkState.Error(t = Throwable("Failed to connect. Make sure you have an active internet connection."))
                }
            }
        }
    }

    /**
     * Any exception from the lookup, or a null response, yields false, so a failed home clinic
     * check does not fail getProfile.
     */
    private suspend fun hasHomeClinic() = try {
        repository.hasHomeClinic()?.homeClinicEnabled ?: false
    } catch (e: Exception) {
        false
    }

    fun getProfile(){
        // Only sees exceptions that escape the try block below, such as ones thrown inside a catch
        // branch. It publishes the HTTP code, or -1 for other errors, with a string resource
        // instead of a message.
        val handler = CoroutineExceptionHandler { _, error ->
            _doctorProfileState.value = NetworkState.Error(errCode = (error as? HttpException)?.code() ?: -1, stringRes = R.string.error_message)
        }
        viewModelScope.launch(handler) {
            try {
                // Both requests run concurrently inside coroutineScope; if the profile call
                // throws, the sibling is cancelled and the exception reaches the catch below.
                val (response, isHomeClinicAvailable) = coroutineScope {
                    val profile = async { repository.getProfile() }
                    val homeClinic = async { hasHomeClinic() }
                    profile.await() to homeClinic.await()
                }

                // Success needs both a 2xx code and a non-null body; the home clinic flag is
                // written onto the body before it is published.
                if (response.isSuccessful && response.body() != null) {
                    _doctorProfileState.value =
                        NetworkState.Success(response.body()!!.apply { hasHomeClinic = isHomeClinicAvailable })
                } else if (response.code() in arrayOf(401,500)){
                    _sessionExpired.value = R.string.session_expired_message
                }
            }catch (e: Exception) {
                // No UnknownHostException branch exists here; being an IOException, it is
                // published as Error(t = e).
                when (e) {
                    is SocketException ->{
                        _doctorProfileState.value =
                            NetworkState.Error(
                                "Failed to connect. Make sure you have an active internet connection."
                            )
                    }
                    is IOException -> _doctorProfileState.value = NetworkState.Error(t = e)
                    is HttpException -> {
                        val statusCode = e.code()
                        val errorBody = withContext(Dispatchers.IO){ e.response()?.errorBody()?.string() }
                        if (isValidJson(errorBody)) {
                            val errorResponse = convertErrorBody(errorBody)
                            val errorMessage = getMessage(errorResponse)
                            val stringMessage =
                                errorMessage ?: "Failed to connect. Make sure you have an active internet connection."
                            _doctorProfileState.value = NetworkState.Error(
                                stringMessage,
                                statusCode
                            )
                        } else {
                            val pattern = Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                            val matcher = pattern.matcher(errorBody ?: "")
                            val finalMessage = when (matcher.matches()) {
                                true -> "Failed to connect. Make sure you have an active internet connection."
                                else -> errorBody
                            }
                            _doctorProfileState.value = NetworkState.Error(
                                finalMessage?.replace("\"",""),
                                statusCode
                            )
                        }
                    }
                    else -> _doctorProfileState.value = NetworkState.Error(t = Throwable("Failed to connect. Make sure you have an active internet connection."))
                }
            }

        }
    }

    fun getDashboardDetails(doctorId: String) {
        // Both requests start together, but dashboard Success is published before waiting on
        // banners. If banners then fail, the scope rethrows and the catch overwrites that Success
        // with an Error.
        viewModelScope.launch {
            try {
                coroutineScope {
                    val dashboardDetails = async { repository.dashboardDetails(doctorId) }
                    // toLong() throws NumberFormatException for a non-numeric id; that exception
                    // reaches the catch's else branch and yields the generic connection error.
                    val banners = async { repository.getAdvBanners(doctorId.toLong()) }
                    _dashboardDetailsState.value = NetworkState.Success(dashboardDetails.await())
                    _advBannerState.value =
                        NetworkState.Success(banners.await().map { adv -> SlideModel(adv.advFile) })
                }
            }catch (e: Exception) {
                // A single when expression chooses the Error, so every caught exception is
                // published to dashboardDetailsState; there is no separate no-internet flag here.
                _dashboardDetailsState.value = when (e) {
                    is SocketException ->
                        NetworkState.Error(
                            "Failed to connect. Make sure you have an active internet connection."
                        )
                    is IOException -> NetworkState.Error(t = e)
                    is HttpException -> {
                        val statusCode = e.code()
                        val errorBody = withContext(Dispatchers.IO){ e.response()?.errorBody()?.string() }
                        if (isValidJson(errorBody)) {
                            val errorResponse = convertErrorBody(errorBody)
                            val errorMessage = getMessage(errorResponse)
                            val stringMessage =
                                errorMessage ?: "Failed to connect. Make sure you have an active internet connection."
                            NetworkState.Error(
                                stringMessage,
                                statusCode
                            )
                        } else {
                            val pattern = Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                            val matcher = pattern.matcher(errorBody ?: "")
                            val finalMessage = when (matcher.matches()) {
                                true -> "Failed to connect. Make sure you have an active internet connection."
                                else -> errorBody
                            }
                            NetworkState.Error(
                                finalMessage?.replace("\"",""),
                                statusCode
                            )
                        }
                    }
                    else -> NetworkState.Error(t = Throwable("Failed to connect. Make sure you have an active internet connection."))
                }
                // A failure of either request publishes an empty banner list as Success, replacing
                // any earlier list.
                _advBannerState.value = NetworkState.Success(emptyList())
            }

        }
    }

    /**
     * Runs on each ON_RESUME of the observed lifecycle. Each queued action is dispatched once,
     * then the queue is emptied. The dispatched methods only launch coroutines and never add to
     * refreshList, so iterating and then clearing is not disturbed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun refresh(){
        if (refreshList.isEmpty())
            return
        refreshList.forEach(::refresh)
        refreshList.clear()
    }

    /**
     * Unknown action strings are ignored. For example, queuing the dashboard action and then the
     * profile action runs getDoctorId, then getProfile, on the next resume.
     */
    private fun refresh(action: String){
        when (action){
            "com.galtatra.doctor.action.refresh.dashboard" -> getDoctorId()
            "com.galtatra.doctor.action.profile.updated" -> getProfile()
        }
    }

    fun feedback(
        email: String,
        phoneNo: String,
        description: String,
        subject: String
    ) {
        // Loading is published synchronously before the request starts, so an observer sees it
        // before any result.
        _feedbackState.value = NetworkState.Loading
        viewModelScope.launch {
            try {
                val response = repository.feedback(email, phoneNo, description, subject)
                // The repository's response string is wrapped in an Event before being published
                // as Success.
                _feedbackState.value = NetworkState.Success(Event(response))
            } catch (e: Exception) {
                // Same mapping as getDoctorId, except UnknownHostException has no branch of its
                // own and is published as Error(t = e).
                when (e) {
                    is SocketException -> {
                        _feedbackState.value =
                            NetworkState.Error(
                                "Failed to connect. Make sure you have an active internet connection."
                            )
                    }
                    is IOException -> _feedbackState.value = NetworkState.Error(t = e)
                    is HttpException -> {
                        val statusCode = e.code()
                        val errorBody = withContext(Dispatchers.IO){ e.response()?.errorBody()?.string() }
                        if (isValidJson(errorBody)) {
                            val errorResponse = convertErrorBody(errorBody)
                            val errorMessage = getMessage(errorResponse)
                            val stringMessage =
                                errorMessage ?: "Failed to connect. Make sure you have an active internet connection."
                            _feedbackState.value = NetworkState.Error(
                                stringMessage,
                                statusCode
                            )
                        } else {
                            val pattern = Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                            val matcher = pattern.matcher(errorBody ?: "")
                            val finalMessage = when (matcher.matches()) {
                                true -> "Failed to connect. Make sure you have an active internet connection."
                                else -> errorBody
                            }
                            _feedbackState.value = NetworkState.Error(
                                finalMessage?.replace("\"",""),
                                statusCode
                            )
                        }
                    }
                    else -> _feedbackState.value =
                        NetworkState.Error(
                            t = Throwable(
                                "Failed to connect. Make sure you have an active internet connection."
                            )
                        )
                }

            }
        }
    }

    /**
     * No Loading state is published; observers see a value only when the repository call succeeds.
     */
    fun generateInvoice(appointmentId: Long){
        viewModelScope.launch {
            try {
                val encodedString = repository.generateInvoice(appointmentId)
                // For appointmentId 42 this gives "Galtatra_Appointment_42.pdf"; the pair holds the
                // file name and the string returned by the repository.
                val fileName = "Galtatra_Appointment_$appointmentId.pdf"
                _invoice.value = Pair(fileName, encodedString)
            }catch (e: Exception) {
                // Failures are ignored; no invoice is published
            }
        }
    }

    fun hasValidSession(): Boolean {
        // The key is read from the session's details map on each call; a missing entry gives null.
        val accessToken: String? = user[sessionManager.KEY_ACESS_TOKEN]
        // Both null and "" count as no session. The check is local only and does not contact the
        // server.
        if (accessToken.isNullOrEmpty()) {
            return false
        }
        return true
    }

    fun logout() {
        // Clears every stored session value through the shared editor and commits synchronously;
        // if editor is null, both calls are skipped.
        sessionManager.editor?.clear()
        sessionManager.editor?.commit()
        // deleteToken returns a Task that is not awaited here, so logout returns before the
        // messaging token is deleted.
        FirebaseMessaging.getInstance().deleteToken()
    }

}
