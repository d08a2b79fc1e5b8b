/*
 * Loads and edits a user's profile data over the REST API and publishes each result as LiveData
 * for the screens to observe. Each public method builds a fresh API object from RestClient, starts
 * one request in viewModelScope and writes the outcome into a private MutableLiveData, which the
 * screen reads through a read-only getter. Calls that report a NetworkState go from Loading to
 * Success or Error, using the same error mapping for socket, I/O, HTTP and other failures. Lookup
 * lists such as cities, blood groups and qualifications fall back to an empty list instead. The
 * file chosen through file() is held in selectedFile and read by both bank-account requests, so it
 * has to be set before either of them runs.
 */
package com.galtatra.doctor.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galtatra.doctor.model.AccountDetails
import com.galtatra.doctor.model.AddQualification
import com.galtatra.doctor.model.BankDetail
import com.galtatra.doctor.model.BloodGroup
import com.galtatra.doctor.model.City
import com.galtatra.doctor.model.ProfileData
import com.galtatra.doctor.model.QualificationDetails
import com.galtatra.doctor.model.Speciality
import com.galtatra.doctor.model.UpdateBankDetails
import com.galtatra.doctor.model.adddetails.DTOOtherDetails
import com.galtatra.doctor.model.adddetails.DTOUserDetails
import com.galtatra.doctor.model.adddetails.UpdateUserDetails
import com.galtatra.doctor.model.language.AddLanguageModel
import com.galtatra.doctor.model.language.DtoLanguages
import com.galtatra.doctor.model.language.LanguageData
import com.galtatra.doctor.model.language.LanguageFieldModel
import com.galtatra.doctor.model.language.LanguageLevel
import com.galtatra.doctor.model.language.UpdateLanguageModel
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.RestClient
import com.galtatra.doctor.remote.convertErrorBody
import com.galtatra.doctor.remote.getMessage
import com.galtatra.doctor.util.Event
import com.galtatra.doctor.util.extension
import com.galtatra.doctor.util.isValidJson
import com.galtatra.doctor.util.extensions.asMultipartBody
import com.galtatra.doctor.util.extensions.format
import com.galtatra.doctor.util.extensions.toLocalDate
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import java.io.File
import java.io.IOException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.regex.Pattern

/**
 * AndroidViewModel supplies the Application that every method passes to RestClient. The state
 * lives in the view model rather than in the screen, so it survives configuration changes such as
 * rotation.
 */
class ProfileViewModel(app: Application) : AndroidViewModel(app) {

    // To add file in bank details and update bank details
    private var selectedFile: MultipartBody.Part? = null
    /**
     * Keeps the chosen attachment as a multipart part named "file" for the next addBankDetail or
     * updateBankDetail call. Passing null clears it, and the next bank request then goes out with
     * no part and a file size of 0.0. A null or unrecognised mediaType makes toMediaTypeOrNull
     * return null, so the part has no content type. Nothing in this class clears the field after a
     * request, so a later bank call sends the same file again unless file(null) is called first.
     */
    fun file(file: File?, mediaType: String?) {
        if (file == null) {
            selectedFile = null
            return
        }

        // Create a RequestBody instance from File
        val requestFile = file.asRequestBody(mediaType?.toMediaTypeOrNull())
        // MultipartBody.Part is used to send the actual file
        selectedFile = requestFile.asMultipartBody("file", file.name)
    }

    // No internet state
    val noInternetState: LiveData<Boolean> get() = _noInternetState
    /**
     * Set to true by getUserProfile's handler, updateUserBasicDetail and changeProfilePic when the
     * host name cannot be resolved. No method in this class ever sets it back to false.
     */
    val _noInternetState = MutableLiveData<Boolean>()

    /**
     * Carries the raw reply of the basic-details update. When the host cannot be resolved it stays
     * at Loading, and the failure shows up on noInternetState instead.
     */
    val updateUserBasicDetailsState: LiveData<NetworkState<String?>> get() = _updateUserBasicDetailsState
    private val _updateUserBasicDetailsState =
        MutableLiveData<NetworkState<String?>>()

    val profileInfoState: LiveData<NetworkState<ProfileData>> get() = _profileInfoState
    /**
     * Set to Loading at the start of getUserProfile. Its handler sets it to Error for any escaping
     * failure other than UnknownHostException.
     */
    val _profileInfoState: MutableLiveData<NetworkState<ProfileData>> =
        MutableLiveData()

    var profileData: ProfileData? = null

    /**
     * Specialities, cities, clinic locations, blood groups, qualifications, languages and levels
     * are published as plain lists with no NetworkState. An empty list therefore stands both for
     * "no results" and for "the request failed".
     */
    private val _specialitiesState = MutableLiveData<List<Speciality>>()
    val specialitiesState: LiveData<List<Speciality>> get() = _specialitiesState


    /**
     * Records whether the latest getSpecialities call succeeded: true after a successful fetch and
     * false after any failure. It starts as true, so before the first fetch it reads as success.
     * The type allows null, but this class never assigns null.
     */
    var isSpecialityId: Boolean? = true

