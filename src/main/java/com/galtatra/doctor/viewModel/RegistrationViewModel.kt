/*
 * Holds the state of a doctor registration screen and runs its network calls, exposing each result
 * as read-only LiveData backed by a private MutableLiveData. Each action builds a Repository from
 * RestClient, launches in viewModelScope and posts its outcome to its own LiveData. City and
 * council lookups fall back to empty lists on failure. OTP generation and resend both check
 * whether the mobile number is already registered before requesting a code. Registration maps
 * network, HTTP and other failures to error states, diverting OTP-type HTTP errors to otpExpired
 * instead.
 */
package com.galtatra.doctor.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galtatra.doctor.model.City
import com.galtatra.doctor.model.Department
import com.galtatra.doctor.model.MedicalCouncil
import com.galtatra.doctor.model.MessageRes
import com.galtatra.doctor.model.OTPErrorRes
import com.galtatra.doctor.model.RegisterRequest
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.Repository
import com.galtatra.doctor.remote.RestClient
import com.galtatra.doctor.remote.coroutineErrorHandler
import com.galtatra.doctor.util.gson
import com.galtatra.doctor.util.extensions.plusAssign
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * The injected Application is what getApplication returns, and each call hands it to RestClient to
 * build the repository.
 */
class RegistrationViewModel @Inject constructor(context: Application) : AndroidViewModel(context) {

    /**
     * Emits Unit as a bare signal; generateOtp fires it through navigateUp once an OTP has been
     * sent.
     */
    private val _navigation = MutableLiveData<Unit>()
    val navigation: LiveData<Unit> get() = _navigation

    private val _citiesState = MutableLiveData<List<City>>()
    val citiesState: LiveData<List<City>> get() = _citiesState

    private val _medicalCouncilState = MutableLiveData<List<MedicalCouncil>>()
    val medicalCouncilState: LiveData<List<MedicalCouncil>> get() = _medicalCouncilState

    private val _departmentsState = MutableLiveData<List<Department>>()
    val departmentsState: LiveData<List<Department>> get() = _departmentsState

    /**
     * Moves from Loading to Success or Error; an OTP-type HTTP error posts to otpExpired instead
     * of here.
     */
    private val _registrationState = MutableLiveData<NetworkState<String>>()
    val registrationState: LiveData<NetworkState<String>> get() = _registrationState

    private val _generateOtpState = MutableLiveData<NetworkState<String>>()
    val generateOtpState: LiveData<NetworkState<String>> get() = _generateOtpState

    private val _resendOtpState = MutableLiveData<NetworkState<String>>()
    val resendOtpState: LiveData<NetworkState<String>> get() = _resendOtpState

    private val _phoneNumberState = MutableLiveData<String>()
    val phoneNumberState: LiveData<String> get() = _phoneNumberState

    /**
     * Carries the text chosen by getOTPMessage when registration fails with an OTP error.
     */
    private val _otpExpired = MutableLiveData<String>()
    val otpExpired: LiveData<String> get() = _otpExpired

    var selectedOtp: String? = null
    var selectedSpeciality: Department? = null

    init {
        // Seeded before any fetch so the spinner always has a first entry; the placeholder carries
        // Long.MIN_VALUE as its id, and fetchDepartments replaces what follows it in this same list,
        // which the speciality spinner holds, with the fetched departments.
        _departmentsState.value = mutableListOf(Department(Long.MIN_VALUE, "Select Speciality"))
    }

    fun setPhoneNumber(phoneNo: String) {
        this._phoneNumberState.value = phoneNo
    }

    fun navigateUp() {
        _navigation.value = Unit
    }

    /**
     * Each call launches its own coroutine, so overlapping queries can finish out of order and the
     * last to finish sets the list; any exception yields an empty list.
     */
    fun searchCities(query: String) {
        viewModelScope.launch {
            try {
                 val repository: Repository = RestClient(getApplication()).restApi
                 val cityList = repository.searchCities(query)
                 _citiesState.value = cityList
             } catch (e: Exception) {
                _citiesState.value = listOf()
            }
        }
    }

    /**
     * Same pattern as searchCities: the fetched list on success, an empty list on any exception.
     */
    fun getMedicalCouncil(query: String) {
        viewModelScope.launch {
            try {
                val repository: Repository = RestClient(getApplication()).restApi
                val medicalCouncilList = repository.getMedicalCouncil(query)
                _medicalCouncilState.value = medicalCouncilList
            } catch (e: Exception) {
                _medicalCouncilState.value = listOf()
            }
        }
    }

    fun fetchDepartments() {
        viewModelScope.launch {
            try {
                val repository: Repository = RestClient(getApplication()).restApi
                val departments = repository.getDoctorDepartments()
                // The cast holds because init stored a mutable list; with [placeholder, A, B] and
                // a fetch of [C], subList(1, 3).clear() leaves [placeholder] and addAll gives
                // [placeholder, C].
                _departmentsState.value = (_departmentsState.value as MutableList<Department>).apply { subList(1, size).clear(); addAll(departments) }
            } catch (e: Exception) {
                // On failure the list keeps whatever it held, at least the placeholder.
                e.printStackTrace()
            }
        }
    }

