/*
 * Shows the list of pregnancy records from the activity-scoped PregnancyViewModel's
 * pregnancyHistoryState, using PregnancyHistoryAdapter built with true. The fragment starts no
 * fetch itself; it only observes state that is filled through the shared view model. Each
 * NetworkState first hides the progress bar. Then Loading shows it again, Success either submits
 * the list or shows a no-records message with an icon, and Error shows a toast.
 */
package com.galtatra.doctor.view.fragment.pregnancy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.FragmentPregnancyHistoryBinding
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.model.pregnacy.PregnancyDetails
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.EventObserver
import com.galtatra.doctor.util.extensions.toast
import com.galtatra.doctor.view.adapter.pregnancy.PregnancyHistoryAdapter
import com.galtatra.doctor.view.commons.BaseFragment
import com.galtatra.doctor.viewModel.PregnancyViewModel
import javax.inject.Inject

class PregnancyHistoryFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var binding: FragmentPregnancyHistoryBinding


    /**
     * Shared with other fragments of the same activity, which is how the history state set
     * elsewhere reaches this screen.
     */
    private val viewModel: PregnancyViewModel by activityViewModels { factory }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPregnancyHistoryBinding.inflate(inflater, container, false)
        return binding.constraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers only once the view lifecycle is started, after onViewCreated returns,
        // so the adapter below is already set at the first callback.
        viewModel.pregnancyHistoryState.observe(viewLifecycleOwner, EventObserver {
            onFetchPregnancyDetails(it)
        })

        binding.recyclerView.adapter = PregnancyHistoryAdapter(true)
    }

    private fun onFetchPregnancyDetails(state: NetworkState<List<PregnancyDetails>>) {
        hideProgressBar()
        when (state) {
            is NetworkState.Loading -> showProgressBar()
            is NetworkState.Success -> onSuccess(state.data)
            is NetworkState.Error -> context?.toast(state.message ?: "")
        }
    }

    private fun onSuccess(data: List<PregnancyDetails>?) {
        // Both a null and an empty list take this branch. For example, Success with emptyList()
        // shows the message and returns without submitting, so the adapter keeps whatever list it
        // held before.
        if (data.isNullOrEmpty()) {
            binding.noData.tvEmptyList.apply {
                text = getString(R.string.no_records_found)

                visibility = View.VISIBLE
                // The four arguments are start, top, end and bottom, with 0 meaning no drawable,
                // so the icon sits above the text.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    R.drawable.ic_no_events,
                    0,
                    0
                )
            }
            return
        }

        binding.noData.tvEmptyList.visibility = View.GONE

        // If no adapter is set, the cast gives null and submitList is not called.
        val pregnancyHistoryAdapter = binding.recyclerView.adapter as PregnancyHistoryAdapter?
        pregnancyHistoryAdapter?.submitList(data)
    }

    /**
     * Hides the list while loading so the bar is shown alone.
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
