/*
 * Shows a patient's lab test reports as a list of charts and lets the user narrow them by test
 * name and a from/to date range. The view model is shared with the host activity. On view creation
 * the fragment asks it for the reports of the current appointment's patient. LiveData observers
 * then drive the chart list, the progress and empty views, and the test-name dropdown. Go sends
 * the trimmed filter fields to the view model and Clear resets them. Each date picker is bounded
 * by the date in the other field.
 */
package com.galtatra.doctor.view.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.FragmentPatientTestReportBinding
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.model.ui.Chart
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.createDatePicker
import com.galtatra.doctor.util.extensions.clearError
import com.galtatra.doctor.util.extensions.toCalendar
import com.galtatra.doctor.util.extensions.toLocalDate
import com.galtatra.doctor.util.extensions.toast
import com.galtatra.doctor.view.adapter.ChartAdapter
import com.galtatra.doctor.view.commons.BaseFragment
import com.galtatra.doctor.view.commons.NoFilterArrayAdapter
import com.galtatra.doctor.view.extensions.hideKeyboard
import com.galtatra.doctor.viewModel.PatientProfileViewModel
import java.util.Calendar
import javax.inject.Inject

class PatientTestReportFragment : BaseFragment(), Injectable {

    private lateinit var binding: FragmentPatientTestReportBinding

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the appointment and report state are shared with other fragments
     * of that activity; the injected factory must be set before the first access.
     */
    private val viewModel: PatientProfileViewModel by activityViewModels { factory }

    /**
     * Backs the test-name dropdown and is refilled by onTestNames; it is assigned in
     * onViewCreated, so touching it earlier throws.
     */
    private lateinit var searchTestAdapter: NoFilterArrayAdapter<String>

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Fragments run onActivityCreated after onViewCreated, so binding and searchTestAdapter
        // are already set when these observers first fire.
        viewModel.testReportsState.observe(viewLifecycleOwner, ::onTestReports)
        viewModel.testNameList.observe(viewLifecycleOwner, ::onTestNames)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPatientTestReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchTestAdapter = NoFilterArrayAdapter(
            binding.editTestName.context,
            android.R.layout.simple_dropdown_item_1line,
            ArrayList<String>()
        )

        binding.editTestName.setAdapter(searchTestAdapter)

        binding.rvCharts.adapter = ChartAdapter()

        // Without an appointment or a patientRegId nothing is requested, and the empty view stays
        // until a filter call produces data.
        val patientRegId = viewModel.appointment?.patientRegId
        if (patientRegId != null) {
            viewModel.patientTestReports(patientRegId)
        } else {
            showEmptyList()
        }
        binding.btnClear.setOnClickListener {
            hideKeyboard()
            // Emptying the date fields also fires their text watchers, which clear any error shown
            // on those inputs.
            binding.editTestName.setText("")
            binding.editFromDate.setText("")
            binding.editToDate.setText("")

            viewModel.clearFilter()
        }

        binding.btnGo.setOnClickListener {
            hideKeyboard()
            searchTest()
        }

