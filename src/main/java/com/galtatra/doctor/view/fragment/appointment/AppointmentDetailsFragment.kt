/*
 * Shows one date's appointments, either new or rescheduled, from an activity-scoped
 * AppointmentsViewModel that several instances can share. onViewCreated attaches the adapter and
 * requests data, and onActivityCreated subscribes to the matching LiveData, which is standard
 * Android behaviour: the latest state reaches the observer once it starts. Each NetworkState
 * update switches between the progress bar, the list and the empty message. Row actions open the
 * patient profile, a bottom sheet, a reschedule dialog or a cancel confirmation. A successful
 * cancel sends a local broadcast that makes every registered instance fetch its list again.
 */
package com.galtatra.doctor.view.fragment.appointment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.R
import com.galtatra.doctor.model.appointment.AppointmentDetails
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.extensions.MToast
import com.galtatra.doctor.util.extensions.toast
import com.galtatra.doctor.view.activity.PatientProfileActivity
import com.galtatra.doctor.view.activity.QueuingWindowActivity
import com.galtatra.doctor.view.adapter.AppointmentDetailsAdapter
import com.galtatra.doctor.view.commons.DividerItemDecoration
import com.galtatra.doctor.viewModel.AppointmentsViewModel
import com.google.android.material.button.MaterialButton

class AppointmentDetailsFragment : Fragment(), AppointmentDetailsAdapter.AppointmentItemCLickListener {
    // can be reused for new appointments and rescheduled appointments
    private val viewModel: AppointmentsViewModel by activityViewModels()

    /**
     * Last list delivered by a Success state, read by the row callbacks through the adapter index;
     * while it is null, those callbacks do nothing.
     */
    private var items: List<AppointmentDetails>? = null

    /**
     * newInstance sets this and also stores it in arguments; onCreate reads it back, so a fragment
     * the system rebuilds from its arguments keeps its type.
     */
    private var type: Int = TYPE_NEW

    /**
     * The cancel state lives in the shared view model, so every instance sees the same Success;
     * only the instance whose dialog was confirmed has this set, so only that one shows the toast
     * and sends the broadcast, and only once.
     */
    private var cancelRequested = false

