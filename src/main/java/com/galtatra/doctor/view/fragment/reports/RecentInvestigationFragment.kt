/*
 * Shows a patient's recent investigations and prescriptions in a list and opens their details. It
 * shares ViewReportViewModel with the host activity, starts the report fetch, and reacts to three
 * LiveData streams: the report list, lab results for a group test, and a prescription to edit.
 * Chip clicks in the adapter either ask the view model for group-test results, which come back
 * through labReportState and open a bottom sheet, or build the sheet's rows directly from the
 * clicked item. Each stream's Success value is an Event that is consumed once.
 */
package com.galtatra.doctor.view.fragment.reports

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.ViewReportsFragmentBinding
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.model.AllReportsDTO
import com.galtatra.doctor.model.BasicPrescription
import com.galtatra.doctor.model.LabReport
import com.galtatra.doctor.model.Reports
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.Event
import com.galtatra.doctor.view.activity.AddPrescriptionActivity
import com.galtatra.doctor.view.adapter.ViewReportsAdapter
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.commons.BaseFragment
import com.galtatra.doctor.view.commons.LabReportBottomSheet
import com.galtatra.doctor.viewModel.ViewReportViewModel
import javax.inject.Inject

class RecentInvestigationFragment : BaseFragment(), Injectable {
    private lateinit var binding: ViewReportsFragmentBinding

