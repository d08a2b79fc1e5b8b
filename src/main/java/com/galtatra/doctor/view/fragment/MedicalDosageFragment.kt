/*
 * Shows a full-screen dialog that collects one dosage for a chosen medicine and passes it as a
 * Dosage to the AddPrescriptionsViewModel shared with the host activity. The constructor supplies
 * the medicine, its dosage form and the option lists for unit, intake order and route.
 * onViewCreated wires the dropdowns, pickers and error-clearing listeners through init, preselects
 * defaults, then fills the start date from the appointment. On save, addMedicineDosage maps the
 * dropdown text back to model objects, validates, converts dates, builds the Dosage and closes the
 * dialog.
 */
package com.galtatra.doctor.view.fragment

import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.R
import com.galtatra.doctor.model.Dosage
import com.galtatra.doctor.model.DosageForm
import com.galtatra.doctor.model.MeasurementUnit
import com.galtatra.doctor.model.MedicineDosage
import com.galtatra.doctor.model.MedicineDuration
import com.galtatra.doctor.model.MedicineRoutes
import com.galtatra.doctor.model.ui.PrescriptionUiModel
import com.galtatra.doctor.util.DateTime
import com.galtatra.doctor.util.extensions.clearError
import com.galtatra.doctor.view.commons.DatePickerDialog
import com.galtatra.doctor.view.commons.NoFilterArrayAdapter
import com.galtatra.doctor.viewModel.AddPrescriptionsViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.android.support.AndroidSupportInjection
import java.util.Calendar
import javax.inject.Inject

/**
 * The default arguments let the framework build the dialog with no arguments; such an instance has
 * empty option lists and a blank medicine, and onCreate dismisses it when restoring state.
 */