    /**
     * Registered from onCreate to onDestroy rather than with the view, so a refresh can be
     * requested while the view is gone; the result still arrives through the view-lifecycle
     * observers.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "com.galtatra.doctor.action.refresh_appointments") {
                fetchAppointmentDetails()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the type back from arguments keeps a fragment rebuilt by the system on the same
        // list as the one newInstance created.
        type = arguments?.getInt("type", TYPE_NEW) ?: TYPE_NEW
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(refreshReceiver,
            IntentFilter("com.galtatra.doctor.action.refresh_appointments"))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate; the fragment is still attached here, so
        // requireContext does not throw.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_appointment_details, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observed for both types, which is why onCancelAppointment needs the cancelRequested
        // guard.
        viewModel.cancelAppointmentsState.observe(viewLifecycleOwner, ::onCancelAppointment)

        // A type other than TYPE_NEW or TYPE_RESCHEDULED subscribes to no list state, and
        // fetchAppointmentDetails ignores it as well.
        when (type) {
            TYPE_NEW -> {
                viewModel.newAppointmentsState.observe(viewLifecycleOwner, ::onAppointmentDetails)
                viewModel.hasCBVAppointments.observe(viewLifecycleOwner, ::onHasCBVAppointments)
            }
            TYPE_RESCHEDULED -> {
                viewModel.rescheduledAppointmentsState.observe(viewLifecycleOwner, ::onAppointmentDetails)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
        // A new adapter is made for each view; onAppointmentDetails finds it again by casting
        // recyclerView.adapter.
        recyclerView.adapter = AppointmentDetailsAdapter(this)
        recyclerView.apply {
            addItemDecoration(
                DividerItemDecoration(context, R.drawable.appointment_item_divider)
            )
        }
        fetchAppointmentDetails()
    }

    private fun fetchAppointmentDetails() {
        // Throws if the fragment was not built through newInstance, since only that puts "date"
        // into the arguments.
        val date = arguments?.getString("date") ?: throw IllegalArgumentException("missing value date")
        when (type) {
            TYPE_NEW -> { viewModel.fetchNewAppointments(date) }
            TYPE_RESCHEDULED -> { viewModel.fetchRescheduleAppointments(date) }
        }
    }

    override fun onItemClicked(index: Int) {
        // open the patient profile for the appointment; the list is refreshed on an OK result
        val appointment = items?.get(index) ?: return

        val intent = Intent(requireContext(), PatientProfileActivity::class.java)
            .putExtra("appointment", appointment)
        // 63 is the request code that onActivityResult checks before refreshing.
        startActivityForResult(intent, 63)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than OK is ignored, whatever the request code.
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == 63) {
            fetchAppointmentDetails()
        }
    }

    override fun onItemLongPress(index: Int) {
        items?.let {
            showBottomSheet(it[index])
        }
    }

    override fun onReschedule(index: Int) {
        val patient = items?.get(index) ?: return

        // Shown on childFragmentManager, so the dialog belongs to this fragment and not to the
        // activity.
        val rescheduleFragment = RescheduleAppointmentFragment.newInstance(patient)
        rescheduleFragment.show(childFragmentManager, rescheduleFragment.tag)
    }

    override fun onCancel(index: Int) {
        items?.let { showCancelConfirmation(it[index]) }
    }

    private fun showCancelConfirmation(patient: AppointmentDetails) {
        val builder = AlertDialog.Builder(requireContext())
        // The string resource is formatted with the patient name followed by " Appointment".
        builder.setMessage(String.format(getString(R.string.delete_clinic_confirmation),
            patient.patientName + " Appointment"))
        builder.setPositiveButton(getString(R.string.yes)) { _, _ ->
            cancelRequested = true
            // The flag is set before the request goes out, so the Success that follows is
            // recognized as this fragment's own.
            viewModel.cancelAppointments(patient.appointmentId, "Cancel", patient.patientPhone)
        }
        builder.setNegativeButton(getString(R.string.no)) { dialog, _ ->
            // User cancelled the dialog
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }

    private fun showBottomSheet(appointment: AppointmentDetails) {
        val bottomSheet = AppointmentDetailsBottomSheet.getInstance(appointment,
        object : AppointmentDetailsBottomSheet.Listener {
            override fun onCancel(details: AppointmentDetails) {

            }
        })
        bottomSheet.show(childFragmentManager, "")
    }

    /**
     * hideProgress runs first so that every state starts from the list view; Loading then hides
     * the list again.
     */
    private fun onCancelAppointment(state: NetworkState<String>) {
        hideProgress()
        when(state) {
            is NetworkState.Loading -> { showProgress() }
            is NetworkState.Success -> {
                if (cancelRequested) {
                    cancelRequested = false
                    onSuccess(state.data)
                }
            }
            is NetworkState.Error -> {
                // An error shows the empty message only when no list has been loaded yet, so rows
                // already on screen stay visible.
                if (items.isNullOrEmpty()) showEmptyList()
                onError(state.message)
            }
        }
    }

