/*
 * Collects a patient's last period date and pregnancy status in a dialog that cannot be cancelled,
 * then submits them through PregnancyViewModel. onCreateDialog inflates the binding that serves as
 * both the dialog content and the fragment view, and init wires up the field listeners, the date
 * picker and the status dropdown. The submit button builds an AddPregnencyModel, validates it and
 * triggers the view model. The observed NetworkState then toggles the progress bar and, on
 * success, shows the message, runs actionSuccess and dismisses.
 */
package com.galtatra.doctor.view.fragment.pregnancy

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.DialogPregnencyBinding
import com.galtatra.doctor.model.AddPregnencyModel
import com.galtatra.doctor.model.ui.SpinnerItem
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.DateTime
import com.galtatra.doctor.util.extensions.clearError
import com.galtatra.doctor.util.extensions.format
import com.galtatra.doctor.util.extensions.toLocalDate
import com.galtatra.doctor.util.extensions.toast
import com.galtatra.doctor.view.commons.DatePickerDialog
import com.galtatra.doctor.viewModel.PregnancyViewModel
import dagger.android.support.AndroidSupportInjection
import java.util.Calendar
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class AddPregnancyDialog(private val patientId: Long = 0, private val actionSuccess: () -> Unit = {}) : DialogFragment() {
    private var _binding: DialogPregnencyBinding? = null
    // Throws if read before onCreateDialog sets _binding or after dismiss clears it.
    private val binding get() = _binding!!

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val viewModel by viewModels<PregnancyViewModel> { factory }
    // Ids are the array position plus one, so the first status gets id 1 and the third gets id 3;
    // these ids are what gets submitted.
    private val pregnancyTypeList by lazy(LazyThreadSafetyMode.NONE) {
        resources.getStringArray(R.array.pregnency_status).mapIndexed { index, s ->
            SpinnerItem(index + 1L, s)
        }
    }

    override fun onAttach(context: Context) {
        // The factory must be injected before viewModel is first read, which happens lazily in
        // onActivityCreated.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system recreates a shown dialog through the no-argument constructor after a rotation
        // or a process restart, without what it was given; that copy closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return context?.let {
            _binding = DialogPregnencyBinding.inflate(LayoutInflater.from(it), null, false)

            val dialog = AlertDialog.Builder(it)
                .setView(binding.root)
                .setCancelable(false)
                .create()

            // Removes the default window background so that only the inflated layout is drawn.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setGravity(Gravity.CENTER)
            return dialog
        } ?: requireDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Returns the same root already handed to the AlertDialog, so the fragment's view
        // lifecycle, which the observer uses, covers those views.
        return binding.root
    }

    override fun dismiss() {
        super.dismiss()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing through viewLifecycleOwner stops delivery once the dialog's view is destroyed.
        viewModel.triggerPregnancy
            .observe(viewLifecycleOwner) {
                onPregnancyAdded(it)
            }
    }

    private fun init() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.etLastPeriodDate.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.tilLastPeriodDate.clearError()
            }
        })
        binding.etPregnencyStatus.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                binding.tilPregnencyStatus.clearError()
            }
        })

        initLastPeriodView()
        initPregnancyStatus()

        binding.btnPregnency.setOnClickListener {
            addPregnancy()
        }
    }

    private fun addPregnancy() {
        // Text such as "05-03-2024" is parsed as dd-MM-yyyy and sent as "2024-03-05". Empty or
        // unparseable text becomes "", which validate rejects.
        val lastPeriodDate = (binding.etLastPeriodDate.text?.toString()?.trim() ?: "").toLocalDate("dd-MM-yyyy")?.format("yyyy-MM-dd") ?: ""
        val pregnancyStatusTitle =  binding.etPregnencyStatus.text?.toString()?.trim() ?: ""
        // Matches the exact trimmed text against the array entries, so free text that is not a
        // listed status gives null.
        val pregnancyStatusId = pregnancyTypeList.firstOrNull { it.text == pregnancyStatusTitle }?.id?.toInt()
        val model = AddPregnencyModel(patientId, lastPeriodDate, pregnancyStatusId)
        // The model is built before validation but is only sent if both fields pass.
        if (!validate(lastPeriodDate = lastPeriodDate, pregnencyStatusId = pregnancyStatusId)) return

        viewModel.triggerPregnancy(model)
    }

    // The checks run in order and mark only the first failing field, so a missing date hides a
    // missing status until the date is fixed.
    private fun validate(lastPeriodDate: String, pregnencyStatusId: Int?): Boolean {
        return when {
            lastPeriodDate.isEmpty() -> {
                binding.tilLastPeriodDate.error = getString(R.string.required)
                false
            }
            pregnencyStatusId == null -> {
                binding.tilPregnencyStatus.error = getString(R.string.required)
                false
            }
            else -> true
        }
    }

    private fun initLastPeriodView() {
        binding.etLastPeriodDate.setOnClickListener {
            val cal = Calendar.getInstance()
            val day = cal.get(Calendar.DAY_OF_MONTH)
            val month = cal.get(Calendar.MONTH)
            val year = cal.get(Calendar.YEAR)

            val maxDateCal = Calendar.getInstance()

            // The picker opens on today, and maxDate stops later days from being chosen; month is
            // Calendar's zero-based value.
            val dialog = DatePickerDialog.newInstance(
                day,
                month,
                year,
                maxDate = maxDateCal.time
            ) { _, pickedYear, pickedMonth, pickedDay ->
                val date = String.format(getString(R.string.date_format_1), pickedDay, pickedMonth + 1, pickedYear)

                // A second guard against future dates. The field is cleared before the error is
                // set because setText fires onTextChanged, which would otherwise clear the error
                // again.
                if (DateTime.isBeforeTomorrow(date, "dd-MM-yyyy").not()) {
                    binding.etLastPeriodDate.setText("")
                    binding.tilLastPeriodDate.error = getString(R.string.invalid_date)
                    return@newInstance
                }

                binding.etLastPeriodDate.setText(date)
            }

            dialog.show(childFragmentManager, dialog.tag)
        }
    }

    // Uses the same array as pregnancyTypeList, so a picked entry always matches a SpinnerItem in
    // addPregnancy.
    private fun initPregnancyStatus() {
        val types = resources.getStringArray(R.array.pregnency_status)
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, types)
        binding.etPregnencyStatus.setAdapter(adapter)
    }

    private fun onPregnancyAdded(networkState: NetworkState<String>?) {
        // Ignores events after the fragment has left its activity, and ignores null states.
        activity ?: return
        networkState ?: return
        // Resets to the button-visible state first, so only Loading shows the progress bar.
        hideProgress()

        when (networkState) {
            is NetworkState.Loading -> showProgress()

            is NetworkState.Success -> {
                networkState.data?.let {
                    activity?.toast(it)
                }
                // The caller's callback runs before dismiss clears the binding.
                actionSuccess()
                dismiss()
            }

            is NetworkState.Error -> {
                networkState.message?.let {
                    activity?.toast(it)
                }
            }
        }
    }

    private fun showProgress() {
        binding.btnPregnency.visibility = View.GONE
        binding.progressBar.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progressBar.progressBar.visibility = View.GONE
        binding.btnPregnency.visibility = View.VISIBLE
    }
}
