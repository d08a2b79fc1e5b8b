/*
 * Loads the clinics, hospitals and patients linked to the current doctor, and builds paged flows
 * of payment transactions. getClinicPatient first asks the API for the doctor id and then fetches
 * that doctor's associations. It stores patients and a merged clinic-and-hospital list in public
 * fields, and reports Loading, Success or Error through docAssClinicPatState. getList builds a
 * Pager over InvoicePagingSource using the request's filters, caches it in viewModelScope and
 * keeps it in pagingData. Neither method reads the filter fields doctorId, clinicId, patientId,
 * fromDate or toDate.
 */
package com.galtatra.doctor.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.galtatra.doctor.model.DoctorAssociateClinicPat
import com.galtatra.doctor.model.HospClinicUi
import com.galtatra.doctor.model.Patient
import com.galtatra.doctor.model.payment.PaymentTransactionList
import com.galtatra.doctor.model.ui.PaymentTransactionUi
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.RestClient
import com.galtatra.doctor.remote.convertErrorBody
import com.galtatra.doctor.remote.getMessage
import com.galtatra.doctor.util.isValidJson
import com.galtatra.doctor.view.activity.invoice.InvoicePagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketException
import java.util.regex.Pattern

class PaymentListViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Only this class writes the mutable state; observers get the read-only view below.
     */
    private val _docAssClinicPatState =
        MutableLiveData<NetworkState<DoctorAssociateClinicPat>>()
    val docAssClinicPatState: LiveData<NetworkState<DoctorAssociateClinicPat>> get() = _docAssClinicPatState

    /**
     * Stays null until getClinicPatient succeeds, and keeps its last value if a later call fails.
     */
    var patientList: List<Patient>? = null
    var clinicsList: List<HospClinicUi>? = null

    var doctorList: List<PaymentTransactionList>? = null

    var doctorId: Long? = null
    var clinicId: Long? = null
    var patientId: Long? = null
    var fromDate: String? = null
    var toDate: String? = null

    var pagingData: Flow<PagingData<PaymentTransactionList>>? = null

    fun getClinicPatient() {
        val api = RestClient(getApplication()).restApi
        // Loading is set before the coroutine starts, so observers see it at once.
        _docAssClinicPatState.value = NetworkState.Loading

        viewModelScope.launch {
            try {
                // Only the first element of the returned list is used; an empty list gives null
                // and takes the Error path below.
                val res = api.getDoctorId().firstOrNull()
                // With no doctor id an Error is posted, so the state does not stay Loading.
                val doctorId = res?.doctorID ?: run {
                    _docAssClinicPatState.value = NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                    return@launch
                }
                val response = api.getDocAssocCliPat(
                    doctorId.toLong()
                )
                patientList = response.patientList

                // Missing lists become empty, so the concatenation below always works. Clinics
                // come before hospitals: 2 clinics and 1 hospital give 3 entries, with the clinics
                // at indexes 0 and 1.
                val mClinicList = response.clinicList?.map {
                    HospClinicUi(
                        it.clinicID,
                        it.clinicName,
                        Type.CLINIC
                    )
                } ?: emptyList()
                val mHospitalList = response.hospitalList?.map {
                    HospClinicUi(
                        it.hospitalID,
                        it.hospitalName,
                        Type.HOSPITAL
                    )
                } ?: emptyList()
                clinicsList = mClinicList + mHospitalList

                _docAssClinicPatState.value = NetworkState.Success(response)
            } catch (e: Exception) {
                // SocketException is a subclass of IOException, so it must be tested first to get
                // the connection message instead of the raw throwable.
                val error = when (e) {
                    is SocketException -> NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                    is IOException -> NetworkState.Error(t = e)
                    is HttpException -> {
                        val code = e.code()
                        // The error body is read on the IO dispatcher because string() reads the
                        // stream.
                        val errorResponse = withContext(Dispatchers.IO) { e.response()?.errorBody()?.string() }
                        // JSON bodies are parsed for a message, and the generic text is used if
                        // none is found.
                        if (isValidJson(errorResponse)) {
                            val errorMap = convertErrorBody(errorResponse)
                            val errorMessage = getMessage(errorMap)
                                ?: "Failed to connect. Make sure you have an active internet connection."
                            NetworkState.Error(errorMessage, errCode = code)
                        } else {
                            // HTML error pages are replaced by the generic message
                            val error =
                                if (Pattern.compile(".*<[^>]+>.*", Pattern.DOTALL)
                                        .matcher(errorResponse ?: "")
                                        .matches()
                                ) {
                                    "Failed to connect. Make sure you have an active internet connection."
                                } else {
                                    // Plain-text bodies lose their double quotes, so a quoted Not
                                    // found becomes Not found; a null body stays null.
                                    errorResponse?.replace("\"", "")
                                }
                            NetworkState.Error(error, errCode = code)
                        }

                    }

                    else -> NetworkState.Error(t = Throwable("Failed to connect. Make sure you have an active internet connection."))
                }
                _docAssClinicPatState.value = error
            }
        }
    }

    fun getList(req: PaymentTransactionUi): Flow<PagingData<PaymentTransactionList>> {
        val api = RestClient(getApplication()).restApi

        // Each call builds a new Pager. Its factory creates a fresh InvoicePagingSource on every
        // refresh, with the filters taken from req.
        val list = Pager(
            config = PagingConfig(
                pageSize = 10,
            ), pagingSourceFactory = {
                InvoicePagingSource(
                    api,
                    req.patientRegistrationID,
                    req.clinicID,
                    req.hospitalId,
                    req.doctorID,
                    req.fromDate,
                    req.toDate
                )
            }
        ).flow.cachedIn(viewModelScope)
        // Only the most recent flow is kept here, and a later getList call replaces it.
        pagingData = list
        return list
    }

    /**
     * These tags mark each HospClinicUi entry, so entries in the merged clinicsList can be told
     * apart by source.
     */
    object Type {
        const val CLINIC = "clinic"
        const val HOSPITAL = "hospital"
    }
}
