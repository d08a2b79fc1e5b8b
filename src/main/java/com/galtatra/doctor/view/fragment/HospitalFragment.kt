/*
 * Shows the hospital list from the activity-scoped ClinicViewModel, switching between a progress
 * indicator, an empty-state message and the list as hospitalState changes. The adapter calls back
 * into onEdit and onDelete. Edit opens AddClinic2Activity for a result. Delete asks for
 * confirmation before calling deleteClinic. When the edit activity returns RESULT_OK, a local
 * broadcast asks for a dashboard refresh and the clinics are fetched again.
 */
package com.galtatra.doctor.view.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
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

class HospitalFragment : BaseFragment(), Injectable, ClinicHospitalAdapter.ActionListener {

    private lateinit var binding: FragmentClinicBinding

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * activityViewModels() returns the instance owned by the host activity, so this fragment
     * shares it with anything else in that activity that uses it.
     */
    private val viewModel: ClinicViewModel by activityViewModels()

    companion object {
        // Only results carrying this code are handled in onActivityResult.
        private const val REQUEST_CODE = 13
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentClinicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the observer to viewLifecycleOwner stops updates once the fragment's view is
        // destroyed.
        viewModel.hospitalState.observe(viewLifecycleOwner, this::onFetchHospital)

        binding.recyclerView.apply {
            adapter = ClinicHospitalAdapter(this@HospitalFragment)
        }
    }

    private fun onFetchHospital(state: NetworkState<List<ClinicHospitalUi>>) {
        // Runs first for every state, so only Loading shows the indicator again, while Success and
        // Error leave it hidden.
        hideProgress()

        when (state) {
            is NetworkState.Loading -> showProgress()
            is NetworkState.Success -> onSuccess(state.data)
            is NetworkState.Error -> {
                val msg = state.message
                // Prefers the error message and falls back to the throwable when the message is
                // null. Nothing is shown if the host activity is not a BaseActivity.
                if (msg != null) {
                    (activity as? BaseActivity)?.onError(msg)
                } else {
                    (activity as? BaseActivity)?.onError(state.t)
                }
            }
        }
    }

    private fun onSuccess(data: List<ClinicHospitalUi>?) {
        // A null list and an empty list are treated alike: the empty-state text and icon are shown
        // and the list is hidden.
        if (data.isNullOrEmpty()) {
            binding.noData.tvEmptyList.apply {
                text = getString(R.string.no_records_found)
                visibility = VISIBLE
                // Puts the icon in the top slot, above the text.
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_no_events, 0, 0)
            }
            binding.recyclerView.visibility = GONE
        } else {
            binding.recyclerView.visibility = VISIBLE
            binding.noData.tvEmptyList.visibility = GONE
            (binding.recyclerView.adapter as? ClinicHospitalAdapter)?.submitList(data)
        }
    }

    override fun onEdit(result: ClinicHospitalUi, slotId: Long) {
        // Passes the selected item, its slot id and a hospital flag set to true as extras.
        val intent =
            Intent(requireContext(), AddClinic2Activity::class.java).putExtra("clinic", result)
                .putExtra("slot_id", slotId).putExtra("hospital", true)
        startActivityForResult(intent, REQUEST_CODE)
    }

    override fun onDelete(id: Long, slotId: Long, name: String) {
        showDeleteConfirmation(id, slotId, name)
    }

    private fun showDeleteConfirmation(id: Long, slotId: Long, name: String) {
        // Inserts the item name into the localized confirmation text.
        val message =
            String.format(getString(R.string.delete_clinic_confirmation), name)

        val builder: AlertDialog.Builder =
            AlertDialog.Builder(requireContext())
        // Because setCancelable(false) is set, back or outside touches do not dismiss the dialog,
        // so it closes only through Yes or No.
        builder.setTitle(getString(R.string.delete_hospital))
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                dialog.cancel()
                // The delete request is sent only after Yes, once the dialog is closed.
                viewModel.deleteClinic(id, slotId)
            }
            .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                dialog.cancel()
            }

        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both checks must pass, so a cancelled edit or an unrelated request triggers no refresh.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            // Receivers must register for this exact action string to get the refresh signal.
            val intent = Intent("com.galtatra.doctor.action.refresh.dashboard")

            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)

            viewModel.fetchClinics()
        }
    }
}