    val profilePicState: LiveData<NetworkState<String?>> get() = _profilePicState
    private val _profilePicState: MutableLiveData<NetworkState<String?>> =
        MutableLiveData()

    /**
     * searchCityState and searchClinicLocState are both filled from the same searchCities
     * endpoint. They are written by separate methods, so a city field and a clinic-location field
     * can each search without overwriting the other's results.
     */
    val searchCityState: LiveData<List<City>> get() = _citiesState
    private val _citiesState = MutableLiveData<List<City>>()

    val searchClinicLocState: LiveData<List<City>> get() = _clinicLocState
    private val _clinicLocState = MutableLiveData<List<City>>()

    /**
     * Each job holds the coroutine of the latest search for its own field, so the next query can
     * cancel it. Keeping two jobs means a city search never cancels a clinic-location search, and
     * the reverse.
     */
    private var searchCityJob: Job? = null
    private var searchClinicLocJob: Job? = null

    val bloodGroupState: LiveData<List<BloodGroup>> get() = _bloodGroupState
    private val _bloodGroupState = MutableLiveData<List<BloodGroup>>()

    val bankDetailState: LiveData<NetworkState<Event<BankDetail?>>> get() = _bankDetailState
    private val _bankDetailState = MutableLiveData<NetworkState<Event<BankDetail?>>>()

    val addBankDetailState: LiveData<NetworkState<String?>> get() = _addBankDetailState
    private val _addBankDetailState = MutableLiveData<NetworkState<String?>>()

    val bankDetailListState: LiveData<NetworkState<List<AccountDetails>?>> get() = _bankDetailListState
    private val _bankDetailListState = MutableLiveData<NetworkState<List<AccountDetails>?>>()

    val deletebankDetailState: LiveData<NetworkState<String?>> get() = _deletebankDetailState
    private val _deletebankDetailState = MutableLiveData<NetworkState<String?>>()

    val primaryState: LiveData<NetworkState<String?>> get() = _primaryAccountState
    private val _primaryAccountState = MutableLiveData<NetworkState<String?>>()

    val updateBankDetailState: LiveData<NetworkState<String?>> get() = _updateBankDetailState
    private val _updateBankDetailState = MutableLiveData<NetworkState<String?>>()

    val qualificationState: LiveData<List<QualificationDetails>> get() = _qualificationState
    private val _qualificationState = MutableLiveData<List<QualificationDetails>>()

    val addQualificationState: LiveData<NetworkState<String?>> get() = _addQualificationState
    private val _addQualificationState = MutableLiveData<NetworkState<String?>>()

    val doctorLanguageDetails: LiveData<NetworkState<List<DtoLanguages>?>> get() = _doctorLanguageDetails
    private val _doctorLanguageDetails = MutableLiveData<NetworkState<List<DtoLanguages>?>>()

    /**
     * The delete, save and update language results wrap the server reply in Event. The bank,
     * qualification and profile-picture states carry the reply directly.
     */
    val deleteLanguageState: LiveData<NetworkState<Event<String?>>> get() = _deleteLanguageState
    private val _deleteLanguageState = MutableLiveData<NetworkState<Event<String?>>>()

    val languages: LiveData<List<LanguageData>> get() = _languages
    private val _languages = MutableLiveData<List<LanguageData>>()

    val languageLevels: LiveData<List<LanguageLevel>> get() = _languageLevels
    private val _languageLevels = MutableLiveData<List<LanguageLevel>>()

    val saveLanguageDetails: LiveData<NetworkState<Event<String?>>> get() = _saveLanguageDetails
    private val _saveLanguageDetails = MutableLiveData<NetworkState<Event<String?>>>()

    val updateLanguageDetails: LiveData<NetworkState<Event<String?>>> get() = _updateLanguageDetails
    private val _updateLanguageDetails = MutableLiveData<NetworkState<Event<String?>>>()

    val addAsHomeClinic: LiveData<NetworkState<String?>> get() = _addAsHomeClinic
    private val _addAsHomeClinic = MutableLiveData<NetworkState<String?>>()


    /**
     * Reloads the profile into profileInfoState. updateUserBasicDetail and addAsHomeClinic also
     * call it after a successful change.
     */
    fun getUserProfile() {
        // This write happens on the caller's thread before the launch. LiveData.value may only be
        // set on the main thread, so this method must be called from the main thread. The internal
        // callers run in viewModelScope coroutines, which use the main dispatcher.
        _profileInfoState.value = NetworkState.Loading
        val apiInterface = RestClient(getApplication()).restApi
        // A CoroutineExceptionHandler only takes effect on a root coroutine such as this launch.
        // Without it, an exception escaping the coroutine would go to the thread's
        // uncaught-exception handler and crash the app.
        val handler = CoroutineExceptionHandler { _, exception ->
            if (exception is UnknownHostException) {
                _noInternetState.value = true
            } else {
                _profileInfoState.value = NetworkState.Error(t = exception)
            }
        }
        // loadUserProfile catches its own failures; the handler covers anything that escapes it.
        // When the host cannot be resolved, only noInternetState is set and profileInfoState stays
        // Loading. Any other failure becomes an Error that carries the cause.
        viewModelScope.launch(handler) {
            loadUserProfile(viewModelScope, apiInterface)
        }
    }

