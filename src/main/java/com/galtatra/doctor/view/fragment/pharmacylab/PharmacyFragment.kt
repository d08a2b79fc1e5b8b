/*
 * Lists pharmacy and lab records from a view model shared with the host activity, and lets the
 * user delete one after confirming. Each state emitted on the view model's pharmacyState is sent
 * to a handler that shows progress, the list or an empty message, or an error. The adapter reports
 * delete taps through a listener, which opens a confirmation dialog. The view is inflated in
 * onCreateView before onActivityCreated sets up the observer and adapter.
 */
package com.galtatra.doctor.view.fragment.pharmacylab

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.FragmentPharmacyLabBinding
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.model.PharmacyLab
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.EventObserver
import com.galtatra.doctor.view.adapter.PharmacyLabAdapter
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.commons.BaseFragment
import com.galtatra.doctor.viewModel.PharmacyLabViewModel
import javax.inject.Inject

class PharmacyFragment : BaseFragment(), Injectable {

    private lateinit var binding: FragmentPharmacyLabBinding

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance; the
     * injected factory must be set before the first access.
     */
    private val viewModel: PharmacyLabViewModel by activityViewModels { factory }

    private val onDelPharmacyListener = object : PharmacyLabAdapter.ActionListener {
        override fun onDelete(pharmacyLab: PharmacyLab) {
            showDeleteConfirmation(pharmacyLab)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPharmacyLabBinding.inflate(inflater, container, false)
        return binding.constraintLayout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tying the observer to viewLifecycleOwner stops delivery once this fragment's view is
        // destroyed.
        viewModel.pharmacyState.observe(viewLifecycleOwner, EventObserver {
            onFetchPharmacyLab(it)
        })

        // onSuccess reads this adapter back with a safe cast, so a missing or different adapter
        // makes list updates do nothing.
        binding.recyclerView.adapter = PharmacyLabAdapter(onDelPharmacyListener)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    private fun onFetchPharmacyLab(state: NetworkState<out List<PharmacyLab>?>) {
        // Progress is hidden first so only Loading leaves it showing; Success and Error both end
        // with it hidden.
        hideProgress()
        when (state) {
            is NetworkState.Loading -> showProgress()
            is NetworkState.Success -> onSuccess(state.data)
            is NetworkState.Error -> {
                val errorMessage = state.message
                val baseActivity: BaseActivity? = activity as? BaseActivity
                // The error text is preferred; without it the throwable is passed instead, and if
                // the activity is not a BaseActivity nothing is shown.
                if (errorMessage != null && baseActivity != null) {
                    baseActivity.onError(errorMessage)
                } else {
                    baseActivity?.onError(state.t)
                }
            }
        }
    }

    private fun onSuccess(data: List<PharmacyLab>?) {
        // A null or empty list shows the no-records text with an icon above it and hides the list,
        // without submitting the empty data.
        if (data.isNullOrEmpty()) {
            binding.noData.tvEmptyList.text = getString(R.string.no_records_found)
            binding.noData.tvEmptyList.visibility = View.VISIBLE
            binding.noData.tvEmptyList.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.ic_no_events,
                0,
                0
            )
            val adapter = binding.recyclerView.adapter as? PharmacyLabAdapter
            adapter?.notifyDataSetChanged()
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.noData.tvEmptyList.visibility = View.GONE
            val adapter = binding.recyclerView.adapter as? PharmacyLabAdapter
            adapter?.submitList(data)
        }
    }

    private fun showDeleteConfirmation(pharmacyLab: PharmacyLab) {
        AlertDialog.Builder(requireContext()).setTitle(getString(R.string.delete_phar_lab))
            .setMessage(
                String.format(
                    getString(R.string.delete_clinic_confirmation),
                    pharmacyLab.pharmacyName
                )
            )
            .setCancelable(false)
            .setPositiveButton(
                getString(R.string.yes)
            ) { dialog, _ ->
                dialog.cancel()
                // Records with a null iD are never sent for deletion.
                pharmacyLab.iD?.let { it1 -> viewModel.deletePharmacyLab(it1, 1) }
            }
            .setNegativeButton(getString(R.string.no)) { dialog, _ -> dialog.cancel() }
            .create()
            .show()
    }
}