    /**
     * Must be injected before viewModel is first read, because the lazy activityViewModels
     * delegate builds the view model with this factory.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private val viewModel: ViewReportViewModel by activityViewModels { factory }

    private val actionListener = object : ViewReportsAdapter.ActionListener {

        // Chooses one of three views. A group test fetches its results from the view model, and
        // the sheet opens later in onFetchLabReports. An item with a single outputValue opens a
        // one-row sheet at once. Any other item is treated as a set of documents.
        override fun onClickOnChip(allReports: AllReportsDTO) {
            if (allReports.groupTestStatus) {
                viewModel.getLabReports(allReports.testTransactionId, allReports.testId)
            } else if (allReports.outputValue != null) {
                showReport(allReports)
            } else {
                showReportFile(allReports)
            }
        }

        override fun onClickOnEdit(reports: Reports) {
            // Only starts the fetch; the editor is opened when basicPrescriptionState reports
            // Success.
            viewModel.getPrescription(reports.appointmentId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewReportsFragmentBinding.inflate(inflater, container, false)
        return binding.constraintLayout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onViewCreated runs before onActivityCreated, so the observers are already registered
        // when this request begins.
        viewModel.getReports()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = ViewReportsAdapter(true, actionListener)

        viewModel.viewReportState.observe(viewLifecycleOwner, ::onFetchReports)
        viewModel.labReportState.observe(viewLifecycleOwner, ::onFetchLabReports)
        viewModel.basicPrescriptionState.observe(viewLifecycleOwner, ::onFetchPrescriptions)
    }

    private fun onFetchPrescriptions(networkState: NetworkState<Event<BasicPrescription>>) {
        if (activity == null) {
            return
        }
        // Hidden first and shown again only for Loading, so Success and Error both leave the list
        // visible.
        hideProgressBar()

        when (networkState) {
            is NetworkState.Loading -> {
                showProgressBar()
            }
            is NetworkState.Success -> {
                // Consumed once, so a view created again does not open the prescription again.
                val data = networkState.data?.consume() ?: return
                navigateTo(data)
            }
            is NetworkState.Error -> {
                // Errors are shown only when the host is a BaseActivity; under any other host they
                // are dropped.
                val baseActivity = (activity as? BaseActivity)
                baseActivity?.onError(networkState)
            }
        }
    }

    private fun navigateTo( prescription: BasicPrescription) {
        // The follow-up flag is always passed as false from this screen.
        val intent = Intent(requireContext(), AddPrescriptionActivity::class.java)
            .putExtra("prescription", prescription)
            .putExtra("key_follow_up_app_enabled", false)
        startActivity(intent)
    }

    private fun showReport(reports: AllReportsDTO) {
        val labReports = arrayListOf<LabReport>()
        // The one value becomes a one-element list. The third argument is passed positionally as
        // null.
        reports.outputValue?.let { outputValue ->
            labReports.add(
                LabReport(
                    groupTestNAme = reports.testName,
                    reportStatus = reports.groupTestStatus,
                    null,
                    testDate = reports.testDate,
                    testId = reports.testId,
                    testName = reports.testName,
                    value = outputValue
                )
            )
            LabReportBottomSheet.newInstance(labReports, false, true)
                .show(childFragmentManager, null)
        }
    }

    private fun showReportFile(reports: AllReportsDTO) {
        // Null or empty document lists open nothing.
        if (reports.outputDocument.isNullOrEmpty()) {
            return
        }
        val labReports = arrayListOf<LabReport>()
        // Each document string becomes one row, stored in groupTestNAme with value fixed at 0.0.
        // For example, two documents give a sheet with two rows.
        reports.outputDocument?.forEach {
            labReports.add(
                LabReport(
                    groupTestNAme = it,
                    testId = reports.testId,
                    testDate = reports.testDate,
                    testName = reports.testName,
                    value = 0.0
                )
            )
        }
        LabReportBottomSheet.newInstance(labReports, true).show(childFragmentManager, null)
    }

    private fun onFetchReports(networkState: NetworkState<Event<List<Reports>>>) {
        if (activity == null) {
            return
        }
        // Same progress handling as onFetchPrescriptions: every state other than Loading ends with
        // the recycler visible.
        hideProgressBar()

        when (networkState) {
            is NetworkState.Loading -> {
                showProgressBar()
            }
            is NetworkState.Success -> {
                val data = networkState.data?.consume() ?: return
                onSuccess(data)
            }
            is NetworkState.Error -> {
                val baseActivity = (activity as? BaseActivity)
                baseActivity?.onError(networkState)
            }
        }
    }

    private fun onSuccess(reports: List<Reports>?) {
        // A null or empty list shows the "no records" text with its icon and returns before
        // submitList, so the adapter's current list is left unchanged.
        if (reports.isNullOrEmpty()) {
            binding.noData.tvEmptyList.text = getString(R.string.no_records_found)
            binding.noData.tvEmptyList.visibility = View.VISIBLE
            binding.noData.tvEmptyList.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.ic_no_events,
                0,
                0
            )
            return
        } else {
            // Hides the empty message left over from an earlier empty result.
            binding.noData.tvEmptyList.visibility = View.GONE
        }

        (binding.recyclerView.adapter as? ViewReportsAdapter)?.submitList(reports)
    }

    private fun onFetchLabReports(networkState: NetworkState<Event<List<LabReport>>>) {
        if (activity == null) {
            return
        }
        // Uses hideProgress and showProgress rather than the list's own progress bar, so loading a
        // group test does not hide the recycler.
        hideProgress()

        when (networkState) {
            is NetworkState.Loading -> {
                showProgress()
            }
            is NetworkState.Success -> {
                val data = networkState.data?.consume() ?: return
                showBottomSheet(data)
            }
            is NetworkState.Error -> {
                val baseActivity = (activity as? BaseActivity)
                baseActivity?.onError(networkState)
            }
        }
    }

    private fun showBottomSheet(labReports: List<LabReport>?) {
        // An empty result is shown as an error message instead of opening an empty sheet.
        if (labReports.isNullOrEmpty()) {
            (activity as? BaseActivity)?.onError(getString(R.string.no_records_found))
            return
        }
        // The cast requires the list delivered through labReportState to be an ArrayList.
        val bottomSheet = LabReportBottomSheet.newInstance(labReports as ArrayList<LabReport>, false)
        bottomSheet.show(childFragmentManager, "ReportBottomSheet")
    }

    /**
     * The spinner and the recycler are swapped, so only one of them is visible at a time.
     */
    private fun showProgressBar() {
        binding.progressBar.progressBar.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    private fun hideProgressBar() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.progressBar.progressBar.visibility = View.GONE
    }
}