    fun generateOtp(mobileNo: String) {
        // Set before launching so observers see Loading at once, ahead of any network work.
        _generateOtpState.value = NetworkState.Loading

        viewModelScope.launch {
            try {
                val repository: Repository = RestClient(getApplication()).restApi

                val mobileNoStatus = repository.checkIfMobileNoIsRegistered(mobileNo)

                // A registered number ends with an Error of code 0, and return@launch skips
                // sending the OTP.
                if (mobileNoStatus.isRegistered) {
                    _generateOtpState.value =
                        NetworkState.Error("Mobile number already registered", 0)
                    return@launch
                }

                val result = repository.sendOTP(mobileNo)

                // Success only when the reply equals "Done", ignoring case; any other reply is
                // shown as the error message.
                if (!result.isNullOrEmpty() && "Done".equals(result, true)) {
                    _generateOtpState.value = NetworkState.Success(result)
                    // Navigation follows only a successful send.
                    navigateUp()
                } else {
                    // A null reply becomes an Error with an empty message.
                    _generateOtpState.value = NetworkState.Error(result.orEmpty())
                }
            } catch (e: Exception) {
                // Any exception, including from the registration check, is turned into the state
                // by coroutineErrorHandler.
                _generateOtpState.value = coroutineErrorHandler(e)
            }
        }
    }

    /**
     * Same flow as generateOtp, but a success does not trigger navigation.
     */
    fun resendOtp(mobileNo: String) {
        _resendOtpState.value = NetworkState.Loading

        viewModelScope.launch {
            try {
                val repository: Repository = RestClient(getApplication()).restApi

                val mobileNoStatus = repository.checkIfMobileNoIsRegistered(mobileNo)

                if (mobileNoStatus.isRegistered) {
                    _resendOtpState.value =
                        NetworkState.Error("Mobile number already registered", 0)
                    return@launch
                }

                val result = repository.sendOTP(mobileNo)

                if (!result.isNullOrEmpty() && "Done".equals(result, true)) {
                    _resendOtpState.value = NetworkState.Success(result)
                } else if (!result.isNullOrEmpty()) {
                    _resendOtpState.value = NetworkState.Error(result)
                }
            } catch (e: Exception) {
                _resendOtpState.value = coroutineErrorHandler(e)
            }
        }
    }

    fun register(request: RegisterRequest) {
        _registrationState.value = NetworkState.Loading
        // The repository is built on the calling thread, before the coroutine starts.
        val repository: Repository = RestClient(getApplication()).restApi
        viewModelScope.launch {
            try {
                val response = repository.register(request)
                _registrationState.value = NetworkState.Success(response)
            } catch (e: Exception) {
                val error = if (e is IOException) {
                    // Connection-level failures keep the exception itself as the error.
                    NetworkState.Error(t = e)
                } else if (e is HttpException) {
                    val code = e.code()
                    // The error body is read on the IO dispatcher; with no response or body the
                    // fixed connection message stands in as the error text.
                    val errorResponse = withContext(Dispatchers.IO) {
                        e.response()?.errorBody()?.string()
                            ?: "Failed to connect. Make sure you have an active internet connection."
                    }

                    var errorRes: OTPErrorRes? = null
                    try {
                        // A body that is not JSON of this shape leaves errorRes null, so the check
                        // below fails and the raw body is reported with the HTTP code.
                        errorRes = gson.fromJson(errorResponse, OTPErrorRes::class.java)
                    } catch (e: java.lang.Exception) {
                        // not an OTP error body
                    }

                    // Matches an errorType of "Otp" in any letter case; null never matches.
                    if ("Otp".equals(errorRes?.errorType, true)) {
                        var messageRes: MessageRes? = null
                        try {
                            // The content is parsed again as a message object; if that fails
                            // messageRes stays null and the generic OTP text is used.
                            messageRes = errorRes?.content?.let {
                                gson.fromJson(it, MessageRes::class.java)
                            }
                        } catch (e: java.lang.Exception) {
                            // content is not a message object
                        }
                        // For example, a message of "otp_not_verified" gives "Incorrect Galtatra
                        // Code", while null or anything else gives "Incorrect/Expired Galtatra
                        // Code".
                        _otpExpired.value = getOTPMessage(messageRes?.message)
                        // Leaves the coroutine so the assignment to _registrationState after the
                        // branches is skipped.
                        return@launch
                    } else {
                        NetworkState.Error(errorResponse, code)
                    }
                } else {
                    // Any exception that is neither IOException nor HttpException is reported with
                    // the fixed connection message.
                    NetworkState.Error(
                        t = Throwable("Failed to connect. Make sure you have an active internet connection.")
                    )
                }
                _registrationState.value = error
            }
        }
    }

    /**
     * Compares status exactly and case-sensitively; only "otp_not_verified" selects the first
     * message.
     */
    private fun getOTPMessage(status: String?): String {
        return if ("otp_not_verified" == status) "Incorrect Galtatra Code"
        else "Incorrect/Expired Galtatra Code"
    }
}
