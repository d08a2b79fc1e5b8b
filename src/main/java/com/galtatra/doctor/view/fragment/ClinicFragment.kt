/*
 * Shows the doctor's clinics from a ClinicViewModel shared with the host activity, turning each
 * NetworkState from clinicsState into a progress indicator, an error passed to the host
 * BaseActivity, an empty-list message, or a list handed to ClinicHospitalAdapter. The adapter
 * reports edit and delete taps back through ActionListener. An edit opens AddClinic2Activity for a
 * result, and a delete asks for confirmation before calling deleteClinic. A successful return from
 * the editor broadcasts a dashboard refresh and fetches the clinics again.
 */
package com.galtatra.doctor.view.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.FragmentClinicBinding
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.model.clinics.ClinicHospitalUi
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.view.activity.AddClinic2Activity
import com.galtatra.doctor.view.adapter.ClinicHospitalAdapter
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.commons.BaseFragment
import com.galtatra.doctor.viewModel.ClinicViewModel
import javax.inject.Inject

class ClinicFragment : BaseFragment(), Injectable, ClinicHospitalAdapter.ActionListener {

    companion object {
        /**
         * Marks results from AddClinic2Activity, and onActivityResult ignores results with any
         * other code.
         */
        private const val REQUEST_CODE = 13
    }

    private lateinit var binding: FragmentClinicBinding

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * activityViewModels scopes this ViewModel to the host activity, so any fragment in that
     * activity that asks for ClinicViewModel gets the same instance.
     */
    private val viewModel: ClinicViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentClinicBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // onFetchClinic never runs against a binding from a destroyed view.
        viewModel.clinicsState.observe(viewLifecycleOwner, this::onFetchClinic)

        binding.recyclerView.adapter = ClinicHospitalAdapter(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onFetchClinic(state: NetworkState<out List<ClinicHospitalUi>?>) {
        // Hiding the progress indicator first lets Success and Error clear one left by an earlier
        // Loading state.
        hideProgress()

        if (state is NetworkState.Loading) {
            showProgress()
        } else if (state is NetworkState.Success) {
            onSuccess(state.data)
        } else if (state is NetworkState.Error) {
            // The message string is used when present, and the throwable otherwise. If the
            // activity is not a BaseActivity, the error is not shown.
            state.message?.let {
                (activity as? BaseActivity)?.onError(it)
            } ?: run {
                (activity as? BaseActivity)?.onError(state.t)
            }
        }
    }

    private fun onSuccess(data: List<ClinicHospitalUi>?) {
        // A null list and an empty list both show the empty-state text with an icon above it.
        if (data.isNullOrEmpty()) {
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
            binding.recyclerView.adapter?.let {
                (it as? ClinicHospitalAdapter)?.notifyDataSetChanged()
            }
            binding.recyclerView.visibility = View.GONE
            return
        }
        binding.recyclerView.visibility = View.VISIBLE
        binding.noData.tvEmptyList.visibility = View.GONE
        // The safe cast skips the update when the adapter is not a ClinicHospitalAdapter.
        binding.recyclerView.adapter?.let {
            (it as? ClinicHospitalAdapter)?.submitList(data)
        }
    }

    override fun onEdit(result: ClinicHospitalUi, slotId: Long) {
        startActivityForResult(
            Intent(
                requireContext(),
                AddClinic2Activity::class.java
            ).putExtra("clinic", result).putExtra("slot_id", slotId),
            REQUEST_CODE
        )
    }

    override fun onDelete(id: Long, slotId: Long, name: String) {
        showDeleteConfirmation(id, slotId, name)
    }

    private fun showDeleteConfirmation(
        id: Long,
        slotId: Long,
        name: String
    ) {
        val message = String.format(getString(R.string.delete_clinic_confirmation), name)
        AlertDialog.Builder(requireContext()).setTitle(getString(R.string.delete_clinic))
            .setMessage(message).setCancelable(false)
            .setPositiveButton(
                getString(R.string.yes)
            ) { p0, _ ->
                run {
                    p0.cancel()
                    // The list does not change here. The screen updates only when clinicsState
                    // emits a new state.
                    viewModel.deleteClinic(id, slotId)
                }

            }.setNegativeButton(
                getString(R.string.no)
            ) { p0, _ -> p0.cancel() }
            .create().show()
    }

    @Deprecated("Deprecated in Java")
    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks must pass, so a cancelled edit or a result for another request code does
        // nothing.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == REQUEST_CODE)) {
            LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(Intent("com.galtatra.doctor.action.refresh.dashboard"))
            viewModel.fetchClinics()
        }
    }


}
