/*
 * Shows a doctor's pending appointment requests and lets the doctor approve or reject each one. On
 * creation the activity asks the view model to load the requests, then observes two network
 * states: one for the list and one for approve/reject actions. Each state switches the screen
 * between a progress bar, an empty message and the list. Approving goes straight to the view
 * model, while rejecting first asks for confirmation. A successful approve or reject reloads the
 * list.
 */
package com.galtatra.doctor.view.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.ActivityAppointmentRequestsBinding
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.model.AppointmentRequest
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.view.adapter.AppointmentRequestAdapter
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.viewModel.AppointmentRequestsViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject

class AppointmentRequestsActivity : BaseActivity(), Injectable {

    private lateinit var binding: ActivityAppointmentRequestsBinding

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, so the injected factory must already be set when onCreate
     * first touches viewModel.
     */
    private val viewModel: AppointmentRequestsViewModel by viewModels { factory }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppointmentRequestsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()

        // The load starts before the observers are attached. That is fine because an observer
        // added later still receives the latest value.
        viewModel.getAppointmentRequests()
        viewModel.appointmentRequestsState.observe(this, this::onAppointmentRequests)
        viewModel.requestState.observe(this, this::onChangeAppointmentState)

    }

    private fun init() {
        with(binding) {
            iToolbar.ivMenu.setOnClickListener {
                onBackPressed()
            }
            iToolbar.tvTitle.setText(R.string.appointment_requests)

            // The adapter's row actions are routed back to onApprove and onReject in this
            // activity.
            recyclerView.adapter = AppointmentRequestAdapter(::onApprove, ::onReject)
        }
    }

    override fun showProgress() {
        with(binding) {
            recyclerView.visibility = View.GONE
            hint.visibility = View.GONE
            emptyList.tvEmptyList.visibility = View.GONE
            progress.progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Only the list and spinner are reset here. The hint and empty message keep whatever state the
     * success handlers last gave them.
     */
    override fun hideProgress() {
        with(binding) {
            recyclerView.visibility = View.VISIBLE
            progress.progressBar.visibility = View.GONE
        }
    }

    private fun showEmptyView() {
        with(binding) {
            recyclerView.visibility = View.GONE
            hint.visibility = View.GONE
            progress.progressBar.visibility = View.GONE
            with(emptyList.tvEmptyList) {
                visibility = View.VISIBLE
                setText(R.string.no_appointment_requests)
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_no_events, 0, 0)
            }
        }
    }

    private fun onAppointmentRequests(state: NetworkState<List<AppointmentRequest>>) {
        // Every state first hides the spinner, so Loading shows it again, and Success or Error end
        // with it hidden. After an Error, the list stays visible with its earlier rows.
        hideProgress()
        when (state) {
            is NetworkState.Loading -> showProgress()
            is NetworkState.Success -> onAppointmentRequestsSuccess(state.data)
            is NetworkState.Error -> state.message?.let { toast(it) }
        }
    }

    private fun onAppointmentRequestsSuccess(data: List<AppointmentRequest>?) {
        // A null payload is handled the same as an empty list and shows the empty view.
        val list = data ?: emptyList()
        if (list.isEmpty()) {
            showEmptyView()
        } else {
            // The hint is shown only when there is at least one request.
            binding.hint.visibility = View.VISIBLE
            binding.emptyList.tvEmptyList.visibility = View.GONE
            (binding.recyclerView.adapter as? AppointmentRequestAdapter)?.submitList(data)
        }
    }

    private fun onChangeAppointmentState(state: NetworkState<String>) {
        hideProgress()
        when (state) {
            is NetworkState.Loading -> showProgress()
            is NetworkState.Success -> {
                state.data?.let { toast(it) }
                // Reloading emits a new Loading state and then a fresh list, so the handled
                // request leaves the screen.
                viewModel.getAppointmentRequests()
            }
            is NetworkState.Error -> state.message?.let { toast(it) }
        }
    }

    private fun onApprove(request: AppointmentRequest) {
        viewModel.approveAppointmentReq(request)
    }

    private fun onReject(request: AppointmentRequest) {
        // The dialog message inserts the patient's name into the string resource's format
        // placeholder.
        MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_MaterialAlertDialog)
            .setTitle(R.string.title_reject_app_req)
            .setMessage(String.format(getString(R.string.reject_app_req_message), request.patientName))
            .setPositiveButton(R.string.confirm) { dialogInterface, _ ->
                dialogInterface.dismiss()
                // Rejection happens only after the doctor confirms. Cancel just closes the dialog.
                viewModel.rejectAppointmentReq(request)
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .create()
            .show()
    }
}