    /**
     * Sends both parts of the basic-details form in one UpdateUserDetails request. The date of
     * birth is converted first, and the profile is refreshed after success.
     */
    fun updateUserBasicDetail(dtoUserDetails: DTOUserDetails, dTOOtherDetails: DTOOtherDetails) {

        // The form holds the date as day-month-year, and the request sends it as year-month-day,
        // so "25-12-1990" becomes "1990-12-25". If DOB is null, or toLocalDate returns null for
        // it, the Elvis falls back and the original DOB string is sent unchanged.
        val newDOB = dTOOtherDetails.DOB?.toLocalDate("dd-MM-yyyy")
        val updatedOtherDetails =
            dTOOtherDetails.copy(DOB = newDOB?.format("yyyy-MM-dd") ?: dTOOtherDetails.DOB)

        val updatedObject = UpdateUserDetails(dtoUserDetails, updatedOtherDetails)

        val apiInterface = RestClient(getApplication()).restApi
        // Here Loading is set inside the coroutine rather than before it. viewModelScope starts on
        // the main dispatcher, so the write still happens on the main thread and before the
        // request goes out.
        viewModelScope.launch {
            _updateUserBasicDetailsState.value = NetworkState.Loading
            try {
                val response = apiInterface.updateBasicDetailsOfUser1(updatedObject)
                _updateUserBasicDetailsState.value = NetworkState.Success(response)
                // The profile reload is reached only when the update returned without throwing. A
                // failed update never refreshes profileInfoState.
                getUserProfile()
            } catch (e: Exception) {
                // The order of the branches matters. UnknownHostException and SocketException are
                // both subclasses of IOException, so they must be tested before the IOException
                // branch; otherwise they would be reported as plain I/O errors. Retrofit's
                // HttpException is not an IOException and has its own branch. Anything else, such
                // as a response parsing failure, ends in the generic connection message wrapped in
                // a Throwable.
                _updateUserBasicDetailsState.value = when (e) {
                    is UnknownHostException -> {
                        // return@launch leaves the coroutine before the when yields a value. The
                        // assignment to _updateUserBasicDetailsState never happens, so that state
                        // stays at Loading while noInternetState turns true.
                        _noInternetState.value = true
                        return@launch
                    }
                    is SocketException -> NetworkState.Error(
                        "Failed to connect. Make sure you have an active internet connection."
                    )

                    is IOException -> {
                        // Other I/O failures, such as a SocketTimeoutException (which is not a
                        // SocketException), keep the original exception as the cause instead of a
                        // message.
                        NetworkState.Error(t = e)
                    }
                    is HttpException -> {
                        // The HTTP status code is attached to every Error built in this branch,
                        // whichever way the body is read.
                        val code = e.code()
                        // Reading the error body is blocking I/O, so it runs on Dispatchers.IO.
                        // The coroutine then resumes on the main dispatcher, where the LiveData
                        // assignment is allowed. An OkHttp response body can be consumed only
                        // once, and the result here is null when the response or its body is
                        // missing.
                        val errorResponse = withContext(Dispatchers.IO) {
                            e.response()?.errorBody()?.string()
                        }
                        // A JSON body goes through convertErrorBody and getMessage to extract a
                        // message. If that gives null, the generic connection message is shown,
                        // still paired with the status code.
                        if (isValidJson(errorResponse)) {
                            val errorText = getMessage(convertErrorBody(errorResponse))
                            NetworkState.Error(
                                message = errorText
                                    ?: "Failed to connect. Make sure you have an active internet connection.",
                                errCode = code
                            )
                        } else {
                            // HTML error pages are replaced by a generic message
                            val errorText = if (Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                    .matcher(errorResponse ?: "").matches()
                            ) "Failed to connect. Make sure you have an active internet connection." else errorResponse
                            // Double quotes are stripped, so a body that is a bare quoted string,
                            // like "\"Invalid input\"", reaches the screen as Invalid input. With
                            // a null errorText, the Error carries only the status code.
                            NetworkState.Error(
                                errorText?.replace(
                                    "\"",
                                    ""
                                ),
                                errCode = code
                            )
                        }
                    }

                    else -> NetworkState.Error(
                        t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                    )
                }
            }
        }
    }

    /**
     * Loads the specialities of one department into specialitiesState. A failure is not reported
     * as an error state. The list becomes empty and isSpecialityId turns false, which is the only
     * way to tell a failed fetch from a department that has no specialities.
     */
    fun getSpecialities(departmentId: Long) {
        val apiInterface = RestClient(getApplication()).restApi
        viewModelScope.launch {
            try {
                val response = apiInterface.getSpecialitiesFromDepartments(departmentId)
                _specialitiesState.value = response
                // LiveData.setValue notifies active observers at once, so the flag is updated
                // after they have run. An observer of specialitiesState that reads isSpecialityId
                // in its callback still sees the previous call's value on success. On failure the
                // flag is set first, so the observer sees false.
                isSpecialityId = true
            } catch (e: Exception) {
                isSpecialityId = false
                _specialitiesState.value = emptyList()
            }
        }
    }