class MedicalDosageFragment(
    private val selectedMed: PrescriptionUiModel = PrescriptionUiModel("", "", ""),
    private val form: DosageForm = DosageForm(0, null, null, null, null, null, "", "", 0),
    private val dosage: MedicineDosage = MedicineDosage(emptyList(), emptyList(), emptyList(), emptyList())
) : DialogFragment() {
    /**
     * Set by AndroidSupportInjection in onAttach; it must be set before viewModel is first read,
     * because the lazy delegate calls this factory then.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so the dosage added here reaches the same ViewModel instance that
     * other screens of that activity read.
     */
    private val viewModel: AddPrescriptionsViewModel by activityViewModels {
        factory
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that the factory is ready before any later
        // lifecycle step can touch viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system recreates a shown dialog through the no-argument constructor after a rotation
        // or a process restart, without what it was given; that copy closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_medical_dosage, container, false)
    }

    /**
     * init must run before setDefaultValues because the defaults are set on the dropdowns that
     * init gives adapters and listeners; setting those texts fires the listeners, which only clear
     * errors.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init(view)

        setDefaultValues()

        view.findViewById<MaterialButton>(R.id.btnSave)
            .setOnClickListener {
                addMedicineDosage(view)
            }

        // Converts the appointment's yyyy-MM-dd'T'HH:mm:ss value to dd-MM-yyyy; an unparsable
        // value leaves the field empty, and no appointment leaves it untouched.
        viewModel.appointment?.dateOfAppointment?.let {
            val date = DateTime.formatDateTime(
                it,
                arrayOf("yyyy-MM-dd'T'HH:mm:ss"),
                "dd-MM-yyyy"
            )
            view.findViewById<TextInputEditText>(R.id.etStartDate).setText(date ?: "")
        }
    }

    private fun init(view: View) {
        val tvHeading = view.findViewById<AppCompatTextView>(R.id.tvHeading)
        // The heading shows a smaller "medicine dosage" title above the medicine's text.
        tvHeading.text = createDosageTitleSpan(selectedMed.text)

        val etDosageUnit = view.findViewById<AutoCompleteTextView>(R.id.etDosageUnit)
        // Each option list is copied into a new mutable list before it goes to the adapter, so the
        // adapter never holds the lists passed to the constructor.
        val measurementUnit = dosage.measurementUnit.toMutableList()
        etDosageUnit.setAdapter(NoFilterArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, measurementUnit))
        etDosageUnit.doOnTextChanged { text, start, before, count ->
            view.findViewById<TextInputLayout>(R.id.tilDosageUnit).clearError()
        }

        val etMedDuration = view.findViewById<AutoCompleteTextView>(R.id.etMedDuration)
        // The duration options come from the shared companion list rather than from the dosage
        // argument.
        etMedDuration.setAdapter(NoFilterArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, durations))
        etMedDuration.doOnTextChanged { text, start, before, count ->
            view.findViewById<TextInputLayout>(R.id.tilMedDuration).clearError()
        }

        val etDailyIntakeOrder = view.findViewById<AutoCompleteTextView>(R.id.etDailyIntakeOrder)
        val medicineIntakeOrder = dosage.intakeOrder.toMutableList()
        etDailyIntakeOrder.setAdapter(NoFilterArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, medicineIntakeOrder))
        // Changing the intake order clears both its own error and the start time error.
        etDailyIntakeOrder.doOnTextChanged { text, start, before, count ->
            view.findViewById<TextInputLayout>(R.id.tilDailyIntakeOrder).clearError()
            view.findViewById<TextInputLayout>(R.id.tilStartTime).clearError()
        }

        val etRouteAdmin = view.findViewById<AutoCompleteTextView>(R.id.etRouteAdmin)
        val medicineRoutes = dosage.routes.toMutableList()
        etRouteAdmin.setAdapter(NoFilterArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, medicineRoutes))
        etRouteAdmin.doOnTextChanged { text, start, before, count ->
            view.findViewById<TextInputLayout>(R.id.tilRouteAdmin).clearError()
        }

        view.findViewById<TextInputEditText>(R.id.etStartDate)
            .setOnClickListener {
                showDatePicker(view)
            }
        view.findViewById<TextInputEditText>(R.id.etStartTime)
            .setOnClickListener {
                showTimePiker(view)
            }

        view.findViewById<TextInputEditText>(R.id.etDosageAmount).doOnTextChanged { text, start, before, count ->
            view.findViewById<TextInputLayout>(R.id.tilDosageAmount).clearError()
        }
        view.findViewById<TextInputEditText>(R.id.etStartDate).doOnTextChanged { text, start, before, count ->
            view.findViewById<TextInputLayout>(R.id.tilStartDate).clearError()
        }
        view.findViewById<TextInputEditText>(R.id.etStartTime).doOnTextChanged { text, start, before, count ->
            view.findViewById<TextInputLayout>(R.id.tilStartTime).clearError()
        }
    }

    private fun setDefaultValues() {
        // The default unit is the option whose id equals the form's defaultUnit; if none matches,
        // the field is cleared.
        getView()?.findViewById<AutoCompleteTextView>(R.id.etDosageUnit)?.setText(dosage.measurementUnit.find { it.id == form.defaultUnit }?.toString() ?: "")
        // Selects the first intake order whose name begins with that exact text; options with a
        // null name are skipped.
        getView()?.findViewById<AutoCompleteTextView>(R.id.etDailyIntakeOrder)?.setText(
            dosage.intakeOrder.find { it.name?.startsWith("bid - twice a day") ?: false }?.toString() ?: ""
        )
        // The route defaults to the first option, or to empty text when there are no routes.
        getView()?.findViewById<AutoCompleteTextView>(R.id.etRouteAdmin)?.setText(dosage.routes.firstOrNull()?.toString() ?: "")
    }

    private fun createDosageTitleSpan(text: String) :CharSequence {
        val title = getString(R.string.medicine_dosage)
        val span = SpannableString("$title\n$text")

        val relativeSpan = RelativeSizeSpan(0.8f)
        // Only the title range is shrunk to 80%; the medicine text after the newline keeps full
        // size. With a 15-character title the span covers indices 0 to 15, which includes no
        // newline.
        span.setSpan(relativeSpan, 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return span
    }

    /**
     * Each dropdown value is found by comparing every option's toString to the field text, so text
     * that was typed but matches no option gives null.
     */
    private fun addMedicineDosage(view: View) {
        val dosageAmount = view.findViewById<TextInputEditText>(R.id.etDosageAmount).text?.toString() ?: ""
        val dosageUnit = dosage.measurementUnit.find { unit ->  unit.toString() == view.findViewById<AutoCompleteTextView>(R.id.etDosageUnit).text?.toString() }
        val startDate = view.findViewById<TextInputEditText>(R.id.etStartDate).text?.toString() ?: ""
        val durationText = view.findViewById<AutoCompleteTextView>(R.id.etMedDuration).text?.toString()
        val durationMedicine = durations.find { it.toString() == durationText }
        val dailyIntakeOrder = dosage.intakeOrder.find { it.toString() == view.findViewById<AutoCompleteTextView>(R.id.etDailyIntakeOrder).text.toString() }
        val startTime = view.findViewById<TextInputEditText>(R.id.etStartTime).text?.toString() ?: ""
        val medicineRoute = dosage.routes.find { it.toString() == view.findViewById<AutoCompleteTextView>(R.id.etRouteAdmin).text.toString() }

        // On failure, validate has already shown the error on the first failing field.
        if (!validate(dosageAmount, dosageUnit, startDate, medicineRoute)) {
            return
        }

        // If the start date text cannot be converted, saving stops without showing an error.
        val startDateForRequest = DateTime.formatDate(startDate)
        if (startDateForRequest == null) {
            return
        }
        // Duration is optional: no matching option leaves the end date null.
        val endDateForRequest = durationMedicine?.toDate(startDate)
        // To avoid from having null and instead replace with empty.
        val intakeOrder = dailyIntakeOrder?.name ?: ""
        val route = medicineRoute?.name ?: ""
        val formName = form.name ?: ""
        val unitName = dosageUnit?.name ?: ""

        // Unknown medicine types end the save here, again without an error.
        val medicineId = getMedicineId(selectedMed) ?: return
        val newDosageWithExtraInfo = Dosage(
            form = form.id,
            medicinesId = medicineId,
            dosageAmount = dosageAmount,
            intakeOrderId = dailyIntakeOrder?.id,
            routedAdmin = medicineRoute?.id!!,
            unit = dosageUnit?.id!!,
            startDate = startDateForRequest,
            endDate = endDateForRequest,
            time = startTime,
            medName = selectedMed.text,

            intakeOrderName = intakeOrder,
            routedAdminName = route,
            doseFormName = formName,
            dosageUnitName = unitName
        )
        // The dialog closes only after the ViewModel has the new dosage.
        viewModel.addDosage(newDosageWithExtraInfo)

        // After adding the medicine the dialog should be closed.
        this.dismiss()
    }

    /**
     * Checks run in the order amount, unit, start date, route, and the first failure sets its
     * field's error and returns false. Amount examples: "3" passes; "0" fails; "2.5" and "abc"
     * give null from toIntOrNull, which becomes 0 and fails. Duration, intake order and time are
     * not checked.
     */
    private fun validate(dosageAmount: String, dosageUnit: MeasurementUnit?, startDate: String, route: MedicineRoutes?): Boolean {
        var isValid = true

        /* If the user didn't write anything on dosage amount text field or the value is not greater then zero this function will return false. */
        if (dosageAmount.isEmpty() || (dosageAmount.toIntOrNull() ?: 0) < 1) {
            getView()?.findViewById<TextInputLayout>(R.id.tilDosageAmount)
                ?.error = getString(R.string.dosage_amount_error)
            isValid = false
            return isValid
        }

        if (dosageUnit == null) {
            getView()?.findViewById<TextInputLayout>(R.id.tilDosageUnit)?.error =
                getString(R.string.dosage_unit_error)
            isValid = false
            return isValid
        }
        if (startDate.isEmpty()) {
            getView()?.findViewById<TextInputLayout>(R.id.tilStartDate)?.error =
                getString(R.string.start_date_error)
            isValid = false
            return isValid
        }
        if (route == null) {
            getView()?.findViewById<TextInputLayout>(R.id.tilRouteAdmin)?.error =
                getString(R.string.route_admin_error)
            isValid = false
            return isValid
        }
        return isValid
    }

    private fun showDatePicker(view: View) {
        // The picker opens on the current day.
        val calendar = Calendar.getInstance()
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)

        // Min date is today so only dates from today on can be selected.
        val today = Calendar.getInstance()
        today.set(
            today.get(Calendar.YEAR),
            today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH)
        )

        fun setDate(year: Int, month: Int, dayOfMonth: Int) {
            // The picker reports months from 0, so March arrives as 2 and is written as 3; the
            // string resource takes day, month and year in that order.
            val date = String.format(getString(R.string.date_format), dayOfMonth, month + 1, year)
            view.findViewById<TextInputEditText>(R.id.etStartDate).setText(date)
        }
        DatePickerDialog.newInstance(
            day, month, year,
            today.time
        ) { _, year, monthOfYear, dayOfMonth ->  setDate(year, monthOfYear, dayOfMonth) }
            .show(childFragmentManager, "Date Picker")
    }

    private fun showTimePiker(view: View) {
        // Writes the chosen hour and minute into the start time field through the time_format
        // resource.
        val timePicker = TimePickerDialog.OnTimeSetListener { timePicker, hour, minute ->
            val time = String.format(getString(R.string.time_format), hour, minute)
            view.findViewById<TextInputEditText>(R.id.etStartTime).setText(time)
        }
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        // The final true selects the 24-hour view, and the picker opens on the current time.
        TimePickerDialog(requireContext(), timePicker, hour, minute, true).show()
    }

    /**
     * Builds the id sent as medicinesId: "type_medicine" with id 42 gives "42",
     * "type_medicine_brand" gives "42_", and any other type gives null.
     */
    private fun getMedicineId(model: PrescriptionUiModel): String? =
        when(model.type) {
            "type_medicine" -> model.id.toString()
            "type_medicine_brand" -> "${model.id}_"
            else -> null
        }

    companion object {
        /**
         * 366 duration options, 0 through 365, built once and shared by every instance of this
         * dialog.
         */
        private val durations =
            (0..365).map { MedicineDuration(it) }.toMutableList()
    }
}
