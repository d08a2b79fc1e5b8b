/*
 * Runs a form for booking an appointment for a patient found by phone number. Once the phone field
 * holds at least 10 characters, the view model looks the number up. The UiState it sends back
 * decides whether the user picks a related person or fills in new-patient details. Picking a date
 * loads that day's time slots, and picking a slot loads its fee, which also sets the fee-paid
 * checkbox. Booking checks the fields in a fixed order, marks the first one that fails, and then
 * either creates the patient and books or books for the chosen person. The debounced Rx streams
 * for city and age live in a CompositeDisposable that is disposed in onDestroy.
 */
package com.galtatra.doctor.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.DatePicker
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.widget.doOnTextChanged
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.ActivityManualAppointmentBinding
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.model.City
import com.galtatra.doctor.model.RelatedPerson
import com.galtatra.doctor.model.SlotFee
import com.galtatra.doctor.model.Slots.FollowUpSlot
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.DateTime
import com.galtatra.doctor.util.DayOfWeek
import com.galtatra.doctor.util.createDatePicker
import com.galtatra.doctor.util.isValidPhone
import com.galtatra.doctor.util.toLocalDayOfWeekOrNull
import com.galtatra.doctor.util.extensions.clearError
import com.galtatra.doctor.util.extensions.finishSuccess
import com.galtatra.doctor.util.extensions.getCurrentDate
import com.galtatra.doctor.util.extensions.nextAvailableDate
import com.galtatra.doctor.util.extensions.setTextIfNoFocus
import com.galtatra.doctor.util.extensions.toCalendar
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.commons.DatePickerDialog
import com.galtatra.doctor.view.commons.NoFilterArrayAdapter
import com.galtatra.doctor.viewModel.ManualAppointmentViewModel
import com.galtatra.doctor.viewModel.UiState
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog as MaterialDatePickerDialog

class ManualAppointmentActivity : BaseActivity(), Injectable {
    private lateinit var binding: ActivityManualAppointmentBinding
    /**
     * Created in onCreate before the Rx listeners subscribe. If it were still null, the
     * `disposable?.add` calls would quietly drop those subscriptions, and they would never be
     * disposed.
     */
    private var disposable: CompositeDisposable? = null

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * The view model is created lazily from factory on first access, so factory must already be
     * injected when onCreate first touches viewModel.
     */
    private val viewModel: ManualAppointmentViewModel by viewModels { factory }

    /**
     * These adapters are kept as fields so that the LiveData observers can replace their contents.
     * Booking also searches their values to turn the entered text back into objects.
     */
    private var relatedPersonsAdapter: NoFilterArrayAdapter<RelatedPerson>? = null
    private var timeSlotsAdapter: NoFilterArrayAdapter<FollowUpSlot>? = null
    private var cityAdapter: NoFilterArrayAdapter<City>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManualAppointmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        disposable = CompositeDisposable()

        // init runs before the observers are registered, so the adapters the observers fill
        // already exist; the observers reach them through `?.` and would do nothing otherwise.
        init()

        viewModel.getRequiredFields()
        viewModel.homeClinicState.observe(this, { onHomeClinicInfo(it) })
        viewModel.uiState.observe(this, { onUiState(it) })
        viewModel.timeSlots.observe(this, { onTimeSlots(it) })
        viewModel.slotFee.observe(this, { onSlotFee(it) })
        viewModel.cities.observe(this, { onCities(it) })
        viewModel.bookAppointmentState.observe(this, { onBookAppointment(it) })
        // Only an exact true shows progress; both false and null hide it.
        viewModel.progressState.observe(this, {
            if (it == true) showProgress()
            else hideProgress()
        })
        viewModel.dobState.observe(this, { onDOB(it) })