    /**
     * Uploads a new profile picture and reports the raw reply on profilePicState. The part is
     * built from the argument, not from selectedFile, so the pending bank attachment is
     * unaffected. Errors are mapped the same way as in updateUserBasicDetail, including staying at
     * Loading and setting noInternetState when the host cannot be resolved.
     */
    fun changeProfilePic(file: File) {
        val apiInterface = RestClient(getApplication()).restApi
        _profilePicState.value = NetworkState.Loading
        viewModelScope.launch {
            // asRequestBody() is called without a media type, so this part has no content type,
            // unlike parts built through file().
            val requestfile = file.asRequestBody()
            // The part name "file" matches the one file() uses for the bank attachments.
            val multipartBody = requestfile.asMultipartBody("file", file.name)
            try {
                val response = apiInterface.changeProfilePic(multipartBody)
                _profilePicState.value = NetworkState.Success(response)
            } catch (e: Exception) {
                _profilePicState.value = when (e) {
                    is UnknownHostException -> {
                        _noInternetState.value = true
                        return@launch
                    }
                    is SocketException -> NetworkState.Error(
                        "Failed to connect. Make sure you have an active internet connection."
                    )

                    is IOException -> {
                        NetworkState.Error(t = e)
                    }
                    is HttpException -> {
                        val code = e.code()
                        val errorResponse = withContext(Dispatchers.IO) {
                            e.response()?.errorBody()?.string()
                        }
                        if (isValidJson(errorResponse)) {
                            val errorText = getMessage(convertErrorBody(errorResponse))
                            NetworkState.Error(
                                message = errorText
                                    ?: "Failed to connect. Make sure you have an active internet connection.",
                                errCode = code
                            )
                        } else {
                            val errorText = if (Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                    .matcher(errorResponse ?: "").matches()
                            ) "Failed to connect. Make sure you have an active internet connection." else errorResponse
                            NetworkState.Error(
                                errorText?.replace(
                                    "\"",
                                    ""
                                ),
                                errCode = code
                            )
                        }
                    }

                    else -> NetworkState.Error(
                        t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                    )
                }
            }
        }
    }

    /**
     * Feeds a type-ahead city field. Each call first cancels the previous search, so a superseded
     * request's response is never written, and searchCityState receives results only for the
     * newest query.
     */
    fun searchCities(query: String) {
        searchCityJob?.cancel()

        searchCityJob = viewModelScope.launch {
            try {
                // The API object is built inside the try here. A failure while constructing
                // RestClient therefore also ends as an empty list instead of escaping the
                // coroutine.
                val apiInterface = RestClient(
                    getApplication()
                ).restApi
                val response = apiInterface.searchCities(query)
                _citiesState.value = response
            } catch (e: Exception) {
                // Any failure, whether an HTTP error, no connection or a parse problem, looks the
                // same to the observer as a query with no matches.
                _citiesState.value = emptyList()
            }
        }
    }

    /**
     * Uses the same searchCities endpoint and query as searchCities, but writes to
     * searchClinicLocState and cancels through its own job. A clinic-location search and a city
     * search therefore never cancel or overwrite each other.
     */
    fun searchClinicLocs(query: String) {
        searchClinicLocJob?.cancel()

        searchClinicLocJob = viewModelScope.launch {
            try {
                val apiInterface = RestClient(
                    getApplication()
                ).restApi
                val response = apiInterface.searchCities(query)
                _clinicLocState.value = response
            } catch (e: Exception) {
                _clinicLocState.value = emptyList()
            }
        }
    }

    /**
     * Loads the blood group choices each time it is called. It sets no loading state, and any
     * failure yields an empty list.
     */
    fun fetchBloodGroup() {
        viewModelScope.launch {
            try {
                val apiInterface = RestClient(
                    getApplication()
                ).restApi
                val response = apiInterface.fetchBloodGroups()
                _bloodGroupState.value = response
            } catch (e: Exception) {
                _bloodGroupState.value = emptyList()
            }
        }
    }