        binding.editFromDate.setOnClickListener {
            showFromDatePicker()
        }
        binding.editFromDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit, including text written by the date picker, removes a previously set
                // error from this input.
                binding.tilSelectFromDate.clearError()
            }
        })

        binding.editToDate.setOnClickListener {
            showEndDatePicker()
        }
        binding.editToDate.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilSelectToDate.clearError()
            }
        })
    }


    /**
     * Showing the list also hides the empty view, so a later successful load replaces a "no
     * records" message.
     */
    override fun hideProgress() {
        binding.progress.progressBar.visibility = View.GONE
        binding.emptyList.tvEmptyList.visibility = View.GONE
        binding.rvCharts.visibility = View.VISIBLE
    }

    override fun showProgress() {
        binding.progress.progressBar.visibility = View.VISIBLE
        binding.emptyList.tvEmptyList.visibility = View.GONE
        binding.rvCharts.visibility = View.GONE
    }

    private fun showEmptyList() {
        val tvEmptyList = binding.emptyList.tvEmptyList
        tvEmptyList.isVisible = true
        tvEmptyList.text = getString(R.string.no_records_found)
        tvEmptyList.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            R.drawable.ic_no_events,
            0,
            0
        )
        binding.progress.progressBar.isVisible = false
        binding.rvCharts.isVisible = false
    }


    /**
     * A null list is ignored and the current suggestions stay; otherwise the dropdown contents are
     * replaced in full, not merged.
     */
    private fun onTestNames(testNames: List<String>?) {
        testNames ?: return

        searchTestAdapter.clear()
        searchTestAdapter.addAll(testNames)
        searchTestAdapter.notifyDataSetChanged()
    }


    private fun onTestReports(state: NetworkState<List<Chart>>?) {
        // Updates arriving while the fragment is detached are dropped.
        val context = context ?: return
        if (state != null) {
            // Every non-null state first resets to the list view. Loading then switches to the
            // spinner. Error keeps whatever charts were shown and toasts the message only if it is
            // non-null.
            hideProgress()
            when (state) {
                is NetworkState.Loading -> showProgress()
                is NetworkState.Success -> onSuccess(state.data)
                is NetworkState.Error -> state.message?.run { context.toast(this) }
            }
        }
    }

    private fun onSuccess(data: List<Chart>?) {
        // A null or empty result shows the empty view. The cast is a safe call, so if the
        // RecyclerView holds another adapter the data is silently not shown.
        if (data.isNullOrEmpty()) showEmptyList()
        else (binding.rvCharts.adapter as? ChartAdapter)?.submitList(data)
    }

    private fun searchTest() {
        val testName = binding.editTestName.text?.toString()?.trim().orEmpty()
        val fromDate = binding.editFromDate.text?.toString()?.trim().orEmpty()
        val endDate = binding.editToDate.text?.toString()?.trim().orEmpty()

        // The filter is sent when at least one field has text. For example, only "Glucose" as the
        // name gives filterLabReports("Glucose", "", ""), while all-blank input does nothing.
        if (testName.isEmpty() && fromDate.isEmpty() && endDate.isEmpty()) return

        viewModel.filterLabReports(testName, fromDate, endDate)
    }


    private fun showFromDatePicker() {
        if (context == null) return
        hideKeyboard()

        val fromDate = binding.editFromDate
        val toDate = binding.editToDate
        // The field is parsed as dd-MM-yyyy; an empty or unparseable value falls back to today as
        // the preselected day.
        val selectedDate = fromDate.text?.toString()?.toLocalDate("dd-MM-yyyy")?.toCalendar()
            ?: Calendar.getInstance()
        // The chosen "to" date caps the selectable range
        createDatePicker(
            selectedDate,
            maxDate = toDate.text?.toString()?.toLocalDate("dd-MM-yyyy")?.toCalendar()
        ) { _, year, monthOfYear, dayOfMonth ->
            binding.editFromDate.setText(
                String.format(getString(R.string.date_format), dayOfMonth, monthOfYear + 1, year)
            )
        }.show(childFragmentManager, "from_date_picker")
    }

    private fun showEndDatePicker() {
        if (context == null) return
        hideKeyboard()

        val toDate = binding.editToDate
        val fromDate = binding.editFromDate
        // Same parsing and today fallback as the from picker. When the from field is empty, null
        // is passed as the second argument.
        val selectedDate = toDate.text?.toString()?.toLocalDate("dd-MM-yyyy")?.toCalendar()
            ?: Calendar.getInstance()
        // The chosen "from" date is the earliest selectable day
        createDatePicker(
            selectedDate,
            fromDate.text?.toString()?.toLocalDate("dd-MM-yyyy")?.toCalendar()
        ) { _, year, monthOfYear, dayOfMonth ->
            binding.editToDate.setText(
                String.format(getString(R.string.date_format), dayOfMonth, monthOfYear + 1, year)
            )
        }.show(childFragmentManager, "to_date_picker")
    }
}
