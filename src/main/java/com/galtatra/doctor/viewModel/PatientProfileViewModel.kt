/*
 * Drives a patient profile screen: each public loader sets a Loading state on its own LiveData,
 * runs one repository call in viewModelScope, then posts Success or a mapped Error. The same
 * exception-to-message mapping is repeated in every loader: socket failures, other I/O failures,
 * HTTP errors with JSON, HTML or plain bodies, and anything else. patientTestReports caches the
 * raw lab report response, and filterLabReports, filterDateLabReports and clearFilter rebuild
 * chart lists from that cache without another network call. Those three methods need
 * patientTestReports to have succeeded first; before that they publish an empty Success list. All
 * LiveData writes use setValue from coroutines on viewModelScope.
 */
package com.galtatra.doctor.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galtatra.doctor.model.PatientDocument
import com.galtatra.doctor.model.PatientProfile
import com.galtatra.doctor.model.PatientReport
import com.galtatra.doctor.model.PatientTestReports
import com.galtatra.doctor.model.TestReport
import com.galtatra.doctor.model.Vaccination
import com.galtatra.doctor.model.appointment.AppointmentDetails
import com.galtatra.doctor.model.ui.Chart
import com.galtatra.doctor.model.ui.Entry
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.Repository
import com.galtatra.doctor.remote.convertErrorBody
import com.galtatra.doctor.remote.getMessage
import com.galtatra.doctor.util.DateTime
import com.galtatra.doctor.util.Event
import com.galtatra.doctor.util.dateTimePatterns
import com.galtatra.doctor.util.isValidJson

import java.io.IOException
import java.net.SocketException
import java.util.Locale
import java.util.regex.Pattern

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException

// PatientProfile View Model
class PatientProfileViewModel @Inject constructor(
    private val repository: Repository
) : ViewModel() {

    // selected appointment
    var appointment : AppointmentDetails? = null

    // opened from the patient queue
    var fromPatientQueue : Boolean = false

    /**
     * Raw response kept by patientTestReports so later name and date filters can rebuild charts
     * locally; stays null until that call succeeds.
     */
    private var patientTestReports: PatientTestReports? = null
    /**
     * Unlike the other backing fields this one is internal rather than private, so code in the
     * same module can post to it directly.
     */
    internal val _patientDetailsState = MutableLiveData<NetworkState<PatientProfile>>()
    val patientDetailsState: LiveData<NetworkState<PatientProfile>> = _patientDetailsState

    private val _patientReportState = MutableLiveData<NetworkState<List<PatientReport>>>()
    /**
     * The lazy delegate only returns the backing MutableLiveData typed as read-only; each public
     * state below follows the same pattern.
     */
    val patientReportState: LiveData<NetworkState<List<PatientReport>>> by lazy {
        _patientReportState
    }

    private val _patientTestState = MutableLiveData<NetworkState<List<PatientReport>>>()
    val patientTestState: LiveData<NetworkState<List<PatientReport>>> by lazy {
        _patientTestState
    }

    private val _patientDocumentState = MutableLiveData<NetworkState<List<PatientDocument>>>()
    val patientDocumentState: LiveData<NetworkState<List<PatientDocument>>> by lazy {
        _patientDocumentState
    }

    private val _testReportsState = MutableLiveData<NetworkState<List<Chart>>>()
    val testReportsState: LiveData<NetworkState<List<Chart>>> by lazy {
        _testReportsState
    }

    /**
     * Wrapped in Event, unlike the other states, so each vaccination result is delivered as a
     * one-shot value to the observer.
     */
    private val _vaccinationState = MutableLiveData<Event<NetworkState<Vaccination>>>()
    val vaccinationState: LiveData<Event<NetworkState<Vaccination>>> by lazy {
        _vaccinationState
    }

    // drop down list
    private val _testNameList = MutableLiveData<List<String>>()
    /**
     * Test names for the drop-down, refilled by createDropDownList whenever patientTestReports
     * succeeds.
     */
    val testNameList : LiveData<List<String>> by lazy {
        _testNameList
    }

    // fetch the patient profile and the pregnancy status
    fun fetchPatientProfile(appointmentId: Long, patientRegistrationID: Long) {
        // set the loading state
        _patientDetailsState.value = NetworkState.Loading
        // Set error handler
        val exception = CoroutineExceptionHandler { _, _ ->
            _patientDetailsState.value = NetworkState.Error("Something went wrong")
        }
        // Launch a new coroutine scope
        viewModelScope.launch(exception) {
            // coroutineScope makes a failure in either async child cancel the other and rethrow
            // here, so it reaches the catch below instead of escaping. The handler above only sees
            // exceptions thrown from inside the catch block itself.
            try { coroutineScope {
                // The pregnancy lookup swallows its own errors and yields null, so a failure there
                // never fails the profile load; the two requests run concurrently.
                val ongoingPregnancy = async {
                    isPregnancyOngoing(patientRegistrationID)
                }
                // launch the api request concurrently
                val profile = async {
                    // A failure here is rethrown by profile.await() and handled by the error
                    // mapping in the catch block.
                    repository.fetchPatientProfile(appointmentId)
                }
                // Both awaits must finish before Success is posted, so the profile reaches the UI
                // with isOnGoingPregnancy already set (possibly null).
                val patientProfile = profile.await()
                // wait to get the response
                patientProfile.isOnGoingPregnancy = ongoingPregnancy.await()

                // update the ui with patient profile
                _patientDetailsState.value = NetworkState.Success(profile.await())

            } } catch (e: Exception) {
                // SocketException is a subclass of IOException, so it must be tested first to get
                // its own message. Every other IOException keeps the original throwable, HTTP
                // errors are turned into a readable message plus status code, and any other
                // exception becomes a generic connection message.
                val err = when (e) {
                    is SocketException -> NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                    is IOException -> {
                        // IOException is a network error like No internet connection
                        // socket timeout / exception
                        NetworkState.Error(t = e)
                    }
                    is HttpException -> {
                        // calls base on the response code. ie 200, 400, 404 etc
                        val code = e.code()
                        // Reading the error body is blocking I/O, so it runs on Dispatchers.IO;
                        // the body may be null when there is no response or no error body.
                        var errMsg = withContext(Dispatchers.IO) {
                            e.response()?.errorBody()?.string()
                        }
                        // A JSON body is parsed for its message field; if getMessage finds none,
                        // the generic connection text is used, and the HTTP code is kept in both
                        // cases.
                        if (isValidJson(errMsg)) {
                            errMsg = getMessage(convertErrorBody(errMsg))
                                ?: "Failed to connect. Make sure you have an active internet connection."
                            NetworkState.Error(errMsg, code)
                        } else {
                            // filter html errors
                            val pattern = ".*<[^>]+>.*"
                            // DOTALL lets '.' span line breaks, so a multi-line page such as
                            // "<html>\n<body>Bad Gateway</body>\n</html>" matches as a whole and
                            // is hidden behind the generic message.
                            val htmlPattern = Pattern.compile(pattern, Pattern.DOTALL)
                            // A null body is tested as the empty string, which does not match, so
                            // errMsg stays null on this path.
                            val isHtml = htmlPattern.matcher(errMsg?:"").matches()
                            if (isHtml) {
                                errMsg = "Failed to connect. Make sure you have an active internet connection."
                            }
                            // Plain-text bodies are shown as they are, minus double quotes, so a
                            // body of "\"Invalid id\"" becomes Invalid id.
                            errMsg = errMsg?.replace("\"", "")
                            NetworkState.Error(errMsg, code)
                        }
                    }
                    else -> {
                        // error mapper logic
                        NetworkState.Error(t = Throwable("Failed to connect. Make sure you have an active internet connection."))
                    }
                }
                // Posted from the catch block on the coroutine's thread, so any Loading state set
                // earlier is replaced by the mapped error.
                _patientDetailsState.value = err
            }
        }
    }

    /**
     * Kept for callers that still use it; true only for a new or rescheduled appointment dated
     * yesterday, today or tomorrow.
     */
    @Deprecated("isAppointmentToday is deprecated")
    fun isAppointmentToday(): Boolean {
        val status = appointment?.status
        // Case-insensitive match; a null status compared with a non-null literal is false, so a
        // missing appointment or status makes condition false.
        val condition = status.equals(
            "New Appointment",
            true
        ) || status.equals(
            "Reschedule",
            true
        )
        // The appointment date is normalised to yyyy-MM-dd before the day checks; a null
        // appointment or date leaves this null.
        val date = this.appointment?.dateOfAppointment?.let {
            DateTime.formatDateTime(
                it,
                "yyyy-MM-dd"
            )
        }
        if (date.isNullOrEmpty()) return false
        // Both the date window and the status condition must hold, so a cancelled appointment
        // dated today still returns false.
        return (DateTime.isToday(date) || DateTime.isTomorrow(date) || DateTime.isYesterday(date)) && condition
    }

    // patient documented tests network call
    fun patientDocumentedTestsDone(patientRegistrationID: Long) {
        // Same Loading, Success or mapped Error flow as fetchPatientProfile, but without the
        // concurrent pregnancy lookup.
        _patientReportState.value = NetworkState.Loading
        // Launch a new coroutine scope
        viewModelScope.launch {
            try {
                val res = repository.patientDocumentedTestsDone(patientRegistrationID)
                // update the ui
                _patientReportState.value = NetworkState.Success(res)

            } catch (e: Exception) {

                // Same error mapping as fetchPatientProfile, posted to the documented-tests state.
                val err = when (e) {
                    is SocketException -> NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                    is IOException -> {
                        // IOException is a network error like No internet connection
                        // socket timeout / exception
                        NetworkState.Error(t = e)
                    }
                    is HttpException -> {
                        // calls base on the response code. ie 200, 400, 404 etc
                        val code = e.code()
                        var errMsg = withContext(Dispatchers.IO) {
                            e.response()?.errorBody()?.string()
                        }
                        if (isValidJson(errMsg)) {
                            errMsg = getMessage(convertErrorBody(errMsg))
                                ?: "Failed to connect. Make sure you have an active internet connection."
                            NetworkState.Error(errMsg, code)
                        } else {
                            // filter html errors
                            val pattern = ".*<[^>]+>.*"
                            val htmlPattern = Pattern.compile(pattern, Pattern.DOTALL)
                            val isHtml = htmlPattern.matcher(errMsg?:"").matches()
                            if (isHtml) {
                                errMsg = "Failed to connect. Make sure you have an active internet connection."
                            }
                            errMsg = errMsg?.replace("\"", "")
                            NetworkState.Error(errMsg, code)
                        }
                    }
                    else -> {
                        // error mapper logic
                        NetworkState.Error(t = Throwable("Failed to connect. Make sure you have an active internet connection."))
                    }
                }
                _patientReportState.value = err
            }
        }
    }

    // network call to fetch the patient reports
    fun patientTestReports(pid: Long) {
        // Loads lab reports, caches them, turns each report into a chart and then refreshes the
        // test-name drop-down.
        _testReportsState.value = NetworkState.Loading
        viewModelScope.launch {
            try {
                val res = repository.patientReports(pid)
                // The cache must be set before the filter methods run, since they read only this
                // field.
                this@PatientProfileViewModel.patientTestReports = res
                // A null response or null reports list yields an empty chart list rather than an
                // error.
                val response = res?.reports?.map {
                    chartMapper(it)
                } ?: listOf()
                // update the ui
                _testReportsState.value = NetworkState.Success(response)
                // Runs after the charts are posted, so the drop-down updates in the same pass; a
                // null list clears it.
                createDropDownList(res?.reports)
            } catch (e: Exception) {
                val err = when (e) {
                    is SocketException -> NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                    is IOException -> {
                        // IOException is a network error like No internet connection
                        // socket timeout / exception
                        NetworkState.Error(t = e)
                    }
                    is HttpException -> {
                        // calls base on the response code. ie 200, 400, 404 etc
                        val code = e.code()
                        var errMsg = withContext(Dispatchers.IO) {
                            e.response()?.errorBody()?.string()
                        }
                        if (isValidJson(errMsg)) {
                            errMsg = getMessage(convertErrorBody(errMsg))
                                ?: "Failed to connect. Make sure you have an active internet connection."
                            NetworkState.Error(errMsg, code)
                        } else {
                            // filter html errors
                            val pattern = ".*<[^>]+>.*"
                            val htmlPattern = Pattern.compile(pattern, Pattern.DOTALL)
                            val isHtml = htmlPattern.matcher(errMsg?:"").matches()
                            if (isHtml) {
                                errMsg = "Failed to connect. Make sure you have an active internet connection."
                            }
                            errMsg = errMsg?.replace("\"", "")
                            NetworkState.Error(errMsg, code)
                        }
                    }
                    else -> {
                        // error mapper logic
                        NetworkState.Error(t = Throwable("Failed to connect. Make sure you have an active internet connection."))
                    }
                }
                _testReportsState.value = err
            }
        }
    }

    // create drop down list
    private fun createDropDownList(list: List<TestReport>?) {
        // Reports with a null name are skipped, so the drop-down can hold fewer entries than there
        // are reports; repeated names are kept.
        this._testNameList.value = list?.mapNotNull {
            it.name
        } ?: listOf()
    }

    // chart mapper
    private fun chartMapper(res: TestReport): Chart {
        // Each measured value becomes one chart entry; a report with null values gives a chart
        // with no entries.
        val items = res.values?.map { item ->
            val td = DateTime.formatDate(item.testDate.replace(" ", ""), "dd MMM", dateTimePatterns())
            // Missing upper and lower limits default to 0.0f, so each entry in one chart carries
            // the same limits as its report.
            Entry(td, item.value, res.uL?:0.0f, res.lL?:0.0f)
        }?:listOf()
        // The report name is used both as the chart title and as its second label; a missing name
        // gives an empty string for both.
        return Chart(res.name?:"", items, res.name?:"")
    }

    // network call to fetch the patient report
    fun patientDocumentedReport(patientRegistrationID: Long, testId: Long) {
        // Fetches documented results for one test of the patient; same state flow and error
        // mapping as the other loaders.
        _patientTestState.value = NetworkState.Loading
        viewModelScope.launch {
            try {
                val res = repository.patientDocumentedReport(patientRegistrationID, testId)
                // update the ui
                _patientTestState.value = NetworkState.Success(res)

            } catch (e: Exception) {
                val err = when (e) {
                    is SocketException -> NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                    is IOException -> {
                        // IOException is a network error like No internet connection
                        // socket timeout / exception
                        NetworkState.Error(t = e)
                    }
                    is HttpException -> {
                        // calls base on the response code. ie 200, 400, 404 etc
                        val code = e.code()
                        var errMsg = withContext(Dispatchers.IO) {
                            e.response()?.errorBody()?.string()
                        }
                        if (isValidJson(errMsg)) {
                            errMsg = getMessage(convertErrorBody(errMsg))
                                ?: "Failed to connect. Make sure you have an active internet connection."
                            NetworkState.Error(errMsg, code)
                        } else {
                            // filter html errors
                            val pattern = ".*<[^>]+>.*"
                            val htmlPattern = Pattern.compile(pattern, Pattern.DOTALL)
                            val isHtml = htmlPattern.matcher(errMsg?:"").matches()
                            if (isHtml) {
                                errMsg = "Failed to connect. Make sure you have an active internet connection."
                            }
                            errMsg = errMsg?.replace("\"", "")
                            NetworkState.Error(errMsg, code)
                        }
                    }
                    else -> {
                        // error mapper logic
                        NetworkState.Error(t = Throwable("Failed to connect. Make sure you have an active internet connection."))
                    }
                }
                _patientTestState.value = err
            }
        }
    }

    // get document using docId
    fun documentFile(docId: Long) {
        // Fetches the document list for a docId into the document state; same error mapping as
        // above.
        _patientDocumentState.value = NetworkState.Loading
        viewModelScope.launch {
            try {
                val res = repository.documentFile(docId)
                // update the ui
                _patientDocumentState.value = NetworkState.Success(res)

            } catch (e: Exception) {
                val err = when (e) {
                    is SocketException -> NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                    is IOException -> {
                        // IOException is a network error like No internet connection
                        // socket timeout / exception
                        NetworkState.Error(t = e)
                    }
                    is HttpException -> {
                        // calls base on the response code. ie 200, 400, 404 etc
                        val code = e.code()
                        var errMsg = withContext(Dispatchers.IO) {
                            e.response()?.errorBody()?.string()
                        }
                        if (isValidJson(errMsg)) {
                            errMsg = getMessage(convertErrorBody(errMsg))
                                ?: "Failed to connect. Make sure you have an active internet connection."
                            NetworkState.Error(errMsg, code)
                        } else {
                            // filter html errors
                            val pattern = ".*<[^>]+>.*"
                            val htmlPattern = Pattern.compile(pattern, Pattern.DOTALL)
                            val isHtml = htmlPattern.matcher(errMsg?:"").matches()
                            if (isHtml) {
                                errMsg = "Failed to connect. Make sure you have an active internet connection."
                            }
                            errMsg = errMsg?.replace("\"", "")
                            NetworkState.Error(errMsg, code)
                        }
                    }
                    else -> {
                        // error mapper logic
                        NetworkState.Error(t = Throwable("Failed to connect. Make sure you have an active internet connection."))
                    }
                }
                _patientDocumentState.value = err
            }
        }
    }

    // Verify the patient documents are available
    fun hasDocuments(documents: List<PatientDocument>?): Boolean {
        // True when at least one document has a non-empty file name; a null or empty list returns
        // false.
        return documents?.any {
            !it.fileName.isNullOrEmpty()
        } ?: false
    }

    // filter lab reports
    fun filterLabReports(query: String, from: String, end: String) {
        // A blank or whitespace-only query means no name filter, so only the date range is
        // applied.
        if (query.trim().isEmpty()) {
            filterDateLabReports(from, end)
            return
        }
        // Works on copies from the cache, so the full cached list stays intact for clearFilter and
        // later filters.
        val list = patientTestReports?.reports?.map { report ->
            report.copy(
                values = if (from.isEmpty() && end.isEmpty()) {
                    // With both dates empty the values are kept unfiltered, so only the name match
                    // narrows the list.
                    report.values
                } else {
                    // Otherwise only values whose testDate falls in the range are kept.
                    report.values?.filter {
                        dateBetween(it.testDate, from, end)
                    }
                }
            )
        }?.filter {
            // Case-insensitive substring match using the default locale: query "hb" keeps a report
            // named "HbA1c". Reports left with no values after the date filter are dropped even
            // when the name matches.
            val name = it.name ?: ""
            name.lowercase(Locale.getDefault())
                .contains(
                    query.lowercase(Locale.getDefault())
                ) && !it.values.isNullOrEmpty()
        }?.map {
            // convert to chart items
            chartMapper(it)
        } ?: listOf()
        // The filtered charts replace the current list directly, with no Loading state in between.
        _testReportsState.value = NetworkState.Success(list)
    }

    // filter date lab reports
    private fun filterDateLabReports(from: String, end: String) {
        // Unlike filterLabReports this always applies the date filter, even when from or end is
        // empty.
        val list = patientTestReports?.reports?.map { report ->
            report.copy(
                values = report.values?.filter {
                    dateBetween(it.testDate, from, end)
                }
            )
        }?.filter {
            // Reports with no values in range are removed, so no empty charts are shown.
            !it.values.isNullOrEmpty()
        }?.map {
            // convert to chart items
            chartMapper(it)
        } ?: listOf()
        _testReportsState.value = NetworkState.Success(list)
    }

    // get vaccination details
    fun getVaccination(patRegId: Long) {
        // Loading is wrapped in an Event too, so observers consume each vaccination state change
        // once.
        _vaccinationState.value = Event(NetworkState.Loading)
        viewModelScope.launch {
            try {
                val res = repository.vaccination(patRegId)
                _vaccinationState.value = Event(NetworkState.Success(res))
            } catch (e: Exception) {
                // Same error mapping as the other loaders, with the result wrapped in an Event
                // before it is posted.
                val err = when (e) {
                    is SocketException -> NetworkState.Error("Failed to connect. Make sure you have an active internet connection.")
                    is IOException -> {
                        // IOException is a network error like No internet connection
                        // socket timeout / exception
                        NetworkState.Error(t = e)
                    }
                    is HttpException -> {
                        // calls base on the response code. ie 200, 400, 404 etc
                        val code = e.code()
                        var errMsg = withContext(Dispatchers.IO) {
                            e.response()?.errorBody()?.string()
                        }
                        if (isValidJson(errMsg)) {
                            errMsg = getMessage(convertErrorBody(errMsg))
                                ?: "Failed to connect. Make sure you have an active internet connection."
                            NetworkState.Error(errMsg, code)
                        } else {
                            // filter html errors
                            val pattern = ".*<[^>]+>.*"
                            val htmlPattern = Pattern.compile(pattern, Pattern.DOTALL)
                            val isHtml = htmlPattern.matcher(errMsg?:"").matches()
                            if (isHtml) {
                                errMsg = "Failed to connect. Make sure you have an active internet connection."
                            }
                            errMsg = errMsg?.replace("\"", "")
                            NetworkState.Error(errMsg, code)
                        }
                    }
                    else -> {
                        // error mapper logic
                        NetworkState.Error(t = Throwable("Failed to connect. Make sure you have an active internet connection."))
                    }
                }
                _vaccinationState.value = Event(err)
            }
        }
    }

    /**
     * Removes name and date filters by rebuilding every chart from the cached reports; emits an
     * empty list if nothing has been cached yet.
     */
    fun clearFilter() {
        val list = patientTestReports?.reports?.map {
            chartMapper(it)
        } ?: listOf()
        _testReportsState.value = NetworkState.Success(list)
    }

    // is date between from date and to date; inclusive
    private fun dateBetween(date: String, from: String, to: String): Boolean {
        // Test dates in yyyy-MM-dd'T'HH:mm:ss form are cut to yyyy-MM-dd so they compare at day
        // level with the bounds.
        val testDate = DateTime.formatDate(date, "yyyy-MM-dd", arrayOf("yyyy-MM-dd'T'HH:mm:ss"))
        // The range inputs arrive as dd-MM-yyyy; the start is moved back one day and converted to
        // yyyy-MM-dd.
        val fromDate = DateTime.plusDays(from, -1L, "dd-MM-yyyy", "yyyy-MM-dd")
        val endDate = DateTime.plusDays(to, 1L, "dd-MM-yyyy", "yyyy-MM-dd")
        // With both bounds widened by one day, a test on the from day or the to day itself also
        // falls inside the range, which gives the inclusive behaviour stated above.
        return DateTime.dateBetween(testDate, fromDate, endDate)
    }

    // get pregnancy status
    private suspend fun isPregnancyOngoing(patRegId: Long): Boolean? {
        // Any failure of the pregnancy lookup gives null instead of throwing, so
        // fetchPatientProfile still shows the profile with an unknown pregnancy status.
        try {
            return repository.isPregnancyOngoing(patRegId)
        } catch (e: Exception) {
            return null
        }
    }
}