    /**
     * Creates a bank account with the attachment chosen through file(). The request is copied with
     * the attachment's size and extension, so the metadata sent matches the part uploaded with it.
     */
    fun addBankDetail(request: BankDetail) {
        // The size is in mebibytes. contentLength() is the byte count of the file body, divided by
        // 1024 * 1024 = 1,048,576, so a 2,621,440-byte file gives 2.5. With no file selected, the
        // Elvis gives 0L and fileSize is 0.0. fileExtension is then null here, whereas
        // updateBankDetail sends an empty string in that case.
        val updatedRequest = request.copy(
            fileSize = (selectedFile?.body?.contentLength() ?: 0L)
                .toDouble() / (1024 * 1024),
            fileExtension = selectedFile?.extension
        )
        // Set on the caller's thread before the launch, so this method, like the other bank calls,
        // must be called from the main thread.
        _addBankDetailState.value = NetworkState.Loading
        viewModelScope.launch {
            try {
                val apiInterface = RestClient(getApplication()).restApi
                // selectedFile is passed as the multipart part next to the JSON request. When it
                // is null, only the request object is sent.
                val response = apiInterface.bankDetails(updatedRequest, selectedFile)
                _addBankDetailState.value = NetworkState.Success(response)
            } catch (e: Exception) {
                // This mapping has no UnknownHostException branch. That exception is an
                // IOException, so a host that cannot be resolved lands in the IOException branch
                // and becomes an Error with that cause, and noInternetState is not touched. The
                // same holds for every NetworkState method below.
                _addBankDetailState.value = when (e) {
                    is SocketException -> NetworkState.Error(
                        "Failed to connect. Make sure you have an active internet connection."
                    )

                    is IOException -> {
                        NetworkState.Error(t = e)
                    }
                    is HttpException -> {
                        val code = e.code()
                        val errorResponse = withContext(Dispatchers.IO) {
                            e.response()?.errorBody()?.string()
                        }
                        if (isValidJson(errorResponse)) {
                            val errorText = getMessage(convertErrorBody(errorResponse))
                            NetworkState.Error(
                                message = errorText
                                    ?: "Failed to connect. Make sure you have an active internet connection.",
                                errCode = code
                            )
                        } else {
                            val errorText = if (Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                    .matcher(errorResponse ?: "").matches()
                            ) "Failed to connect. Make sure you have an active internet connection." else errorResponse
                            NetworkState.Error(
                                errorText?.replace(
                                    "\"",
                                    ""
                                ),
                                errCode = code
                            )
                        }
                    }

                    else -> NetworkState.Error(
                        t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                    )
                }
            }
        }
    }

    /**
     * Fetches the saved bank accounts into bankDetailListState. No method in this class refetches
     * the list after an add, delete, primary change or update, so the screen has to call this
     * again to show the change.
     */
    fun getBankDetailList() {
        _bankDetailListState.value = NetworkState.Loading
        viewModelScope.launch {
            try {
                val apiInterface = RestClient(
                    getApplication()
                ).restApi
                val response = apiInterface.bankAccountList()
                _bankDetailListState.value = NetworkState.Success(response)
            } catch (e: Exception) {
                _bankDetailListState.value = when (e) {
                    is SocketException -> NetworkState.Error(
                        "Failed to connect. Make sure you have an active internet connection."
                    )

                    is IOException -> {
                        NetworkState.Error(t = e)
                    }
                    is HttpException -> {
                        val code = e.code()
                        val errorResponse = withContext(Dispatchers.IO) {
                            e.response()?.errorBody()?.string()
                        }
                        if (isValidJson(errorResponse)) {
                            val errorText = getMessage(convertErrorBody(errorResponse))
                            NetworkState.Error(
                                message = errorText
                                    ?: "Failed to connect. Make sure you have an active internet connection.",
                                errCode = code
                            )
                        } else {
                            val errorText = if (Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                    .matcher(errorResponse ?: "").matches()
                            ) "Failed to connect. Make sure you have an active internet connection." else errorResponse
                            NetworkState.Error(
                                errorText?.replace(
                                    "\"",
                                    ""
                                ),
                                errCode = code
                            )
                        }
                    }

                    else -> NetworkState.Error(
                        t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                    )
                }
            }
        }
    }

    /**
     * Deletes one account by id. isPrimary is forwarded to deleteBankAccount with the id
     * unchanged; this method does not check it against any stored list.
     */
    fun deleteBankDetail(id: Int, isPrimary: Boolean) {
        _deletebankDetailState.value = NetworkState.Loading
        viewModelScope.launch {
            try {
                val apiInterface = RestClient(
                    getApplication()
                ).restApi
                val response = apiInterface.deleteBankAccount(id, isPrimary)
                _deletebankDetailState.value = NetworkState.Success(response)
            } catch (e: Exception) {
                _deletebankDetailState.value = when (e) {
                    is SocketException -> NetworkState.Error(
                        "Failed to connect. Make sure you have an active internet connection."
                    )

                    is IOException -> {
                        NetworkState.Error(t = e)
                    }
                    is HttpException -> {
                        val code = e.code()
                        val errorResponse = withContext(Dispatchers.IO) {
                            e.response()?.errorBody()?.string()
                        }
                        if (isValidJson(errorResponse)) {
                            val errorText = getMessage(convertErrorBody(errorResponse))
                            NetworkState.Error(
                                message = errorText
                                    ?: "Failed to connect. Make sure you have an active internet connection.",
                                errCode = code
                            )
                        } else {
                            val errorText = if (Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                    .matcher(errorResponse ?: "").matches()
                            ) "Failed to connect. Make sure you have an active internet connection." else errorResponse
                            NetworkState.Error(
                                errorText?.replace(
                                    "\"",
                                    ""
                                ),
                                errCode = code
                            )
                        }
                    }

                    else -> NetworkState.Error(
                        t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                    )
                }
            }
        }
    }