    /**
     * Does nothing once the fragment is detached; otherwise it shows the server message if there
     * is one and then broadcasts, which also reaches this fragment's own receiver and reloads its
     * list.
     */
    private fun onSuccess(message: String?) {
        val context = context ?: return

        message?.let { MToast.showToast(context, it, Toast.LENGTH_SHORT) }

        // broadcast refresh appointments
        val intent = Intent("com.galtatra.doctor.action.refresh_appointments")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    private fun onError(message: String?) {
        val context = context ?: return
        message?.let { MToast.showToast(context, it, Toast.LENGTH_LONG) }
    }

    private fun showProgress() {
        val view = view ?: return

        // Showing the spinner also hides both the empty message and the list, so only one of the
        // three is visible.
        view.findViewById<View>(R.id.progress_bar).visibility = View.VISIBLE

        view.findViewById<TextView>(R.id.tv_empty_list).visibility = View.GONE
        view.findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
    }

    private fun hideProgress() {
        val view = view ?: return

        view.findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
        view.findViewById<View>(R.id.progress_bar).visibility = View.GONE
        view.findViewById<TextView>(R.id.tv_empty_list).visibility = View.GONE
    }

    /**
     * A null state is skipped; every other state first resets the views through hideProgress.
     */
    private fun onAppointmentDetails(state: NetworkState<List<AppointmentDetails>>?) {
        state ?: return
        hideProgress()
        when(state) {
            is NetworkState.Loading -> { showProgress() }
            is NetworkState.Success -> { onAppointmentDetails(state.data) }
            is NetworkState.Error -> {
                // A failed fetch always shows the empty message, even when rows from an earlier
                // load exist, and then toasts the message if present.
                showEmptyList()
                state.message?.let { message ->
                    context?.toast(message)
                }
            }
        }
    }

    /**
     * items is replaced before the adapter lookup, so a null or empty result also clears what the
     * row callbacks can reach.
     */
    private fun onAppointmentDetails(data: List<AppointmentDetails>?) {
        val view = view ?: return
        // update recyclerview items
        items = data
        val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
        // Returns early if the adapter is not an AppointmentDetailsAdapter; items is already
        // updated by then.
        val adapter: AppointmentDetailsAdapter = recyclerView.adapter as? AppointmentDetailsAdapter? ?: return
        if (data.isNullOrEmpty()) {
            adapter.clear()
            showEmptyList()
        }
        else {
            // show recycler view
            recyclerView.visibility = View.VISIBLE
            // hide textview
            view.findViewById<TextView>(R.id.tv_empty_list).visibility = View.GONE
            adapter.addAll(data)
        }
    }

    private fun showEmptyList() {
        val view = view ?: return
        view.findViewById<View>(R.id.recycler_view).visibility = View.GONE
        // The TextView lookup may return null, and then the message is not set.
        val tvEmpty = view.findViewById<TextView>(R.id.tv_empty_list) ?: return
        tvEmpty.visibility = View.VISIBLE
        tvEmpty.text = getString(R.string.no_appointments_found)
        // The drawable is placed in the top slot, above the text.
        tvEmpty.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_no_events, 0,0)
    }

    /**
     * Only an explicit false hides the button; for example, null and true both fall through and
     * show it with a click listener.
     */
    private fun onHasCBVAppointments(status: Boolean?) {
        if (status == false) {
            view?.findViewById<MaterialButton>(R.id.btnVirtualClinic)?.visibility = View.GONE
            return
        }
        view?.findViewById<MaterialButton>(R.id.btnVirtualClinic)?.let {
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                onClickVirtualAppointment()
            }
        }
    }

    private fun onClickVirtualAppointment() {
        // Needs the same "date" argument as fetchAppointmentDetails and throws the same way if it
        // is missing.
        val date = arguments?.getString("date") ?: throw IllegalArgumentException("missing value date")
        val intent = Intent(context, QueuingWindowActivity::class.java)
        intent.putExtra("date", date)
        startActivity(intent)
    }

    companion object {
        /**
         * Stores date and type in the arguments so they survive the system rebuilding the
         * fragment, and also sets the field directly for the first creation.
         */
        fun newInstance(date: String, type: Int): AppointmentDetailsFragment {
            val bundle = Bundle()
            bundle.putString("date", date)
            bundle.putInt("type", type)
            return AppointmentDetailsFragment().apply {
                arguments = bundle
                this.type = type
            }
        }
        /**
         * Picks which view-model state is observed and which fetch call is used.
         */
        const val TYPE_NEW = 1
        const val TYPE_RESCHEDULED = 2
    }
}
