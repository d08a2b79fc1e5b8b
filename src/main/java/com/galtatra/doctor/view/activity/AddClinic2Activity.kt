/*
 * Runs one screen that either creates a clinic or hospital timing or edits an existing slot.
 * onCreate picks the mode by whether a "clinic" parcel is in the intent. Spinners, radio groups,
 * the fee field and the city search push each choice into ModifyClinicViewModel. LiveData
 * observers send back hour lists, city and clinic lists, the allocated slot and network states,
 * and these refill the widgets. init must run before either mode's setup because it builds the
 * adapters that later selections index into. The submit button checks the fee and the follow-up
 * rules locally, then calls addClinic or editShiftSlot, and a Success state finishes the activity.
 */
package com.galtatra.doctor.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import com.galtatra.doctor.R
import com.galtatra.doctor.model.ClinicLocation
import com.galtatra.doctor.model.HomeClinicStatus
import com.galtatra.doctor.model.Slots.Slot
import com.galtatra.doctor.model.TopCity
import com.galtatra.doctor.model.clinics.ClinicHospitalUi
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.Event
import com.galtatra.doctor.util.extensions.finishSuccess
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.commons.NoFilterArrayAdapter
import com.galtatra.doctor.view.commons.SpinnerAdapter
import com.galtatra.doctor.view.fragment.ClinicWeekOffDialog
import com.galtatra.doctor.viewModel.ClinicType
import com.galtatra.doctor.viewModel.ModifyClinicViewModel
import com.jakewharton.rxbinding3.widget.textChanges

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import kotlinx.android.synthetic.main.activity_add_clinic.*

import java.util.concurrent.TimeUnit

class AddClinic2Activity : BaseActivity() {

    /**
     * Scoped to this activity through viewModels(), so its LiveData outlive configuration changes
     * while the observers below are registered again on each onCreate.
     */
    private val viewModel: ModifyClinicViewModel by viewModels()

    /**
     * Holds the city search subscription; it is created on first use and disposed in onDestroy.
     */
    private val disposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Empty in add mode. In edit mode it holds the intent's slot_id as text and is sent with every
     * start hour selection.
     */
    private var mSlotId: String = ""