        // These listeners are attached after init, so none of the setup in init triggers them.
        attachTextChangeListeners()
        addCityTextChangeListener()
        addAgeChangeListener()
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    private fun init() {
        binding.iToolbar.ivMenu.setOnClickListener {
            onBackPressed()
        }
        binding.iToolbar.tvTitle.apply {
            text = getString(R.string.manual_appointment)
            visibility = View.VISIBLE
        }

        // Starts empty; onRelatedPersons fills it for a registered number.
        relatedPersonsAdapter = NoFilterArrayAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line,
            mutableListOf<RelatedPerson>()
        )
        binding.etSelectPatient.setAdapter(relatedPersonsAdapter)

        // createUserAndBookAppt turns the chosen gender text back into its index in this list, so
        // the order of the string array decides the gender id that is sent.
        binding.etPatientGender.setAdapter(
            NoFilterArrayAdapter(
                this,
                android.R.layout.simple_dropdown_item_1line,
                resources.getStringArray(R.array.select_gender_array).toMutableList()
            )
        )

        timeSlotsAdapter = NoFilterArrayAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line,
            mutableListOf<FollowUpSlot>()
        )
        binding.etTimeOfAppointment.apply {
            setAdapter(timeSlotsAdapter)
            // The click position indexes straight into the adapter's values to choose the slot
            // whose fee is requested.
            setOnItemClickListener { _, _, position, _ ->
                timeSlotsAdapter?.values?.get(position)?.let {
                    viewModel.getSlotFee(it)
                }
            }
        }

        cityAdapter = NoFilterArrayAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line,
            mutableListOf<City>()
        )
        binding.etPatientCity.apply {
            setAdapter(cityAdapter)
        }

        // Any text shorter than 10 characters clears the whole form, so shortening the number
        // throws away the patient, date, slot and fee. From 10 characters on, every change starts
        // a new lookup. For example, typing "98765" clears the form, and typing the tenth digit
        // calls onPhoneNumber.
        binding.etPatientPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    if (it.length < 10)
                        clearAllFields()
                    else viewModel.onPhoneNumber(it.toString())
                }
            }

            override fun afterTextChanged(p0: Editable?) {
                // do nothing
            }
        })

        binding.etDateOfAppointment.setOnClickListener { showDatePicker() }

        binding.etPatientDob.setOnClickListener { showDobPicker() }

        binding.btnBookAppointment.setOnClickListener {
            onClickBookAppointment()
        }
    }

    /**
     * The book button is hidden while progress shows, so it can't be pressed during a request.
     */
    override fun showProgress() {
        binding.progress.progressBar.visibility = View.VISIBLE
        binding.btnBookAppointment.visibility = View.GONE
    }

    override fun hideProgress() {
        binding.btnBookAppointment.visibility = View.VISIBLE
        binding.progress.progressBar.visibility = View.GONE
    }

    /**
     * Progress is hidden first and shown again only for Loading. An Error with a null message
     * returns without showing a toast, and Success leaves the screen as it is.
     */
    private fun onHomeClinicInfo(state: NetworkState<Pair<Long, Long>?>) {
        hideProgress()
        when (state) {
            is NetworkState.Loading -> showProgress()
            is NetworkState.Error -> toast(state.message ?: return)
            else -> {}
        }
    }

    private fun onUiState(it: UiState) {
        when (it) {
            is UiState.InvalidRole -> onInvalidRole()
            is UiState.NotRegistered -> onNewPatient()
            is UiState.Registered -> onRelatedPersons(it.relatedPersons)
        }
    }

    /**
     * Clearing the phone text fires the phone watcher, which also runs clearAllFields.
     */
    private fun onInvalidRole() {
        binding.etPatientPhone.setText("")
        binding.tilSelectPatient.visibility = View.VISIBLE
        binding.etSelectPatient.setText("")
        binding.feePaid.isChecked = false
        setPatientInfoView(View.GONE)
        clearPatientInfoInputFields()
        // The error is set last because every earlier setText on the phone field fires its
        // doOnTextChanged listener, which clears this error.
        binding.tilPatientPhone.error = getString(R.string.phone_already_registered)
    }

    private fun onNewPatient() {
        binding.tilSelectPatient.visibility = View.GONE
        setPatientInfoView(View.VISIBLE)
    }

    /**
     * The list is replaced, not appended to, so people from an earlier number don't remain
     * selectable.
     */
    private fun onRelatedPersons(it: List<RelatedPerson>) {
        binding.tilSelectPatient.visibility = View.VISIBLE
        setPatientInfoView(View.GONE)
        relatedPersonsAdapter?.apply {
            clear()
            addAll(it)
            notifyDataSetChanged()
        }
    }

    // the city field stays hidden whatever the visibility passed in
    private fun setPatientInfoView(visibility: Int) {
        binding.tilPatientFullName.visibility = visibility
        binding.tilPatientGender.visibility = visibility
        binding.tilPatientDob.visibility = visibility
        binding.tilPatientAge.visibility = visibility
        binding.tvAgeHint.visibility = visibility
        binding.tilPatientCity.visibility = View.GONE
        binding.termsConditions.visibility = visibility
    }

    private fun clearPatientInfoInputFields() {
        binding.etPatientFullName.setText("")
        binding.etPatientGender.setText("")
        binding.etPatientDob.setText("")
        binding.etPatientAge.setText("")
        binding.etPatientCity.setText("")
        binding.termsConditions.isChecked = false
    }

    /**
     * Leaves the fee checkbox visible and unchecked, which is the state onSlotFee expects until a
     * fee arrives.
     */
    private fun clearAllFields() {
        setPatientInfoView(View.GONE)
        clearPatientInfoInputFields()

        binding.etSelectPatient.setText("")
        binding.etDateOfAppointment.setText("")
        binding.etTimeOfAppointment.setText("")
        binding.feePaid.isChecked = false
        binding.feePaid.visibility = View.VISIBLE
        binding.tvDoctorFee.text = ""
        binding.tvDoctorFee.visibility = View.GONE
    }

    /**
     * Each field clears its own error on any text change, including programmatic setText.
     * Validation errors therefore vanish as soon as the field is edited.
     */
    private fun attachTextChangeListeners() {
        binding.etPatientPhone.doOnTextChanged { _, _, _, _ -> binding.tilPatientPhone.clearError() }
        binding.etSelectPatient.doOnTextChanged { _, _, _, _ -> binding.tilSelectPatient.clearError() }
        binding.etPatientFullName.doOnTextChanged { _, _, _, _ -> binding.tilPatientFullName.clearError() }
        binding.etPatientGender.doOnTextChanged { _, _, _, _ -> binding.tilPatientGender.clearError() }
        binding.etPatientDob.doOnTextChanged { _, _, _, _ -> binding.tilPatientDob.clearError() }
        binding.etPatientCity.doOnTextChanged { _, _, _, _ -> binding.tilPatientCity.clearError() }
        binding.etDateOfAppointment.doOnTextChanged { _, _, _, _ -> binding.tilDateOfAppointment.clearError() }
        binding.etTimeOfAppointment.doOnTextChanged { _, _, _, _ -> binding.tilTimeOfAppointment.clearError() }
    }

    private fun addCityTextChangeListener() {
        // debounce emits on RxJava's computation scheduler, which is why observeOn switches back
        // to the main thread before calling the view model. Empty text never starts a city search.
        binding.etPatientCity.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .map { it.toString() }
            .filter { it.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewModel.searchCity(it) }
            .also { disposable?.add(it) }
    }

    private fun showDatePicker() {
        // Without the clinic's week days there is nothing to enable, so the user gets a toast and
        // no picker opens.
        val availableDays = viewModel.weekOfDays.value ?: run {
            toast("Please add clinic first")
            return
        }

        val dateSetListener =
            MaterialDatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                val date = String.format(getString(R.string.date_format), dayOfMonth, monthOfYear + 1, year)
                binding.etDateOfAppointment.setText(date)
                val dateInYmd =
                    String.format(getString(R.string.date_format_ymd), year, monthOfYear + 1, dayOfMonth)
                // Slots for the new date are requested, and the slot text is cleared because a
                // slot from the previous date no longer applies.
                viewModel.getTimeSlots(dateInYmd)
                binding.etTimeOfAppointment.setText("")
            }

        // Days that can't be converted are dropped. If nextAvailableDate finds no date,
        // nextAvailableDate is null and no picker is shown.
        val enabledWeekdays = availableDays.mapNotNull { DayOfWeek(it).toLocalDayOfWeekOrNull() }
        val nextAvailableDate = getCurrentDate().nextAvailableDate(enabledWeekdays)?.toCalendar()
        nextAvailableDate?.also {
            // Copies the start date into a separate Calendar so the start and minimum dates are
            // different objects.
            val minDate = Calendar.getInstance().apply { time = it.time }
            createDatePicker(
                availableDays,
                getString(R.string.select_date),
                dateSetListener,
                it,
                minDate
            ).show(supportFragmentManager, "AppointmentDatePicker")
        }
    }

    /**
     * A null list empties the adapter, so old slots can't be picked.
     */
    private fun onTimeSlots(it: List<FollowUpSlot>?) {
        val timeSlots = it ?: emptyList()
        timeSlotsAdapter?.apply {
            clear()
            addAll(timeSlots)
            notifyDataSetChanged()
        }
    }

    private fun onSlotFee(it: SlotFee?) {
        // A fee string that is missing or can't be parsed hides the fee text but leaves the
        // checkbox as it was.
        val fee = it?.feeWithoutGatewayCharges?.toDoubleOrNull()
        if (fee != null) {
            binding.tvDoctorFee.apply {
                text =
                    String.format(getString(R.string.doctor_fee_rupees_value), fee.toString())
                visibility = View.VISIBLE
            }
            // A positive fee shows the checkbox. If a previous zero fee had hidden and
            // auto-checked it, it is unchecked again so that the auto-check doesn't carry over.
            // For example, "0" leaves it checked and hidden, and a following "300" leaves it
            // unchecked and visible. A fee of zero or less is treated as paid.
            if (fee > 0.0) {
                if (binding.feePaid.visibility == View.GONE) binding.feePaid.isChecked = false
                binding.feePaid.visibility = View.VISIBLE
            } else {
                binding.feePaid.isChecked = true
                binding.feePaid.visibility = View.GONE
            }
        } else {
            binding.tvDoctorFee.visibility = View.GONE
        }
    }

    private fun onCities(it: List<City>?) {
        val cities = it ?: emptyList()
        cityAdapter?.apply {
            clear()
            addAll(cities)
            notifyDataSetChanged()
        }
    }

    /**
     * Same progress pattern as onHomeClinicInfo. Success with null data does nothing, so the
     * screen stays open.
     */
    private fun onBookAppointment(it: NetworkState<Pair<Long, Boolean>?>) {
        hideProgress()
        when (it) {
            is NetworkState.Loading -> showProgress()
            is NetworkState.Success -> it.data?.let {
                onBookAppointmentSuccess(it)
            }
            is NetworkState.Error -> toast(it.message ?: return)
        }
    }

    private fun onBookAppointmentSuccess(response: Pair<Long, Boolean>) {
        val tokenNo = response.first
        val isTokenNoAllotted = response.second

        // Sent as a local broadcast so other screens registered for this action can refresh. The
        // token is returned through finishSuccess only when one was allotted; otherwise the
        // activity simply finishes.
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent("com.galtatra.doctor.action.refresh.dashboard"))

        Toast.makeText(this, getString(R.string.book_appointment_success), Toast.LENGTH_LONG)
            .show()
        if (isTokenNoAllotted)
            finishSuccess(tokenNo)
        else
            finish()
    }

    private fun showDobPicker() {
        // Both the starting date and the maximum date are yesterday, so today and later dates
        // can't be picked.
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, -1)

        val startDay = cal.get(Calendar.DAY_OF_MONTH)
        val startMonth = cal.get(Calendar.MONTH)
        val startYear = cal.get(Calendar.YEAR)

        val maxDate = Calendar.getInstance()
        maxDate.add(Calendar.DATE, -1)

        val listener =
            android.app.DatePickerDialog.OnDateSetListener { _: DatePicker?, year: Int, month: Int, day: Int ->
                val dob = String.format(getString(R.string.date_format), day, month + 1, year)
                if (!DateTime.isBeforeTomorrow(dob, "dd-MM-yyyy")) {
                    // The text is cleared before the error is set, because clearing fires the DOB
                    // field's listener, which removes errors.
                    binding.etPatientDob.setText("")
                    binding.tilPatientDob.error = getString(R.string.invalid_date)
                    return@OnDateSetListener
                }
                // Moving focus to the full name field keeps the age field unfocused, so onDOB's
                // setTextIfNoFocus writes the age and the hasFocus filter in addAgeChangeListener
                // ignores that write instead of feeding it back to setAge.
                binding.etPatientFullName.requestFocus()
                viewModel.setDob(dob)
            }
        val datePickerDialog = DatePickerDialog.newInstance(
            startDay, startMonth, startYear, maxDate = maxDate.time, listener = listener
        )
        datePickerDialog.show(supportFragmentManager, datePickerDialog.tag)
    }

    private fun onClickBookAppointment() {
        // A null state means no phone lookup has finished yet. InvalidRole falls through both
        // branches, so nothing is booked.
        val uiState = viewModel.uiState.value
        if (uiState == null) {
            binding.tilPatientPhone.error = getString(R.string.required)
            return
        }
        if (uiState is UiState.NotRegistered) {
            createUserAndBookAppt()
        } else if (uiState is UiState.Registered) {
            bookAppointment()
        }
    }

    private fun createUserAndBookAppt() {
        val phone = binding.etPatientPhone.text?.toString()?.trim() ?: ""
        val fullName = binding.etPatientFullName.text?.toString()?.trim() ?: ""
        val gender = binding.etPatientGender.text?.toString() ?: ""
        // The index in the gender list plus one becomes the id sent, so index 0 gives 1. Text that
        // isn't in the list gives -1, then 0, which fails the `gender < 1` check.
        val genderPosition =
            (binding.etPatientGender.adapter as? NoFilterArrayAdapter<*>)?.values?.indexOf(gender)
                ?: -1
        val serverFormatGender = genderPosition + 1
        // The entered dd-MM-yyyy text is converted to yyyy-MM-dd. This converted value is what the
        // emptiness check and the view model receive.
        val dob = DateTime.formatDate(
            binding.etPatientDob.text?.toString() ?: "",
            "yyyy-MM-dd",
            arrayOf("dd-MM-yyyy")
        )

        // the formatted result is not kept; the entered text is only checked for emptiness
        val appointmentDate = binding.etDateOfAppointment.text?.toString()?.also {
            DateTime.formatDate(it, "yyyy-MM-dd", arrayOf("dd-MM-yyyy"))
        } ?: ""
        val timeSlot = binding.etTimeOfAppointment.text?.toString() ?: ""
        // The slot is matched by its slotTiming text. Text that matches no loaded slot leaves slot
        // null, and validation then fails.
        val slot = timeSlotsAdapter?.values?.find { it.slotTiming == timeSlot }
        val isFeePaid = binding.feePaid.isChecked

        if (!isValidPatient(phone, fullName, serverFormatGender, dob)) return
        // pidRequired is false because a new patient has no registration id yet.
        if (!isValidAppointment(phone, null, appointmentDate, slot, false)) return
        if (!binding.termsConditions.isChecked) {
            val message = getString(R.string.error_agree_terms_cond)
            toast(message)
            return
        }
        // The `slot!!` relies on isValidAppointment, which returns true only when slot is
        // non-null.
        viewModel.createPatientAndBookAppt(
            phone = phone,
            fullName = fullName,
            genderId = serverFormatGender,
            dob = dob,
            slot = slot!!,
            feePaid = isFeePaid
        )
    }

    private fun bookAppointment() {
        val phone = binding.etPatientPhone.text?.toString()?.trim() ?: ""
        val selectedPatientName = binding.etSelectPatient.text?.toString() ?: ""
        // The selected person is found by exact name. If two related persons share a name, the
        // first match's regId is used.
        val pid = relatedPersonsAdapter?.values?.find { it.name == selectedPatientName }?.regId
        val appointmentDate = binding.etDateOfAppointment.text?.toString() ?: ""
        val timeSlot = binding.etTimeOfAppointment.text?.toString() ?: ""
        val slot = timeSlotsAdapter?.values?.find { it.slotTiming == timeSlot }
        val isFeePaid = binding.feePaid.isChecked

        if (!isValidAppointment(phone, pid, appointmentDate, slot)) return
        viewModel.bookAppointment(
            phone,
            pid!!,
            selectedPatientName,
            slot!!,
            isFeePaid
        )
    }

    /**
     * Only the first failing check sets an error, in this order: phone, patient, date, then slot.
     * The method returns false after setting that one error, so the user sees one error at a time.
     */
    private fun isValidAppointment(
        phone: String,
        pid: Long?,
        dof: String,
        slot: FollowUpSlot?,
        pidRequired: Boolean = true
    ): Boolean {
        when {
            phone.isEmpty() -> binding.tilPatientPhone.error = getString(R.string.required)
            // isValidPhone runs only after the emptiness check, so an empty number gets the
            // required error rather than the invalid-number error.
            !phone.isValidPhone -> binding.tilPatientPhone.error =
                getString(R.string.invalid_phone_no)
            pidRequired && pid == null -> binding.tilSelectPatient.error =
                getString(R.string.required)
            dof.isEmpty() -> binding.tilDateOfAppointment.error = getString(R.string.required)
            slot == null -> binding.tilTimeOfAppointment.error = getString(R.string.required)
            else -> return true
        }
        return false
    }

    /**
     * Follows the same first-failure rule as isValidAppointment: phone, name, gender id, then date
     * of birth.
     */
    private fun isValidPatient(
        phone: String,
        fullName: String,
        gender: Int,
        dob: String
    ): Boolean {
        when {
            phone.isEmpty() -> binding.tilPatientPhone.error = getString(R.string.required)
            !phone.isValidPhone -> binding.tilPatientPhone.error =
                getString(R.string.invalid_phone_no)
            fullName.isEmpty() -> binding.tilPatientFullName.error = getString(R.string.required)
            gender < 1 -> binding.tilPatientGender.error = getString(R.string.required)
            dob.isEmpty() -> binding.tilPatientDob.error = getString(R.string.required)
            else -> return true
        }
        return false
    }

    private fun addAgeChangeListener() {
        // Only ages typed while the field has focus, and after the 500 ms debounce, reach setAge.
        // Text that onDOB writes while the field is unfocused is filtered out, so it isn't fed
        // back.
        binding.etPatientAge.textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .filter { it.isNotEmpty() }
            .filter { binding.etPatientAge.hasFocus() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { viewModel.setAge(it.toString()) }
            .also { disposable?.add(it) }
    }

    private fun onDOB(dob: Pair<String, String>?) {
        // A null pair clears both the date of birth and the age.
        if (dob == null) {
            binding.etPatientDob.setText("")
            binding.etPatientAge.setText("")
        } else {
            val (formatDob, age) = dob
            binding.etPatientDob.setText(formatDob)
            // The age is written only when its field lacks focus, so it doesn't overwrite what the
            // user is typing.
            binding.etPatientAge.setTextIfNoFocus(age)
        }
    }
}
