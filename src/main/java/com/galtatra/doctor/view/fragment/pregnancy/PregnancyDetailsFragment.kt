/*
 * Shows one pregnancy record for the patient held in the activity-scoped PregnancyViewModel,
 * reusing PregnancyHistoryAdapter built with false. Once the activity is created, it asks the view
 * model for the detail by patientRegId and observes pregnancyDetailState against the view
 * lifecycle. Each NetworkState first hides the progress bar. Then Loading shows it again, Success
 * hands the record to the adapter as a one-item list, and Error shows a toast. If patientRegId is
 * null, nothing is requested or observed.
 */
package com.galtatra.doctor.view.fragment.pregnancy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.FragmentPregnancyDetailsBinding
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.model.pregnacy.PregnancyDetails
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.EventObserver
import com.galtatra.doctor.util.extensions.toast
import com.galtatra.doctor.view.adapter.pregnancy.PregnancyHistoryAdapter
import com.galtatra.doctor.view.commons.BaseFragment
import com.galtatra.doctor.viewModel.PregnancyViewModel
import javax.inject.Inject

class PregnancyDetailsFragment : BaseFragment(), Injectable {

    /**
     * Read lazily by the viewModel delegate, so injection has to be complete before viewModel is
     * first accessed.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var binding: FragmentPregnancyDetailsBinding


    /**
     * Scoped to the hosting activity, so every fragment in that activity using activityViewModels
     * gets this same instance and its patientRegId.
     */
    private val viewModel: PregnancyViewModel by activityViewModels { factory }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPregnancyDetailsBinding.inflate(inflater, container, false)
        return binding.constraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is set here so that onSuccess can cast it back later; the history screen
        // passes true where this one passes false.
        binding.recyclerView.adapter = PregnancyHistoryAdapter(false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fetch and the observer are both skipped when no patientRegId is set, so the screen
        // keeps its initial layout.
        viewModel.patientRegId?.let { patientRegId ->
            viewModel.getPregnancyDetail(patientRegId)
            // Bound to viewLifecycleOwner, so updates stop once the fragment's view is destroyed.
            viewModel.pregnancyDetailState.observe(viewLifecycleOwner, EventObserver {
                onFetchPregnancyDetails(it)
            })
        }
    }

    private fun onFetchPregnancyDetails(state: NetworkState<PregnancyDetails>) {
        // Resetting first means only Loading leaves the bar visible: Loading hides then re-shows
        // it, while Success or Error leave the list showing.
        hideProgressBar()
        // An Error with a null message toasts an empty string.
        when (state) {
            is NetworkState.Loading -> showProgressBar()
            is NetworkState.Success -> onSuccess(state.data)
            is NetworkState.Error -> context?.toast(state.message ?: "")
        }
    }

    private fun onSuccess(pregnancyDetails: PregnancyDetails) {
        // The single record becomes a list of size one, matching the adapter's submitList input.
        val list = listOf(pregnancyDetails)

        if (list.isEmpty()) {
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
            return
        }

        // Clears the empty-state text before the record is shown.
        binding.noData.tvEmptyList.visibility = View.GONE

        // A null adapter makes the cast yield null, and the submit is skipped.
        val pregnancyHistoryAdapter = binding.recyclerView.adapter as PregnancyHistoryAdapter?
        pregnancyHistoryAdapter?.submitList(list)
    }

    private fun showProgressBar() {
        binding.progressBar.progressBar.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }


    private fun hideProgressBar() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.progressBar.progressBar.visibility = View.GONE
    }
}
