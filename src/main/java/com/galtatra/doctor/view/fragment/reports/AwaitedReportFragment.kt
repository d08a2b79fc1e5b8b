/*
 * Shows the awaited reports from a view model shared with the host activity. Each list emitted by
 * awaitedReportState goes through onFetchReports to onSuccess, which gives it to the list adapter
 * and shows or hides an empty-state message. The binding is created in onCreateView and must exist
 * before onViewCreated sets up the adapter and observer.
 */
package com.galtatra.doctor.view.fragment.reports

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
import com.galtatra.doctor.model.Reports
import com.galtatra.doctor.view.adapter.ViewReportsAdapter
import com.galtatra.doctor.view.commons.BaseFragment
import com.galtatra.doctor.view.extensions.snackbar
import com.galtatra.doctor.viewModel.ViewReportViewModel
import javax.inject.Inject

class AwaitedReportFragment : BaseFragment(), Injectable {

    private lateinit var binding: ViewReportsFragmentBinding

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Resolved lazily on first access, so the injected factory must be set before onViewCreated
     * reads it.
     */
    private val viewModel: ViewReportViewModel by activityViewModels { factory }

    private val actionListener = object : ViewReportsAdapter.ActionListener {
        override fun onClickOnEdit(reports: Reports) {
        }

        override fun onClickOnChip(allReports: AllReportsDTO) {
            // Shows the tapped test's name in a snackbar; view is null once the fragment's view is
            // gone, so nothing is shown then.
            view?.snackbar(allReports.testName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewReportsFragmentBinding.inflate(inflater, container, false)
        return binding.constraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = ViewReportsAdapter(false, actionListener)

        // Tied to viewLifecycleOwner, so delivery stops when this view is destroyed and the
        // observer is not left attached.
        viewModel.awaitedReportState.observe(viewLifecycleOwner, ::onFetchReports)
    }

    private fun onFetchReports(reports: List<Reports>) {
        // onSuccess calls getString, which needs an attached host, so lists that arrive while
        // detached are dropped.
        if (activity != null)
            onSuccess(reports)
    }

    private fun onSuccess(reports: List<Reports>) {

        if (reports.isNullOrEmpty()) {
            (binding.recyclerView.adapter as? ViewReportsAdapter)?.submitList(reports)
            binding.noData.tvEmptyList.apply {
                text = getString(R.string.no_records_found)
                visibility = View.VISIBLE
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.ic_no_events,
                    0,
                    0
                )
            }
        } else {
            binding.noData.tvEmptyList.visibility = View.GONE
            (binding.recyclerView.adapter as? ViewReportsAdapter)?.submitList(reports)
        }
    }
}