    /**
     * Marks the account with this id as primary and publishes the raw reply on primaryState, whose
     * backing field is _primaryAccountState.
     */
    fun makePrimaryAccount(id: Int) {
        _primaryAccountState.value = NetworkState.Loading
        viewModelScope.launch {
            try {
                val apiInterface = RestClient(
                    getApplication()
                ).restApi
                val response = apiInterface.makePrimaryAccount(id)
                _primaryAccountState.value = NetworkState.Success(response)
            } catch (e: Exception) {
                _primaryAccountState.value = when (e) {
                    is SocketException -> NetworkState.Error(
                        "Failed to connect. Make sure you have an active internet connection."
                    )

                    is IOException -> {
                        NetworkState.Error(t = e)
                    }
                    is HttpException -> {
                        val code = e.code()
                        val errorResponse = withContext(Dispatchers.IO) {
                            e.response()?.errorBody()?.string()
                        }
                        if (isValidJson(errorResponse)) {
                            val errorText = getMessage(convertErrorBody(errorResponse))
                            NetworkState.Error(
                                message = errorText
                                    ?: "Failed to connect. Make sure you have an active internet connection.",
                                errCode = code
                            )
                        } else {
                            val errorText = if (Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                    .matcher(errorResponse ?: "").matches()
                            ) "Failed to connect. Make sure you have an active internet connection." else errorResponse
                            NetworkState.Error(
                                errorText?.replace(
                                    "\"",
                                    ""
                                ),
                                errCode = code
                            )
                        }
                    }

                    else -> NetworkState.Error(
                        t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                    )
                }
            }
        }
    }

    /**
     * Updates an existing account, applying the same size rule as addBankDetail to the current
     * selectedFile. With no file selected, fileSize is 0.0, fileExtension becomes "" rather than
     * null, and updatebankAccount receives a null part.
     */
    fun updateBankDetail(request: UpdateBankDetails) {
        val updatedRequest = request.copy(
            fileSize = (selectedFile?.body?.contentLength() ?: 0L).toDouble() / (1024 * 1024),
            fileExtension = selectedFile?.extension ?: ""
        )
        _updateBankDetailState.value = NetworkState.Loading
        viewModelScope.launch {
            try {
                val apiInterface = RestClient(
                    getApplication()
                ).restApi
                val response = apiInterface.updatebankAccount(updatedRequest, selectedFile)
                _updateBankDetailState.value = NetworkState.Success(response)
            } catch (e: Exception) {
                _updateBankDetailState.value = when (e) {
                    is SocketException -> NetworkState.Error(
                        "Failed to connect. Make sure you have an active internet connection."
                    )

                    is IOException -> {
                        NetworkState.Error(t = e)
                    }
                    is HttpException -> {
                        val code = e.code()
                        val errorResponse = withContext(Dispatchers.IO) {
                            e.response()?.errorBody()?.string()
                        }
                        if (isValidJson(errorResponse)) {
                            val errorText = getMessage(convertErrorBody(errorResponse))
                            NetworkState.Error(
                                message = errorText
                                    ?: "Failed to connect. Make sure you have an active internet connection.",
                                errCode = code
                            )
                        } else {
                            val errorText = if (Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                    .matcher(errorResponse ?: "").matches()
                            ) "Failed to connect. Make sure you have an active internet connection." else errorResponse
                            NetworkState.Error(
                                errorText?.replace(
                                    "\"",
                                    ""
                                ),
                                errCode = code
                            )
                        }
                    }

                    else -> NetworkState.Error(
                        t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                    )
                }
            }
        }
    }

    /**
     * Looks up qualifications by name for qualificationState. It catches Throwable rather than
     * Exception, so even Errors thrown during the call end as an empty list. No job is kept, so
     * overlapping searches are not cancelled, and the value written last comes from whichever
     * request finishes last.
     */
    fun searchQualification(qualificationName: String) {
        viewModelScope.launch {
            try {
                val apiInterface = RestClient(
                    getApplication()
                ).restApi
                val response = apiInterface.getQualificationDetails(qualificationName)
                _qualificationState.value = response
            } catch (e: Throwable) {
                _qualificationState.value = emptyList()
            }
        }
    }

    /**
     * Adds a qualification and publishes the raw reply. The API object is built before the launch,
     * outside the try, so an exception while constructing RestClient reaches the caller instead of
     * becoming an Error state.
     */
    fun addQualification(request: AddQualification) {
        _addQualificationState.value = NetworkState.Loading
        val apiInterface = RestClient(
            getApplication()
        ).restApi
        viewModelScope.launch {
            try {
                val response = apiInterface.addQualification(request)
                _addQualificationState.value = NetworkState.Success(response)
            } catch (e: Exception) {
                _addQualificationState.value = when (e) {
                    is SocketException -> NetworkState.Error(
                        "Failed to connect. Make sure you have an active internet connection."
                    )

                    is IOException -> {
                        NetworkState.Error(t = e)
                    }
                    is HttpException -> {
                        val code = e.code()
                        val errorResponse = withContext(Dispatchers.IO) {
                            e.response()?.errorBody()?.string()
                        }
                        if (isValidJson(errorResponse)) {
                            val errorText = getMessage(convertErrorBody(errorResponse))
                            NetworkState.Error(
                                message = errorText
                                    ?: "Failed to connect. Make sure you have an active internet connection.",
                                errCode = code
                            )
                        } else {
                            val errorText = if (Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                    .matcher(errorResponse ?: "").matches()
                            ) "Failed to connect. Make sure you have an active internet connection." else errorResponse
                            NetworkState.Error(
                                errorText?.replace(
                                    "\"",
                                    ""
                                ),
                                errCode = code
                            )
                        }
                    }

                    else -> NetworkState.Error(
                        t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                    )
                }
            }
        }
    }

