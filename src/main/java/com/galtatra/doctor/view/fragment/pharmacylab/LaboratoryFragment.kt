/*
 * Shows the laboratory list held by a view model shared with the host activity, and confirms
 * before deleting an entry. Once the activity is created, labState is observed through
 * EventObserver. Each state first hides the progress indicator, then shows it again while loading,
 * fills or empties the list on success, or hands the error to the host BaseActivity. The adapter's
 * delete callback opens a dialog, and confirming it asks the view model to delete that entry's id.
 * The binding is set in onCreateView and must exist before onActivityCreated reads it.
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

class LaboratoryFragment : BaseFragment(), Injectable{

    /**
     * Scoped to the host activity, so other fragments of that activity asking for this type get
     * the same instance; the lazy delegate reads factory only on first use, after injection.
     */
    private val viewModel: PharmacyLabViewModel by activityViewModels { factory }
    @Inject lateinit var factory: ViewModelProvider.Factory

    private lateinit var binding: FragmentPharmacyLabBinding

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

        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // the binding is not touched afterwards.
        viewModel.labState.observe(viewLifecycleOwner, EventObserver(::onFetchPharmacyLab))

        binding.recyclerView.adapter = PharmacyLabAdapter(onDelPharmacyListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun onFetchPharmacyLab(state: NetworkState<List<PharmacyLab>>){
        // Hiding first means every state starts with no spinner, and only Loading turns it back
        // on.
        hideProgress()
        when(state){
            is NetworkState.Loading -> {
                showProgress()
            }
            is NetworkState.Success -> {
                onSuccess(state.data)
            }
            is NetworkState.Error -> {

                // A non-null message takes priority and the return skips the throwable; only a
                // null message falls through to passing state.t.
                state.message?.let {
                    (activity as? BaseActivity)?.onError(it)
                    return
                }
                (activity as? BaseActivity)?.onError(state.t)
            }
        }
    }

    private fun onSuccess(data: List<PharmacyLab>?){
        // Both a null and an empty list show the placeholder instead of the list.
        if(data.isNullOrEmpty()){
            binding.noData.tvEmptyList.text = getString(R.string.no_records_found)
            binding.noData.tvEmptyList.visibility = View.VISIBLE
            binding.noData.tvEmptyList.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_no_events, 0, 0)

            (binding.recyclerView.adapter as? PharmacyLabAdapter)?.notifyDataSetChanged()
            binding.recyclerView.visibility = View.GONE
            return
        }

        binding.recyclerView.visibility = View.VISIBLE
        binding.noData.tvEmptyList.visibility = View.GONE
        (binding.recyclerView.adapter as? PharmacyLabAdapter)?.submitList(data)

    }

    private val onDelPharmacyListener = object: PharmacyLabAdapter.ActionListener{
        override fun onDelete(pharmacyLab: PharmacyLab) {
            showDeleteConfirmation(pharmacyLab)
        }
    }

    private fun showDeleteConfirmation(pharmacyLab:PharmacyLab) {
        // The entry's pharmacyName is inserted into the formatted confirmation text.
        val msg = String.format(getString(R.string.delete_clinic_confirmation), pharmacyLab.pharmacyName)
        val builder = AlertDialog.Builder(requireContext())
            .setTitle	(getString(R.string.delete_phar_lab))
            .setMessage	(msg)
            .setCancelable	(false)
            .setPositiveButton(getString(R.string.yes)) { di, _ ->
                di.cancel()
                // If iD is null, the dialog still closes but no delete request is sent.
                pharmacyLab.iD?.let { viewModel.deletePharmacyLab(it, 2) }
            }
            .setNegativeButton(getString(R.string.no)) { di, _ -> di.cancel() }

        val customDialog = builder.create()
        customDialog.show()
    }
}