    /**
     * Starts empty. onSearchCities replaces its contents and clearCity empties it.
     */
    private val citiesAdapter: NoFilterArrayAdapter<TopCity> by lazy {
        NoFilterArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, mutableListOf())
    }

    /**
     * Spinner positions map straight back into this list, and onAllocatedSlotDetails matches slot
     * lengths against the digits of these labels.
     */
    private val slots: List<String> by lazy {
        resources.getStringArray(R.array.slot_duration_list).toList()
    }

    /**
     * Shared by the start and end minute spinners, so one index picks the same minute label in
     * both.
     */
    private val mins: List<String> by lazy {
        resources.getStringArray(R.array.clinic_minutes).toList()
    }

    /**
     * Other code selects positions 1, 2 and 3 of this list by index, so the order of the resource
     * entries matters.
     */
    private val paymentMode: List<String> by lazy {
        resources.getStringArray(R.array.paymentMode).toList()
    }

    /**
     * One observer shared by five selection LiveData; any change to slot length or start or end
     * time fills the max appointments field again.
     */
    private val maxAppointmentsViewObserver = Observer<String?> {
        createMaxAppointmentsDayView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_clinic)
        // Runs first so the spinner adapters exist before edit mode starts selecting positions in
        // them.
        init()
        // A present "clinic" parcel means edit mode; without it the screen adds a new clinic or
        // hospital.
        val clinic: ClinicHospitalUi? = intent.getParcelableExtra("clinic")
        if (clinic != null) {
            initEditView(clinic)
        } else {
            initAddView()
        }
    }

    override fun onDestroy() {
        // Disposing stops the debounced search from calling the view model after the activity is
        // torn down.
        disposable.dispose()
        super.onDestroy()
    }

    private fun init() {
        toolbar_back.setOnClickListener {
            onBackPressed()
        }
        // createPaymentMode runs after createSlotsView, so its listener is the one left on
        // spinSlotDuration.
        createSlotsView()
        createStartMinsView()
        createEndMinView()
        createPaymentMode()
        createFollowUpView()
        addStateObservers()

        // Any emitted week-off list is shown as day names; a null list is shown as empty.
        viewModel.weekOffState.observe(this) {
            onWeekOffDaysSelected(it ?: emptyList())
        }

        // Opens the week-off picker. The label text is only updated by the weekOffState observer
        // above.
        tvWeekofdays.setOnClickListener {
            ClinicWeekOffDialog().apply {
                show(supportFragmentManager, tag)
            }
        }

        // Only the two known ids update the reschedule flag; a cleared group sends nothing.
        rg_yes_no.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbNo -> {
                    viewModel.setRescheduleAppointment(false)
                }
                R.id.rbYes -> {
                    viewModel.setRescheduleAppointment(true)
                }
            }
        }
    }

    private fun initAddView() {
        //Toolbar Title
        initCommonLabels()

        // Switching delivery mode sets the clinic type, and the clinicType observer registered at
        // the end of this method then toggles the cards and the payment spinner.
        radio_group.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radio_btn_teleclinic -> {
                    viewModel.setClinicType(ClinicType.TELE_CLINIC)
                }
                R.id.radio_btn_other -> {
                    viewModel.setClinicType(ClinicType.NORMAL)
                }
            }
            // Restores the clinic wording, which the hospital branch of rgClinic may have
            // replaced.
            initCommonLabels()
        }

        // Switching between clinic and hospital wipes the city text and the clinic list, which
        // belong to the previous choice, and sets isClinic for later view model calls.
        rgClinic.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbClinic -> {
                    initCommonLabels()
                    tv_name.text = getString(R.string.clinics)
                    clearCity()
                    viewModel.isClinic = true
                }
                R.id.rbHospital -> {
                    toolbar_common_title.text = getString(R.string.add_hospital)
                    tv_can_reschedule_app.text = String.format(
                        getString(R.string.can_clinic_reschedule_appointments),
                        "Hospital"
                    )
                    tv_term_cond.text =
                        String.format(getString(R.string.add_clinic_term_cond), "hospital")
                    tv_name.text = getString(R.string.hospitals_c)
                    clearCity()
                    viewModel.isClinic = false
                }
            }
        }

        // Each keystroke decides again whether the payment mode spinner can be changed; see
        // onFeeChanged.
        this.consultationfee.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onFeeChanged(s?.toString())
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        })

        // Set after the watcher is attached, so onFeeChanged runs at once: a 0.0 fee disables the
        // payment spinner and selects position 2.
        this.consultationfee.setText("0.0")

        add_clinic.setOnClickListener {
            // Blank or unparseable input counts as 0.0, which passes as a free consultation.
            val fees = this.consultationfee.text?.toString()?.toDoubleOrNull() ?: 0.0
            val selectedItem: String = spinpaymentMode.selectedItem as String

            // Rejects fees strictly between 0 and 1 and any negative value: 0.5 or -3 shows the
            // toast, while 0.0 and 1.0 pass.
            if (fees != 0.0 && fees < 1) {
                Toast.makeText(applicationContext, R.string.invalid_pricing, Toast.LENGTH_SHORT)
                    .show()
            } else {
                // The three follow-up values are sent only when the switch is on. Each one becomes
                // null if its spinner text is not a whole number.
                val validityDays: Int? = if (switch_follow_up.isChecked) {
                    sp_validity_days.selectedItem?.toString()?.toIntOrNull()
                } else {
                    null
                }

                val occurrenceValidity: Int? = if (switch_follow_up.isChecked) {
                    sp_occurrence_validity.selectedItem?.toString()?.toIntOrNull()
                } else {
                    null
                }
                val defaultFollowUpDate: Int? = if (switch_follow_up.isChecked) {
                    sp_default_follow_up_date.selectedItem?.toString()?.toIntOrNull()
                } else {
                    null
                }

                // The fee is sent as a Double string, so an input of 250 goes out as "250.0".
                if (validateFollowUp(validityDays, occurrenceValidity, defaultFollowUpDate)) {
                    viewModel.addClinic(
                        et_max_appointments.text?.toString(),
                        fees.toString(),
                        selectedItem,
                        radio_btn_teleclinic.isChecked,
                        validityDays,
                        occurrenceValidity,
                        defaultFollowUpDate,
                        rbHospital.isChecked
                    )
                }
            }
        }

        // Picking a suggestion stores that TopCity by adapter position; typing alone never sets a
        // city.
        et_search_city.setAdapter(citiesAdapter)
        et_search_city.setOnItemClickListener { parent, view, position, id ->
            citiesAdapter.getItem(position)?.let {
                viewModel.setSelectedCity(it)
            }
        }

        // Unchecking also moves the delivery radio back to the other option. That radio's listener
        // sets NORMAL, and the explicit call below sets it again.
        cb_home_clinic_timing_setup.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                viewModel.setClinicType(ClinicType.HOME_CLINIC)
            } else {
                radio_group.check(radio_btn_other.id)
                viewModel.setClinicType(ClinicType.NORMAL)
            }

            initCommonLabels()
        }

        // The observers and the search stream are registered before the home clinic status
        // request, whose answer decides whether the home clinic card shows.
        addCitiesObserver()
        addClinicsObserver()
        addClinicAddedStateObserver()
        addTextChangeListener()
        viewModel.getHomeClinicStatus()

        viewModel.homeClinicStatus.observe(this) {
            onHomeClinicStatus(it)
        }

        viewModel.clinicType.observe(this) {
            onChangeClinicType(it)
        }
    }

    /**
     * Default clinic wording. The hospital paths format the same string resources with "Hospital"
     * and "hospital".
     */
    private fun initCommonLabels() {
        toolbar_common_title.text = getString(R.string.add_clinic)
        tv_can_reschedule_app.text = String.format(
            getString(R.string.can_clinic_reschedule_appointments), "Clinic"
        )
        tv_term_cond.text =
            String.format(getString(R.string.add_clinic_term_cond), "clinic")
    }

    /**
     * Also drops the clinic spinner's adapter, so no entry from the previous search stays
     * selectable until clinicsState sends a new list.
     */
    private fun clearCity() {
        et_search_city.text.clear()
        citiesAdapter.clear()
        citiesAdapter.notifyDataSetChanged()
        spinClinic.adapter = null
    }

    /**
     * Tele clinics lock payment at position 1. onFeeChanged is run again, so a zero fee still
     * forces position 2 instead.
     */
    private fun teleClinicSelected() {
        cv_clinic_setup.visibility = View.GONE
        spinpaymentMode.isEnabled = false
        spinpaymentMode.setSelection(1)
        onFeeChanged(consultationfee.text?.toString())
    }

    /**
     * Checking rbClinic fires rgClinic's listener, which restores the clinic labels and clears the
     * city.
     */
    private fun normalClinicSelected() {
        cv_clinic_type.visibility = View.VISIBLE
        cv_clinic_setup.visibility = View.VISIBLE
        spinpaymentMode.isEnabled = true
        rbClinic.isChecked = true
    }

    /**
     * Home clinics hide both setup cards and start with no week-off days.
     */
    private fun onCheckHomeClinic() {
        cv_clinic_type.visibility = View.GONE
        cv_clinic_setup.visibility = View.GONE
        spinpaymentMode.isEnabled = true
        viewModel.setWeekOffDays(listOf())
    }

    private fun initEditView(clinicResult: ClinicHospitalUi) {
        toolbar_common_title.text = clinicResult.name
        cv_clinic_setup.visibility = View.GONE
        cv_clinic_type.visibility = View.GONE

        // Read again from the intent. onCreate calls this only when the extra exists, so the
        // requirement holds.
        val clinic: ClinicHospitalUi =
            requireNotNull(intent.getParcelableExtra<ClinicHospitalUi>("clinic")) { "clinic missing" }
        val clinicLocation = ClinicLocation(clinic.id)
        // A missing slot_id falls back to 0, which is then used for the selection, for
        // setClinicSlotId and for mSlotId.
        val slotId = intent.getLongExtra("slot_id", 0L)
        val isHospital: Boolean = intent.getBooleanExtra("hospital", false)

        viewModel.setSelectedClinic(clinicLocation, slotId)
        viewModel.setClinicSlotId(slotId)

        // The hospital extra chooses the label wording here and is also passed to editShiftSlot on
        // submit.
        if (isHospital) {
            tv_can_reschedule_app.text = String.format(
                getString(R.string.can_clinic_reschedule_appointments), "Hospital"
            )
            tv_term_cond.text =
                String.format(getString(R.string.add_clinic_term_cond), "hospital")
        } else {
            tv_can_reschedule_app.text = String.format(
                getString(R.string.can_clinic_reschedule_appointments), "Clinic"
            )
            tv_term_cond.text =
                String.format(getString(R.string.add_clinic_term_cond), "clinic")
        }

        mSlotId = slotId.toString()

        viewModel.rescheduleAppointment.observe(this) { isReschedule(it) }

        this.consultationfee.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onFeeChanged(s?.toString())
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        // Uses the same fee and follow-up checks as add mode, but reads the payment item with a
        // safe cast, so an empty spinner sends null.
        add_clinic.setOnClickListener {
            val fees = this.consultationfee.text?.toString()?.toDoubleOrNull() ?: 0.0
            val selectedItem: String? = spinpaymentMode.selectedItem as? String

            if (fees != 0.0 && fees < 1) {
                Toast.makeText(applicationContext, R.string.invalid_pricing, Toast.LENGTH_SHORT)
                    .show()
            } else {
                val validityDays: Int? = if (switch_follow_up.isChecked) {
                    sp_validity_days.selectedItem?.toString()?.toIntOrNull()
                } else {
                    null
                }

                val occurrenceValidity: Int? = if (switch_follow_up.isChecked) {
                    sp_occurrence_validity.selectedItem?.toString()?.toIntOrNull()
                } else {
                    null
                }
                val defaultFollowUpDate: Int? = if (switch_follow_up.isChecked) {
                    sp_default_follow_up_date.selectedItem?.toString()?.toIntOrNull()
                } else {
                    null
                }

                if (validateFollowUp(validityDays, occurrenceValidity, defaultFollowUpDate)) {
                    viewModel.editShiftSlot(
                        endDurDaysStr = et_max_appointments.text?.toString(),
                        payableAmount = fees.toString(),
                        payableMode = selectedItem,
                        validityDays = validityDays,
                        occurrenceValidity = occurrenceValidity,
                        defaultDay = defaultFollowUpDate,
                        isHospital = isHospital
                    )
                }
            }
        }

        addClinicEditStateObserver()

        // Slot details arrive later and preselect duration, minutes, payment mode, fee and
        // follow-up settings.
        viewModel.allocatedSlot.observe(this) { it?.let { onAllocatedSlotDetails(it) } }

        // The answer decides whether payment mode stays editable; an Error state leaves the screen
        // through onIsTeleClinic.
        viewModel.isTeleClinic(clinic.id)

        viewModel.isTeleClinic.observe(this) {
            onIsTeleClinic(it)
        }
    }

    /**
     * A null flag is treated as no, so rbNo gets checked.
     */
    private fun isReschedule(b: Boolean?) {
        b?.let { isReschedule ->
            if (isReschedule) {
                rbYes.isChecked = true
            } else if (!isReschedule) {
                rbNo.isChecked = true
            }
        } ?: run {
            rbNo.isChecked = true
        }
    }

    /**
     * Each selection passes the label text, not the index, to the view model.
     */
    private fun createSlotsView() {
        spinSlotDuration.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            slots
        )
        spinSlotDuration.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // nothing
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                viewModel.setSelectedSlot(slots[position])
            }
        }

    }

    /**
     * Rebuilt, adapter and listener both, every time startHourState emits. mSlotId goes along with
     * each choice and is empty in add mode.
     */
    private fun createStartHourView(hours: List<String>) {
        spinStartHr.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            hours
        )
        spinStartHr.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                viewModel.setSelectedStartHour(hours[position], mSlotId)
            }
        }
    }

    private fun createStartMinsView() {
        spinStartMin.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            mins
        )
        spinStartMin.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                viewModel.setSelectedStartMin(mins[position])
            }
        }
    }

    /**
     * Rebuilt each time endHoursState emits a new hour list.
     */
    private fun createEndHourView(hours: List<String>) {
        spinEndHr.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            hours
        )
        spinEndHr.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                viewModel.setSelectedEndHour(hours[position])
            }
        }
    }

    private fun createEndMinView() {
        spinEndMin.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            mins
        )
        spinEndMin.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                viewModel.setSelectedEndMin(mins[position])
            }
        }
    }

    /**
     * A null list leaves the current suggestions alone. Any list, even an empty one, replaces
     * them.
     */
    private fun onSearchCities(problems: List<TopCity>?) {
        problems?.let {
            citiesAdapter.clear()
            citiesAdapter.addAll(it)
            citiesAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Searches only after 300 ms without typing. Empty text, including the initial value the
     * binding emits, is dropped. debounce delivers off the main thread by default, so results move
     * back to it before the view model call.
     */
    private fun addTextChangeListener() {
        disposable.add(
            et_search_city.textChanges()
                .debounce(300, TimeUnit.MILLISECONDS)
                .map { it.toString() }
                .filter { it.isNotEmpty() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewModel.searchCity(it)
                }
        )
    }

    /**
     * Unnamed clinics are removed before the labels are built, so spinner position i maps to
     * element i of the filtered list. Example: [A, unnamed, B] becomes [A, B], and picking
     * position 1 selects B.
     */
    private fun createClinicsView(clinics: List<ClinicLocation>?) {
        clinics?.filter { it.name != null }?.let {
            spinClinic.adapter = ArrayAdapter(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                it.mapNotNull {
                    it.name
                }
            )
            spinClinic.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    viewModel.setSelectedClinic(it[position])
                }
            }
        }
    }

    /**
     * Leaves the field unchanged when the view model has no figure, so a value the user typed
     * stays.
     */
    private fun createMaxAppointmentsDayView() {
        viewModel.getMaxAppointmentsDay()?.let {
            et_max_appointments.setText(it.toString())
        }
    }

    private fun createPaymentMode() {
        spinpaymentMode.adapter = SpinnerAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item, paymentMode
        )
        // Replaces the listener createSlotsView set on spinSlotDuration; this one maps positions
        // into slots the same way.
        spinSlotDuration.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // nothing
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                viewModel.setSelectedSlot(slots[position])
            }
        }
    }

    /**
     * Every network observer calls hideProgress first, so only a Loading state leaves the submit
     * button hidden behind the progress bar.
     */
    override fun showProgress() {
        add_clinic.visibility = View.GONE
        progress_bar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        add_clinic.visibility = View.VISIBLE
        progress_bar.visibility = View.GONE
    }

    /**
     * The hour spinners are rebuilt from the view model's lists. An error shows a toast and brings
     * the submit button back.
     */
    private fun addStateObservers() {
        viewModel.startHourState.observe(this) {
            createStartHourView(it)
        }
        viewModel.endHoursState.observe(this) {
            createEndHourView(it)
        }
        viewModel.errorState.observe(this) {
            toast(it)
            hideProgress()
        }
        viewModel.selectedSlotState.observe(this, maxAppointmentsViewObserver)
        viewModel.selectedStartHourState.observe(this, maxAppointmentsViewObserver)
        viewModel.selectedStartMinState.observe(this, maxAppointmentsViewObserver)
        viewModel.selectedEndHourState.observe(this, maxAppointmentsViewObserver)
        viewModel.selectedEndMinState.observe(this, maxAppointmentsViewObserver)
    }

    private fun addCitiesObserver() {
        viewModel.citiesState.observe(this) {
            onSearchCities(it)
        }
    }

    private fun addClinicsObserver() {
        viewModel.clinicsState.observe(this) {
            createClinicsView(it)
        }
    }

    /**
     * Success shows the server message, or a default, and closes the screen with a success result.
     * Error goes to onError.
     */
    private fun addClinicAddedStateObserver() {
        viewModel.addClinicState.observe(this) {
            hideProgress()
            when (it) {
                is NetworkState.Loading -> showProgress()
                is NetworkState.Success -> {
                    toast(it.data ?: "Added successfully")
                    finishSuccess()
                }
                is NetworkState.Error -> onError(it)
                else -> {
                    // nothing
                }
            }
        }
    }

    /**
     * Same flow as the add observer, with an edit-specific default message.
     */
    private fun addClinicEditStateObserver() {
        viewModel.editClinicState.observe(this) {
            hideProgress()
            when (it) {
                is NetworkState.Loading -> showProgress()
                is NetworkState.Success -> {
                    toast(it.data ?: "Timing  updated successfully")
                    finishSuccess()
                }
                is NetworkState.Error -> onError(it)
                else -> {
                    // nothing
                }
            }
        }
    }

    /**
     * Matches duration by digits only. A label like "15 min" reduces to "15" and is compared with
     * durationMinutes formatted with "%02d", so a 5-minute slot needs a label that reduces to
     * "05".
     */
    private fun onAllocatedSlotDetails(slot: Slot) {
        val index =
            slots.indexOfFirst {
                it.replace(Regex("\\D"), "") ==
                        slot.durationMinutes?.format("%02d")
            }
        if (index > -1) {
            spinSlotDuration.setSelection(index)
        }

        // Only minutes are preselected, taken from the text after the first colon: "09:30" gives
        // "30". The hour spinners are not touched here.
        val startTime = slot.startTiming.split(":")
        if (startTime.size > 1) {
            val startMinuteIndex = mins.indexOfFirst { it == startTime[1] }
            if (startMinuteIndex > -1) {
                spinStartMin.setSelection(startMinuteIndex)
            }
        }

        val endTime = slot.endTiming.split(":")
        if (endTime.size > 1) {
            val endMinuteIndex = mins.indexOfFirst { it == endTime[1] }
            if (endMinuteIndex > -1) {
                spinEndMin.setSelection(endMinuteIndex)
            }
        }

        // Payment position: online and offline both give 3, online only gives 1, offline only
        // gives 2, and neither gives 0.
        var index1 = when {
            (slot.isOfflineAvailable == true
                    && slot.isOnlineAvailable == true) -> 3
            slot.isOnlineAvailable == true -> 1
            slot.isOfflineAvailable == true -> 2
            else -> 0
        }

        spinpaymentMode.setSelection(index1)
        // Setting the fee fires onFeeChanged, which can override the selection just made; for
        // example, a zero or missing fee moves payment to position 2.
        consultationfee.setText(slot.doctorFee ?: "0.0")
        // Zero or negative follow-up values count as absent.
        val validityDays = slot.validityDays?.takeIf { it > 0 }?.toString()
        val occurrenceValidity = slot.occurrenceValidity?.takeIf { it > 0 }?.toString()
        val defaultFollowUpDate = slot.defaultDay?.takeIf { it > 0 }?.toString()
        updateFollowUpView(validityDays, occurrenceValidity, defaultFollowUpDate)
    }

    /**
     * Indices start at Sunday: [0, 6] renders as "Sun, Sat".
     */
    private fun onWeekOffDaysSelected(weekOffDays: List<Int>) {
        tvWeekofdays.text = weekOffDays.joinToString(", ") {
            dayMapper(it)
        }
    }

    // 0-based day index, starting with Sunday
    private fun dayMapper(index: Int): String {
        // Throws IllegalStateException for any index outside 0..6.
        return when (index) {
            0 -> "Sun"
            1 -> "Mon"
            2 -> "Tue"
            3 -> "Wed"
            4 -> "Thu"
            5 -> "Fri"
            6 -> "Sat"
            else -> error("Unexpected value $index")
        }
    }

    /**
     * Only a non-null consume() result is handled. An Error state leaves the screen through
     * onBackPressed.
     */
    private fun onIsTeleClinic(state: Event<NetworkState<Boolean>>?) {
        state?.consume()?.let {
            hideProgress()
            when (it) {
                is NetworkState.Loading -> showProgress()
                is NetworkState.Success -> {
                    handlePayableView(it.data)
                }
                is NetworkState.Error -> {
                    onBackPressed()
                }
                else -> {
                    // nothing
                }
            }
        }
    }

    /**
     * A null answer is treated as not a tele clinic and leaves payment editable.
     */
    private fun handlePayableView(isTeleClinic: Boolean?) {
        if (isTeleClinic == true) {
            spinpaymentMode.isEnabled = false
            spinpaymentMode.setSelection(1)
        } else {
            spinpaymentMode.isEnabled = true
        }
    }

    /**
     * The switch alone shows or hides the follow-up rows. The spinners keep their choices while
     * hidden, but submit ignores them when the switch is off.
     */
    private fun createFollowUpView() {
        switch_follow_up.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                showFollowUpView()
            } else {
                hideFollowUpView()
            }
        }

        sp_validity_days.adapter = ArrayAdapter(
            this@AddClinic2Activity,
            android.R.layout.simple_spinner_dropdown_item,
            resources.getStringArray(R.array.validity_in_days)
        )

        sp_occurrence_validity.adapter = ArrayAdapter(
            this@AddClinic2Activity,
            android.R.layout.simple_spinner_dropdown_item,
            resources.getStringArray(R.array.occurrence_validity)
        )

        sp_default_follow_up_date.adapter = ArrayAdapter(
            this@AddClinic2Activity,
            android.R.layout.simple_spinner_dropdown_item,
            resources.getStringArray(R.array.default_follow_up_date)
        )
    }

    private fun updateFollowUpView(
        validityDays: String?,
        occurrenceValidity: String?,
        defaultDay: String?
    ) {
        // The switch turns on if validity days or occurrence validity is present; a default day
        // alone leaves it off. Setting isChecked fires the switch listener, which shows or hides
        // the rows.
        if (validityDays.isNullOrEmpty() && occurrenceValidity.isNullOrEmpty()) {
            switch_follow_up.isChecked = false
        } else {
            switch_follow_up.isChecked = true
            val validityDaysList = resources.getStringArray(R.array.validity_in_days)
            val occurrenceValidityList = resources.getStringArray(R.array.occurrence_validity)
            val defaultDateList = resources.getStringArray(R.array.default_follow_up_date)

            // A value is selected only when it appears word for word in the resource array: "7"
            // needs an entry "7". Otherwise the spinner keeps its current position.
            val validityDaysSpinAdapter = sp_validity_days.adapter as? ArrayAdapter<String>
            if (validityDaysSpinAdapter != null) {
                if (validityDaysList.contains(validityDays)) {
                    sp_validity_days.setSelection(validityDaysSpinAdapter.getPosition(validityDays))
                }
            }

            val occurrenceValidityAdapter = sp_occurrence_validity.adapter as? ArrayAdapter<String>
            if (occurrenceValidityAdapter != null) {
                if (occurrenceValidityList.contains(occurrenceValidity)) {
                    sp_occurrence_validity.setSelection(occurrenceValidityAdapter.getPosition(occurrenceValidity))
                }
            }

            val defaultDateAdapter = sp_default_follow_up_date.adapter as? ArrayAdapter<String>
            if (defaultDateAdapter != null) {
                if (defaultDateList.contains(defaultDay)) {
                    sp_default_follow_up_date.setSelection(defaultDateAdapter.getPosition(defaultDay))
                }
            }
        }
    }

    private fun showFollowUpView() {
        view_follow_up.visibility = View.VISIBLE
        tv_validity_days.visibility = View.VISIBLE
        rl_validity_days.visibility = View.VISIBLE
        tv_occurrence_validity.visibility = View.VISIBLE
        rl_occurrence_validity.visibility = View.VISIBLE
        tv_default_follow_up_date.visibility = View.VISIBLE
        rl_default_follow_up_date.visibility = View.VISIBLE
    }

    private fun hideFollowUpView() {
        view_follow_up.visibility = View.GONE
        tv_validity_days.visibility = View.GONE
        rl_validity_days.visibility = View.GONE
        tv_occurrence_validity.visibility = View.GONE
        rl_occurrence_validity.visibility = View.GONE
        tv_default_follow_up_date.visibility = View.GONE
        rl_default_follow_up_date.visibility = View.GONE
    }

    /**
     * Shows the form first; only Loading hides it behind the progress view. Any non-Success state,
     * including null, is handled as home clinic disabled.
     */
    private fun onHomeClinicStatus(state: NetworkState<HomeClinicStatus?>?) {
        progress_bar_root.visibility = View.GONE
        scroll_view.visibility = View.VISIBLE
        when (state) {
            is NetworkState.Loading -> {
                progress_bar_root.visibility = View.VISIBLE
                scroll_view.visibility = View.GONE
            }
            is NetworkState.Success -> setHomeClinicView(state.data)
            else -> setHomeClinicView(null)
        }
    }

    /**
     * Unchecking when disabled fires the checkbox listener, which resets the type to NORMAL if the
     * box had been checked.
     */
    private fun setHomeClinicView(data: HomeClinicStatus?) {
        val homeClinicEnabled = data?.homeClinicEnabled == true
        cv_home_clinic_timing_setup.isVisible = homeClinicEnabled
        if (!homeClinicEnabled) {
            cb_home_clinic_timing_setup.isChecked = false
        }
    }

    /**
     * Any other type leaves the layout unchanged.
     */
    private fun onChangeClinicType(type: ClinicType) {
        when(type) {
            ClinicType.TELE_CLINIC -> teleClinicSelected()
            ClinicType.NORMAL -> normalClinicSelected()
            ClinicType.HOME_CLINIC -> onCheckHomeClinic()
            else -> {
                // nothing
            }
        }
    }

    /**
     * Checks run only when all three values are present, and only the first failure is shown.
     * Validity must be at least the occurrence value and at least the default day: (7, 10, 3)
     * fails the first check, and (15, 3, 20) fails the second.
     */
    private fun validateFollowUp(
        validityDays: Int?,
        occurrenceValidity: Int?,
        defaultFollowUpDate: Int?
    ): Boolean {
        var isValid = true

        if (validityDays != null && occurrenceValidity != null && defaultFollowUpDate != null) {
            if (validityDays < occurrenceValidity) {
                isValid = false
                toast(getString(R.string.validity_less_than_occurrence), Toast.LENGTH_LONG)
            } else if (validityDays < defaultFollowUpDate) {
                isValid = false
                toast(getString(R.string.validity_less_than_default_date), Toast.LENGTH_LONG)
            }
        }

        return isValid
    }

    /**
     * The fee is checked first. An empty, unparseable, zero or negative fee locks payment at
     * position 2, even for tele clinics. A positive fee on a tele clinic locks position 1, and
     * otherwise the user chooses. Example: typing 0 then 300 on a normal clinic disables the
     * spinner, then enables it again with position 2 still selected.
     */
    private fun onFeeChanged(s: String?) {
        val clinicType = viewModel.clinicType.value

        when {
            (s?.toDoubleOrNull() ?: 0.0) <= 0.0 -> {
                spinpaymentMode.isEnabled = false
                spinpaymentMode.setSelection(2)
            }
            clinicType == ClinicType.TELE_CLINIC -> {
                spinpaymentMode.isEnabled = false
                spinpaymentMode.setSelection(1)
            }
            else -> {
                spinpaymentMode.isEnabled = true
            }
        }
    }
}