    /**
     * Loads the languages recorded for the given pid into doctorLanguageDetails, going from
     * Loading to Success or Error with the shared mapping.
     */
    fun fetchDoctorLanguageDetails(pid: Long) {
        _doctorLanguageDetails.value = NetworkState.Loading
        val apiInterface = RestClient(
            getApplication()
        ).restApi
        viewModelScope.launch {
            try {
                val response = apiInterface.getDoctorLanguage(pid)
                _doctorLanguageDetails.value = NetworkState.Success(response)
            } catch (e: Exception) {
                _doctorLanguageDetails.value = when (e) {
                    is SocketException -> NetworkState.Error(
                        "Failed to connect. Make sure you have an active internet connection."
                    )

                    is IOException -> {
                        NetworkState.Error(t = e)
                    }
                    is HttpException -> {
                        val code = e.code()
                        val errorResponse = withContext(Dispatchers.IO) {
                            e.response()?.errorBody()?.string()
                        }
                        if (isValidJson(errorResponse)) {
                            val errorText = getMessage(convertErrorBody(errorResponse))
                            NetworkState.Error(
                                message = errorText
                                    ?: "Failed to connect. Make sure you have an active internet connection.",
                                errCode = code
                            )
                        } else {
                            val errorText = if (Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                    .matcher(errorResponse ?: "").matches()
                            ) "Failed to connect. Make sure you have an active internet connection." else errorResponse
                            NetworkState.Error(
                                errorText?.replace(
                                    "\"",
                                    ""
                                ),
                                errCode = code
                            )
                        }
                    }

                    else -> NetworkState.Error(
                        t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                    )
                }
            }
        }
    }

    /**
     * Deletes the language described by the request and publishes the reply wrapped in Event. The
     * language list is not reloaded here, so fetchDoctorLanguageDetails has to be called again to
     * show the removal.
     */
    fun deleteLanguage(request: LanguageFieldModel) {
        _deleteLanguageState.value = NetworkState.Loading
        val apiInterface = RestClient(
            getApplication()
        ).restApi
        viewModelScope.launch {
            try {
                val response = apiInterface.deleteLanguage(request)
                _deleteLanguageState.value = NetworkState.Success(Event(response))
            } catch (e: Exception) {
                _deleteLanguageState.value = when (e) {
                    is SocketException -> NetworkState.Error(
                        "Failed to connect. Make sure you have an active internet connection."
                    )

                    is IOException -> {
                        NetworkState.Error(t = e)
                    }
                    is HttpException -> {
                        val code = e.code()
                        val errorResponse = withContext(Dispatchers.IO) {
                            e.response()?.errorBody()?.string()
                        }
                        if (isValidJson(errorResponse)) {
                            val errorText = getMessage(convertErrorBody(errorResponse))
                            NetworkState.Error(
                                message = errorText
                                    ?: "Failed to connect. Make sure you have an active internet connection.",
                                errCode = code
                            )
                        } else {
                            val errorText = if (Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                    .matcher(errorResponse ?: "").matches()
                            ) "Failed to connect. Make sure you have an active internet connection." else errorResponse
                            NetworkState.Error(
                                errorText?.replace(
                                    "\"",
                                    ""
                                ),
                                errCode = code
                            )
                        }
                    }

                    else -> NetworkState.Error(
                        t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                    )
                }
            }
        }
    }

    /**
     * Loads the language choices and the level choices with a single request. Both lists are set
     * from the same response, and a failure empties both, so in this class they are always written
     * together.
     */
    fun languageType() {
        val apiInterface = RestClient(
            getApplication()
        ).restApi
        viewModelScope.launch {
            try {
                val response = apiInterface.getLanguage()
                _languages.value = response.getLanguageData
                _languageLevels.value = response.getLanguageLevel
            } catch (e: Exception) {
                _languages.value = emptyList()
                _languageLevels.value = emptyList()
            }
        }
    }

    /**
     * Adds a language entry. The reply is wrapped in Event on saveLanguageDetails, and the
     * doctor's language list is not refetched here.
     */
    fun saveLanguage(request: AddLanguageModel) {
        _saveLanguageDetails.value = NetworkState.Loading
        val apiInterface = RestClient(
            getApplication()
        ).restApi
        viewModelScope.launch {
            try {
                val response = apiInterface.addLanguage(request)
                _saveLanguageDetails.value = NetworkState.Success(Event(response))
            } catch (e: Exception) {
                _saveLanguageDetails.value = when (e) {
                    is SocketException -> NetworkState.Error(
                        "Failed to connect. Make sure you have an active internet connection."
                    )

                    is IOException -> {
                        NetworkState.Error(t = e)
                    }
                    is HttpException -> {
                        val code = e.code()
                        val errorResponse = withContext(Dispatchers.IO) {
                            e.response()?.errorBody()?.string()
                        }
                        if (isValidJson(errorResponse)) {
                            val errorText = getMessage(convertErrorBody(errorResponse))
                            NetworkState.Error(
                                message = errorText
                                    ?: "Failed to connect. Make sure you have an active internet connection.",
                                errCode = code
                            )
                        } else {
                            val errorText = if (Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                    .matcher(errorResponse ?: "").matches()
                            ) "Failed to connect. Make sure you have an active internet connection." else errorResponse
                            NetworkState.Error(
                                errorText?.replace(
                                    "\"",
                                    ""
                                ),
                                errCode = code
                            )
                        }
                    }

                    else -> NetworkState.Error(
                        t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                    )
                }
            }
        }
    }

