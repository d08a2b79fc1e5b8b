/*
 * Builds a prescription on screen: the doctor picks a dosage form, searches medicines by typing,
 * and taps a result to open a dosage dialog, with chosen dosages shown as removable chips. An
 * optional follow-up date and slot can also be chosen, and the submit button saves everything
 * through the view model. The view model comes from the host activity's ViewModelStore, so any
 * other component asking that store for the same class gets this same instance and state. The
 * factory is injected in onAttach, views are wired in onViewCreated, and LiveData observers are
 * attached in onActivityCreated. Nearly every UI change flows from those observers.
 */
package com.galtatra.doctor.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.galtatra.doctor.R
import com.galtatra.doctor.model.Dosage
import com.galtatra.doctor.model.DosageForm
import com.galtatra.doctor.model.MedicineDosage
import com.galtatra.doctor.model.PatientDrugAllergy
import com.galtatra.doctor.model.Slots.FollowUpSlot
import com.galtatra.doctor.model.Slots.FollowUpSlotDetail
import com.galtatra.doctor.model.toDosage
import com.galtatra.doctor.model.ui.NewSuggestionUiModel
import com.galtatra.doctor.model.ui.PrescriptionUiModel
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.data
import com.galtatra.doctor.util.DateIterator
import com.galtatra.doctor.util.DateTime
import com.galtatra.doctor.util.EventObserver
import com.galtatra.doctor.util.createDatePicker
import com.galtatra.doctor.util.formatToCalendar
import com.galtatra.doctor.util.toLocalDayOfWeekOrNull
import com.galtatra.doctor.util.extensions.clearError
import com.galtatra.doctor.util.extensions.nextAvailableDate
import com.galtatra.doctor.util.extensions.toCalendar
import com.galtatra.doctor.util.extensions.toLocalDate
import com.galtatra.doctor.util.extensions.toast
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.commons.ChipGroupBottomSheet
import com.galtatra.doctor.view.commons.ChipItem
import com.galtatra.doctor.view.commons.NoFilterArrayAdapter
import com.galtatra.doctor.viewModel.AddPrescriptionsViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.widget.textChanges
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import dagger.android.support.AndroidSupportInjection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class AddMedicineFragment : Fragment() {

    /**
     * Only search results whose type equals one of these values open the dosage dialog in
     * showDosageDialog; clicks on any other type are ignored.
     */
    companion object {
        const val TYPE_MEDICINE = "type_medicine"
        const val TYPE_MEDICINE_BRAND = "type_medicine_brand"
    }

    /**
     * Holds the current medicine search results. The searchMedicineState observer replaces its
     * whole content on each update, so a dropdown click position also indexes into
     * searchMedicineState's list, which showDosageDialog relies on.
     */
    private lateinit var adapter: NoFilterArrayAdapter<PrescriptionUiModel>
    /**
     * Starts empty; onSuccess appends the fetched dosage forms each time medicineDosageState
     * delivers a Success with data.
     */
    private lateinit var dosageFormAdapter: NoFilterArrayAdapter<DosageForm>

    /**
     * Read lazily by factoryProducer, so it must be injected in onAttach before viewModel is first
     * touched.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    internal val viewModel: AddPrescriptionsViewModel by createViewModelLazy(
        viewModelClass = AddPrescriptionsViewModel::class,
        storeProducer = {
            requireActivity().viewModelStore
        },
        factoryProducer = { factory }
    )

    /**
     * Holds the debounced search subscription; cleared when the view is destroyed so a new view
     * can subscribe again, and disposed for good on detach.
     */
    private val disposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    override fun onAttach(context: Context) {
        // Injection runs before anything else so the factory is set before the viewModel delegate
        // can ask for it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        disposable.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        disposable.dispose()
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_medicine, container, false)
    }

    /**
     * In edit mode the saved prescription's medicines are pushed into the view model here; the
     * selectedMedicines observer attached later in onActivityCreated still gets the latest value
     * and renders the chips.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
        viewModel.fetchMedicineDosages()
        addTextChangeListener(view)
        if (viewModel.isEditPrescription) {
            updateMedicalDosage()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Every observer is bound to viewLifecycleOwner, so it is removed with the view and
        // attached again when a new view is created.
        viewModel.addNewMedicineState.observe(
            viewLifecycleOwner,
            this::newMedicineObserver
        )

        viewModel.patientDrugAllergies.observe(
            viewLifecycleOwner,
            this::onPatientDrugAllergies
        )

        viewModel.followUpSlotDetails.observe(
            viewLifecycleOwner,
            this::onFollowUpDetails
        )

        viewModel.followUpSlots.observe(viewLifecycleOwner, EventObserver {
            onFollowUpSlots(it)
        })

        viewModel.selectedFollowUpSlot.observe(
            viewLifecycleOwner,
            this::onFollowUpSlotSelected
        )

        addStateObserver()
    }

    private fun init(view: View) {
        view.findViewById<MaterialButton>(R.id.btn_submit_prescription).setOnClickListener {
            savePrescription()
        }

        // Turning the switch off hides the follow-up fields and also clears the typed date, the
        // slot chip and the slot held by the view model.
        requireView().findViewById<SwitchMaterial>(R.id.switch_follow_up).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                requireView().findViewById<Group>(R.id.follow_up_group).visibility = View.VISIBLE
            }
            else {
                requireView().findViewById<Group>(R.id.follow_up_group).visibility = View.GONE
                clearFollowUpDetails()
            }
        }

        dosageFormAdapter = NoFilterArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            ArrayList()
        )
        view.findViewById<AutoCompleteTextView>(R.id.et_dosage_form).setAdapter(dosageFormAdapter)

        // The position is the index in the adapter, which matches the index in
        // searchMedicineState's list.
        view.findViewById<AppCompatAutoCompleteTextView>(R.id.editText).setOnItemClickListener { parent, view, position, id ->
            showDosageDialog(position)
        }

        adapter = NoFilterArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            ArrayList()
        )
        view.findViewById<AppCompatAutoCompleteTextView>(R.id.editText).setAdapter(adapter)

        // These watchers remove a field's validation error as soon as the user edits that field.
        view.findViewById<AppCompatAutoCompleteTextView>(R.id.editText).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                view.findViewById<TextInputLayout>(R.id.til_select_med).clearError()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        view.findViewById<AutoCompleteTextView>(R.id.et_dosage_form).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                view.findViewById<TextInputLayout>(R.id.til_dosage_form).clearError()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        view.findViewById<TextInputEditText>(R.id.et_follow_up)?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                view.findViewById<TextInputLayout>(R.id.til_follow_up)?.clearError()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // The dialog's name and description go to viewModel.addNewMedicine, and the outcome comes
        // back through addNewMedicineState to newMedicineObserver.
        view.findViewById<MaterialButton>(R.id.btn_add_new).setOnClickListener {
            showAddNewSuggestionDialog(NewSuggestionUiModel(
                title = getString(R.string.add_new_medicine),
                nameTitle = getString(R.string.medicine_name),
                nameHint = getString(R.string.type_medicine_name),
                descriptionTitle = getString(R.string.medicine_description),
                descriptionHint = getString(R.string.description_hint),
                type = "medicine_suggestion"
            ))
        }

        // When follow-up is enabled, fetching slot details leads to onFollowUpDetails, which
        // decides whether the switch is shown; otherwise the follow-up views are hidden at once.
        if (viewModel.followUpEnabled)
            viewModel.getFollowUpSlotDetails()
        else
            hideFollowUpView()
    }

    private fun clearFollowUpDetails() {
        requireView().findViewById<TextInputEditText>(R.id.et_follow_up).setText("")
        requireView().findViewById<ChipGroup>(R.id.chip_group_slots).removeAllViews()
        viewModel.deleteFollowUpSlot()
    }

    private fun addStateObserver() {
        // A Success without data and any other state, such as Loading, change nothing here.
        viewModel.medicineDosageState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is NetworkState.Success -> state.data?.let { onSuccess(it) }
                is NetworkState.Error -> {
                    (activity as? BaseActivity)?.onError(state)
                }
                else -> {}
            }
        })

        viewModel.searchMedicineState.observe(viewLifecycleOwner, Observer {
            adapter.clear()
            adapter.addAll(it)
            adapter.notifyDataSetChanged()
        })

        viewModel.selectedMedicines.observe(viewLifecycleOwner, this::createChips)

        // hideProgress runs first for every state, so only Loading leaves the spinner showing. A
        // Success whose data is null just restores the button.
        viewModel.savePrescriptionState.observe(viewLifecycleOwner, Observer { networkState ->
            hideProgress()
            when (networkState) {
                is NetworkState.Loading -> showProgress()
                is NetworkState.Success -> {
                    networkState.data?.let {
                        onPrescriptionSaved()
                    }
                }
                is NetworkState.Error -> {
                    (activity as? BaseActivity)?.onError(networkState)
                }
            }
        })
    }

    private fun addTextChangeListener(view: View) {
        // Searches fire only after typing pauses for 500 ms and the text has at least two
        // characters. For example, "p" never searches, while "pa" searches after the pause.
        // Because debounce emits on RxJava's computation scheduler, the result is moved back to
        // the main thread before it reaches the view model.
        val disposableTemp = view.findViewById<AppCompatAutoCompleteTextView>(R.id.editText).textChanges()
            .debounce(500, TimeUnit.MILLISECONDS)
            .filter {
                it.length > 1
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.searchMedicines(it.toString())
            }
        disposable.add(disposableTemp)
    }

    /**
     * Appends the forms instead of replacing them, then selects a default form.
     */
    private fun onSuccess(medicineDosage: MedicineDosage) {
        dosageFormAdapter.addAll(medicineDosage.dosageForms)
        dosageFormAdapter.notifyDataSetChanged()
        setDefaults()
    }

    /**
     * Reads the form list from medicineDosageState again instead of the passed value. The first
     * form named "tablet" in any letter case is chosen; if there is none, the field is set to
     * empty. The text written is DosageForm.toString(), the same text showDosageDialog compares
     * against.
     */
    private fun setDefaults() {
        var dosageForm = ""
        viewModel.medicineDosageState.value?.data()?.let { result ->
            // find tablet dosage form by default
            dosageForm = result.dosageForms?.firstOrNull { "tablet".equals(it.name, true) }?.toString() ?: ""
        }
        view?.run {
            findViewById<AutoCompleteTextView>(R.id.et_dosage_form)?.run {
                setText(dosageForm)
            }
        }
    }

    /**
     * Rebuilds every chip from the list and clears the search field. The close icon only asks the
     * view model to delete the dosage; the chips change when selectedMedicines emits again.
     */
    private fun createChips(list: List<Dosage>) {
        view?.apply {
            findViewById<AppCompatAutoCompleteTextView>(R.id.editText).setText("")
            findViewById<ChipGroup>(R.id.chip_group_selected).removeAllViews()
            if (list.isEmpty()) {
                findViewById<ChipGroup>(R.id.chip_group_selected).visibility = View.GONE
                return
            }
            list.forEach { dosage ->
                val chip = Chip(findViewById<ChipGroup>(R.id.chip_group_selected).context)
                chip.text = dosage.medName
                chip.setCloseIconResource(R.drawable.ic_close_grey_24)
                chip.isCloseIconVisible = true
                chip.setOnCloseIconClickListener {
                    viewModel.deleteDosage(dosage)
                }
                chip.ellipsize = TextUtils.TruncateAt.END
                findViewById<ChipGroup>(R.id.chip_group_selected).addView(chip)
            }
            findViewById<ChipGroup>(R.id.chip_group_selected).visibility = View.VISIBLE
        }
    }

    /**
     * Runs whenever patientDrugAllergies emits and uses selectedMedicines as it is at that moment.
     * intersect relies on PatientDrugAllergy's equals, and the entries built here set only
     * medicineId and medicineName. For example, allergies to A and B with A and C selected show a
     * single chip, A.
     */
    private fun onPatientDrugAllergies(patientDrugAllergies: List<PatientDrugAllergy>?) {
        val patientAllergies = patientDrugAllergies ?: emptyList()

        val selectedMedicines = viewModel.selectedMedicines.value?.map { dosage ->
            PatientDrugAllergy(medicineId = dosage.medicinesId, medicineName = dosage.medName)
        } ?: emptyList()

        val drugAllergies = patientAllergies.intersect(selectedMedicines)

        val drugAllergyList = drugAllergies.map { it.medicineName }

        if (drugAllergyList.isEmpty()) {
            view?.findViewById<Group>(R.id.group_drug_allergies)?.visibility = View.GONE
            return
        }

        // Some selected medicines are in the patient's allergies list
        view?.findViewById<Group>(R.id.group_drug_allergies)?.visibility = View.VISIBLE

        createDrugAllergyCG(drugAllergyList)
    }

    /**
     * Clears the group first, then adds one plain chip, with no close icon, for each allergic
     * medicine name.
     */
    private fun createDrugAllergyCG(list: List<String>) {
        view?.findViewById<ChipGroup>(R.id.chip_group_drug_allergies)?.removeAllViews()
        list.forEach {
            val chip = Chip(
                view?.findViewById<ChipGroup>(R.id.chip_group_drug_allergies)?.context
            )
            chip.text = it
            chip.ellipsize = TextUtils.TruncateAt.END

            view?.findViewById<ChipGroup>(R.id.chip_group_drug_allergies)?.addView(chip)
        }
    }

    /**
     * Clearing the search text first emits an empty string, which the length filter in
     * addTextChangeListener drops, so no search is sent. The dosage form must exactly match one
     * fetched form's toString(); typed text that matches no form sets an error and no dialog
     * opens.
     */
    private fun showDosageDialog(pos: Int) {
        view?.findViewById<AppCompatAutoCompleteTextView>(R.id.editText)?.setText("")
        val dosageForm = viewModel.medicineDosageState.value?.data()?.dosageForms?.find { d ->
            d.toString() == view?.findViewById<AutoCompleteTextView>(R.id.et_dosage_form)?.text?.toString()
        }

        if (dosageForm == null) {
            view?.findViewById<TextInputLayout>(R.id.til_dosage_form)?.error = getString(R.string.dosage_form_error)
            return
        }

        // getOrNull keeps a stale or out-of-range position from throwing; the dialog gets the
        // chosen result, the matched form and the whole MedicineDosage.
        viewModel.searchMedicineState.value?.getOrNull(pos)?.let { prescriptionItem ->
            if (prescriptionItem.type != TYPE_MEDICINE && prescriptionItem.type != TYPE_MEDICINE_BRAND)
                return

            viewModel.medicineDosageState.value?.data()?.let {
                val dialogFragment = MedicalDosageFragment(prescriptionItem, dosageForm, it)
                dialogFragment.show(childFragmentManager, "MedicalDosageFragment")
            }
        }
    }

    /**
     * An empty selection is sent as null instead of an empty list; the description is null when
     * there is no view or text.
     */
    private fun savePrescription() {
        val selectedMedicines = viewModel.selectedMedicines.value?.let {
            if (it.isEmpty())
                null
            else
                it
        }

        val descriptionNote = view?.findViewById<TextInputEditText>(R.id.et_description)?.text?.toString()

        val followUpRequired = requireView().findViewById<SwitchMaterial>(R.id.switch_follow_up).isChecked
        viewModel.savePrescription(selectedMedicines, descriptionNote, followUpRequired)
    }

    /**
     * This runs only when the host is a BaseActivity. It shows a toast that depends on whether the
     * prescription was edited or new, broadcasts the dashboard refresh action locally, sets
     * RESULT_OK and finishes the activity.
     */
    private fun onPrescriptionSaved() {
        (activity as? BaseActivity)?.let { activity ->
            if (viewModel.isEditPrescription)
                activity.toast(getString(R.string.prescription_updated))
            else
                activity.toast(getString(R.string.prescription_saved))

            // Notify dashboard to refresh
            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("com.galtatra.doctor.action.refresh.dashboard"))

            // Report success to the calling activity
            activity.setResult(Activity.RESULT_OK, Intent())

            activity.finish()
        }
    }

    private fun showProgress() {
        view?.findViewById<MaterialButton>(R.id.btn_submit_prescription)?.visibility = View.GONE
        view?.findViewById<View>(R.id.progress_bar)?.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        view?.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
        view?.findViewById<MaterialButton>(R.id.btn_submit_prescription)?.visibility = View.VISIBLE
    }

    private fun showAddNewSuggestionDialog(suggestion: NewSuggestionUiModel) {
        AddNewSuggestionDialog.newInstance(suggestion = suggestion) { medName, medDesc ->
            viewModel.addNewMedicine(medName, medDesc)
        }.show(childFragmentManager, "AddNewSuggestionDialog")
    }

    /**
     * Uses the same pattern as saving: restore first, then show the progress only for Loading, so
     * the add button comes back on Success or Error.
     */
    private fun newMedicineObserver(networkState: NetworkState<String?>) {
        hideNewMedProgress()
        when (networkState) {
            is NetworkState.Loading -> showNewMedProgress()
            is NetworkState.Success -> {
                (activity as? BaseActivity)?.apply {
                    toast(getString(R.string.saved_success))
                }
            }
            is NetworkState.Error -> {
                (activity as? BaseActivity)?.onError(networkState)
            }
        }
    }

    private fun showNewMedProgress() {
        view?.findViewById<MaterialButton>(R.id.btn_add_new)?.visibility = View.INVISIBLE
        view?.findViewById<View>(R.id.progress_bar_add_med)?.visibility = View.VISIBLE
    }

    private fun hideNewMedProgress() {
        view?.findViewById<View>(R.id.progress_bar_add_med)?.visibility = View.GONE
        view?.findViewById<MaterialButton>(R.id.btn_add_new)?.visibility = View.VISIBLE
    }

    /**
     * The date field's click listener is set only here, so the picker can open only once details
     * that offer a follow-up have arrived.
     */
    private fun onFollowUpDetails(slotDetails: FollowUpSlotDetail?) {
        // Hide follow up when the slot details offer no follow up option
        if (slotDetails == null || !slotDetails.hasFollowUpOption()) {
            hideFollowUpView()
        }
        else {
            view?.findViewById<SwitchMaterial>(R.id.switch_follow_up)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.follow_up)?.visibility = View.VISIBLE
            // show calendar view to select follow up date
            view?.findViewById<TextInputEditText>(R.id.et_follow_up)?.setOnClickListener {
                showDatePicker(slotDetails)
            }
        }
    }

    private fun hideFollowUpView() {
        view?.findViewById<SwitchMaterial>(R.id.switch_follow_up)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.follow_up)?.visibility = View.GONE
        view?.findViewById<Group>(R.id.follow_up_group)?.visibility = View.GONE
    }

    /**
     * Returns silently when there is no context, no validity days or no appointment date. Week-off
     * entries that do not parse as integers are dropped.
     */
    private fun showDatePicker(slotDetails: FollowUpSlotDetail) {
        val context = context ?: return
        val validityDays = slotDetails.validityDays ?: return
        val title = getString(R.string.follow_up_date)
        val listener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            val date = String.format(getString(R.string.date_format_ymd), year, monthOfYear + 1, dayOfMonth)
            viewModel.getFollowUpSlots(date)
        }
        val doa = viewModel.appointment?.dateOfAppointment() ?: return
        val dFollowUpdDate = slotDetails.defaultFollowUpDate(doa)
        val weekOffDays = slotDetails.weekOffDayList.mapNotNull { it.toIntOrNull() }

        val datePicker = createFollowUpDatePicker2(title, weekOffDays, validityDays, listener, dFollowUpdDate, doa)
        if (datePicker != null)
            datePicker.show(childFragmentManager, null)
        else
            context.toast(R.string.no_follow_up_dates_available)
    }

    /**
     * The range runs from the first non-week-off day after the appointment to the appointment date
     * plus validityDays. Returns null when no such day exists or it falls after the maximum. For
     * example, with validityDays 1 and the day after the appointment a week-off day, the minimum
     * moves past the maximum, no picker is made, and the caller shows a toast.
     */
    private fun createFollowUpDatePicker2(
            title: String,
            weekOffDays: List<Int>,
            validityDays: Int,
            listener: DatePickerDialog.OnDateSetListener,
            dFollowUpdDate: Calendar,
            doa: Calendar
    ): DatePickerDialog? {
        val weekOffDaysOfWeek = weekOffDays.mapNotNull {
            com.galtatra.doctor.util.DayOfWeek(it).toLocalDayOfWeekOrNull()
        }

        // first selectable date is the next day after the appointment that is not a week off day
        val minDate = Calendar.getInstance()
                .apply {
                    time = doa.time
                    add(Calendar.DAY_OF_MONTH, 1)
                }
                .toLocalDate()
                .nextAvailableDate(weekOffDaysOfWeek)
                ?.toCalendar() ?: return null

        val maxDate = Calendar.getInstance()
        maxDate.time = doa.time
        maxDate.add(Calendar.DATE, validityDays)

        // Calendar is Comparable, so the comparison checks the two instants, including the time of
        // day each one carries.
        if (minDate > maxDate)
            return null

        return createDatePicker(weekOffDays, title, listener, dFollowUpdDate, minDate, maxDate)
    }

    @Deprecated(message = "createFollowUpDatePicker is deprecated and will be removed in future")
    private fun createFollowUpDatePicker(
            title: String,
            weekOfDays: List<String>,
            validityDays: Int,
            listener: DatePickerDialog.OnDateSetListener,
            calendar: Calendar,
            now: Calendar
    ): DatePickerDialog? {
        val datePicker = DatePickerDialog.newInstance(listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))

        datePicker.isThemeDark = false
        datePicker.showYearPickerFirst(false)
        datePicker.setTitle(title)

        val minDate = Calendar.getInstance()
        minDate.time = now.time
        minDate.add(Calendar.DATE, 1)

        val maxDate = Calendar.getInstance()
        maxDate.time = now.time
        maxDate.add(Calendar.DATE, validityDays)

        datePicker.minDate = minDate
        datePicker.maxDate = maxDate

        val dateIterator = DateIterator(minDate, maxDate)

        val disabledDates = arrayListOf<Calendar>()

        while (dateIterator.hasNext()) {
            val date = dateIterator.next()
            val weekDates = weekOfDays.mapNotNull {
                formatToCalendar(it, date)
            }
            disabledDates.addAll(weekDates)
        }

        datePicker.disabledDays = disabledDates.toTypedArray()

        return datePicker
    }

    private fun onFollowUpSlots(networkState: NetworkState<List<FollowUpSlot>>?) {
        // A null event is ignored. The progress shares the submit button and progress bar with
        // saving, so it is reset before each state. On Error, the field and button are
        // restored and the error is reported.
        networkState ?: return

        hideFollowUpProgress()
        when (networkState) {
            is NetworkState.Loading -> showFollowUpProgress()
            is NetworkState.Success -> onFollowUpSlotsSuccess(networkState.data)
            is NetworkState.Error -> {
                (activity as? BaseActivity)?.onError(networkState)
            }
        }
    }

    /**
     * An empty or missing list shows nothing. The sheet title takes the first slot's date, parsed
     * from "yyyy-MM-dd HH:mm:ss" and shown as "dd MMM yyyy".
     */
    private fun onFollowUpSlotsSuccess(slots: List<FollowUpSlot>?) {
        if (slots.isNullOrEmpty())
            return

        val slotDate = DateTime.formatDate(slots.firstOrNull()?.dateOfAppointment, "dd MMM yyyy", arrayOf("yyyy-MM-dd HH:mm:ss"))
        val title = "${getString(R.string.available_slots)} ($slotDate)"
        val chipItems = slots.map { slot ->
            ChipItem(
                    id = slot.slotId,
                    text = slot.slotTiming
            )
        }

        ChipGroupBottomSheet(
                title = title,
                items = chipItems,
                action = {
                    val selectedSlot = slots.firstOrNull { slot -> slot.slotTiming == it.text && slot.slotId == it.id }
                    if (selectedSlot != null)
                        viewModel.addFollowUpSlot(selectedSlot)
                }
        ).show(childFragmentManager, null)
    }

    /**
     * The slot fetch reuses the submit spinner, so the submit button is hidden while slots load,
     * and the date field is disabled so no second fetch can start.
     */
    private fun showFollowUpProgress() {
        view?.findViewById<TextInputEditText>(R.id.et_follow_up)?.isEnabled = false
        showProgress()
    }

    private fun hideFollowUpProgress() {
        view?.findViewById<TextInputEditText>(R.id.et_follow_up)?.isEnabled = true
        hideProgress()
    }

    /**
     * A null slot clears the date text and the slot chip. Otherwise the date field shows the
     * slot's date, which may be with or without a time, and the group holds exactly one chip,
     * whose close icon asks the view model to drop the slot.
     */
    private fun onFollowUpSlotSelected(slot: FollowUpSlot?) {
        if (slot == null) {
            view?.findViewById<TextInputEditText>(R.id.et_follow_up)?.setText("")
            view?.findViewById<ChipGroup>(R.id.chip_group_slots)?.removeAllViews()
            return
        }

        val slotDate = DateTime.formatDate(slot.dateOfAppointment, "dd MMM yyyy", arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"))
        view?.findViewById<TextInputEditText>(R.id.et_follow_up)?.setText(slotDate)
        view?.findViewById<ChipGroup>(R.id.chip_group_slots)?.removeAllViews()
        val chip = Chip(context)
        chip.text = slot.slotTiming
        chip.setCloseIconResource(R.drawable.ic_close_grey_24)
        chip.isCloseIconVisible = true
        chip.setOnCloseIconClickListener {
            viewModel.deleteFollowUpSlot()
        }
        chip.ellipsize = TextUtils.TruncateAt.END
        view?.findViewById<ChipGroup>(R.id.chip_group_slots)?.addView(chip)
    }

    @Deprecated(message = "getDefaultAppointmentDate")
    private fun getDefaultAppointmentDate(weekOffDays: List<Int>, validity: Int): Calendar? {
        val current = Calendar.getInstance()
        val availableDate = findNextAvailableDate(current, weekOffDays)
        val max = Calendar.getInstance()
        max.add(Calendar.DATE, validity)

        return when {
            availableDate > max -> null
            else -> availableDate
        }
    }

    /**
     * Changes c in place by one day at a time and recurses while the day is a week-off day. The
     * values are Calendar.DAY_OF_WEEK numbers, Sunday 1 to Saturday 7. For example, Friday with
     * off days [7, 1] skips Saturday and Sunday and returns Monday.
     */
    private fun findNextAvailableDate(c: Calendar, weekOffDays: List<Int>): Calendar {
        c.add(Calendar.DAY_OF_WEEK, 1)
        return when {
            weekOffDays.contains(c.get(Calendar.DAY_OF_WEEK)) -> findNextAvailableDate(c, weekOffDays)
            else -> c
        }
    }

    /**
     * Prefills edit mode: the button text changes to update, the saved description is restored,
     * and medicineData then medicineBrandData are converted into dosages and added one by one
     * through the view model.
     */
    private fun updateMedicalDosage() {
        view?.findViewById<MaterialButton>(R.id.btn_submit_prescription)?.text = getString(R.string.update_prescription)
        view?.findViewById<TextInputEditText>(R.id.et_description)?.setText(viewModel.basicPrescription?.descriptionNote)
        val meds = viewModel.basicPrescription?.medicineData
        val microMeds = viewModel.basicPrescription?.medicineBrandData
        meds?.forEach {
            viewModel.addDosage(it.toDosage())
        }

        microMeds?.forEach {
            viewModel.addDosage(it.toDosage())
        }
    }
}