    /**
     * Updates an existing language entry and publishes the reply wrapped in Event on
     * updateLanguageDetails. Its error handling matches saveLanguage.
     */
    fun updateLanguage(request: UpdateLanguageModel) {
        _updateLanguageDetails.value = NetworkState.Loading
        val apiInterface = RestClient(
            getApplication()
        ).restApi
        viewModelScope.launch {
            try {
                val response = apiInterface.updateLanguage(request)
                _updateLanguageDetails.value = NetworkState.Success(Event(response))
            } catch (e: Exception) {
                _updateLanguageDetails.value = when (e) {
                    is SocketException -> NetworkState.Error(
                        "Failed to connect. Make sure you have an active internet connection."
                    )

                    is IOException -> {
                        NetworkState.Error(t = e)
                    }
                    is HttpException -> {
                        val code = e.code()
                        val errorResponse = withContext(Dispatchers.IO) {
                            e.response()?.errorBody()?.string()
                        }
                        if (isValidJson(errorResponse)) {
                            val errorText = getMessage(convertErrorBody(errorResponse))
                            NetworkState.Error(
                                message = errorText
                                    ?: "Failed to connect. Make sure you have an active internet connection.",
                                errCode = code
                            )
                        } else {
                            val errorText = if (Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                    .matcher(errorResponse ?: "").matches()
                            ) "Failed to connect. Make sure you have an active internet connection." else errorResponse
                            NetworkState.Error(
                                errorText?.replace(
                                    "\"",
                                    ""
                                ),
                                errCode = code
                            )
                        }
                    }

                    else -> NetworkState.Error(
                        t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                    )
                }
            }
        }
    }

    /**
     * Function for check is there already a doctor home clinic exists or not
     * It returns true if home clinic exists, null if the status could not be fetched
     */
    suspend fun hasHomeClinic(): Boolean? {
        // Runs in the caller's coroutine rather than in viewModelScope, so the caller suspends
        // until the answer arrives. homeClinicEnabled is returned as is, so false means the server
        // reported no home clinic. A null status object and any caught exception both give null,
        // so callers must treat null as unknown rather than as false.
        return try {
            val apiInterface = RestClient(
                getApplication()
            ).restApi
            val homeClinicStatus = apiInterface.hasHomeClinic()
            homeClinicStatus?.homeClinicEnabled
        } catch (e: Exception) {
            null
        }
    }

    // add as home clinic
    fun addAsHomeClinic() {
        // Sets the home clinic in two requests. It first fetches the doctor record, then passes
        // the first entry's doctorID, converted to Long, to addHomeClinic.
        _addAsHomeClinic.value = NetworkState.Loading
        val apiInterface = RestClient(getApplication()).restApi
        viewModelScope.launch {
            try {
                // firstOrNull gives null for an empty list. In that case, and also when doctorID
                // is null, the let block is skipped, no second request is made and addAsHomeClinic
                // stays at Loading.
                val doctorInfo = apiInterface.getDoctorId().firstOrNull()

                doctorInfo?.doctorID?.let { doctorId ->
                    val response = apiInterface.addHomeClinic(doctorId.toLong())
                    _addAsHomeClinic.value = NetworkState.Success(response)
                    // The profile is reloaded only after addHomeClinic returned without throwing,
                    // so profileInfoState is refreshed from the server once the change is
                    // accepted.
                    getUserProfile()
                }
            } catch (e: Exception) {
                _addAsHomeClinic.value = when (e) {
                    is SocketException -> NetworkState.Error(
                        "Failed to connect. Make sure you have an active internet connection."
                    )

                    is IOException -> {
                        NetworkState.Error(t = e)
                    }
                    is HttpException -> {
                        val code = e.code()
                        // The error body is read on Dispatchers.IO, as in the other methods,
                        // before the message is picked. A failure of either request in this method
                        // ends here, so the Error does not show which of the two calls failed.
                        val errorResponse = withContext(Dispatchers.IO) {
                            e.response()?.errorBody()?.string()
                        }
                        if (isValidJson(errorResponse)) {
                            val errorText = getMessage(convertErrorBody(errorResponse))
                            NetworkState.Error(
                                message = errorText
                                    ?: "Failed to connect. Make sure you have an active internet connection.",
                                errCode = code
                            )
                        } else {
                            val errorText = if (Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                    .matcher(errorResponse ?: "").matches()
                            ) "Failed to connect. Make sure you have an active internet connection." else errorResponse
                            NetworkState.Error(
                                errorText?.replace(
                                    "\"",
                                    ""
                                ),
                                errCode = code
                            )
                        }
                    }

                    else -> NetworkState.Error(
                        t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                    )
                }
            }
        }
    }
}
