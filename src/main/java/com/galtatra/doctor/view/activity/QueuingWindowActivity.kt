/*
 * Shows the doctor the next waiting patient for the date passed under KEY_DATE, and lets the
 * doctor start a video call, add a prescription or open the patient profile. onCreate sets up the
 * toolbar and buttons, attaches observers to the view model's LiveData, calls
 * viewModel.connect(date) and registers a local broadcast receiver that onDestroy removes. The
 * observers switch the screen between progress, empty, not-connected and patient content views.
 * Call-state changes show or hide the add-prescription button. A finished call updates the
 * appointment and broadcasts a refresh, and a retry state offers to relaunch the call over a
 * relayed connection.
 */
package com.galtatra.doctor.view.activity

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.ActivityQueuingWindowBinding
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.model.CBVAppointment
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.DateTime
import com.galtatra.doctor.util.createMaterialDialog
import com.galtatra.doctor.util.dialogAction
import com.galtatra.doctor.util.extensions.MToast
import com.galtatra.doctor.view.adapter.PatientProfileInfoAdapter
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.viewModel.QueuingWindowViewModel
import com.galtatra.teleclinic.VideoCallActivity
import com.galtatra.teleclinic.signal.ConnectionState
import com.galtatra.teleclinic.signal.SignalServerClient
import com.galtatra.teleclinic.utils.CallState
import com.galtatra.teleclinic.utils.CallStateHolder
import com.galtatra.teleclinic.utils.ConnectionMode
import com.galtatra.teleclinic.utils.isCallActive
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import javax.inject.Inject

class QueuingWindowActivity : BaseActivity(), Injectable {

    private lateinit var binding: ActivityQueuingWindowBinding

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Created on first access using the injected factory, which must already be set when
     * attachObservers first touches viewModel in onCreate.
     */
    private val viewModel by viewModels<QueuingWindowViewModel> { factory }

    private val date by lazy {
        // Read on first use, which is viewModel.connect in onCreate, so an intent without KEY_DATE
        // fails there with IllegalArgumentException.
        intent.getStringExtra(KEY_DATE) ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Receives requests from the video call screen to open the prescription or patient profile
     * screens for the current patient. Prescription uses REQUEST_ADD_PRESCRIPTION, which
     * onActivityResult turns into an appointments refresh.
     */
    private val receiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or action returns without doing anything, and actions outside the two
            // below are ignored.
            when (intent?.action ?: return) {
                "com.galtatra.teleclinic.actions.start_add_prescription_activity" -> startActivity(AddPrescriptionActivity::class.java,
                    AddPrescriptionActivity.REQUEST_ADD_PRESCRIPTION
                )
                "com.galtatra.teleclinic.actions.start_patient_profile_activity" -> startActivity(PatientProfileActivity::class.java)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQueuingWindowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        initUI()
        attachObservers()
        // Observers are attached before connecting, so the loading and connection states that
        // connect produces have a handler.
        viewModel.connect(date)

        val filter = IntentFilter().apply {
            addAction("com.galtatra.teleclinic.actions.start_add_prescription_activity")
            addAction("com.galtatra.teleclinic.actions.start_patient_profile_activity")
        }
        // Paired with the unregister in onDestroy, so the receiver lives exactly as long as this
        // activity instance.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    override fun onBackPressed() {
        // While on a call, back only shows an alert whose OK button dismisses it, so the activity
        // is never closed from here mid-call.
        if (CallStateHolder.inState(CallState.ON_CALL)) {
            showExitAlertDialog { dialog, _ -> dialog.dismiss() }
            return
        }
        super.onBackPressed()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions lets it rerun createCall, annotated with
        // REQUEST_VIDEO_CALL, once camera and microphone are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    // OBSERVERS
    private fun attachObservers() {
        viewModel.apply {
            loading.observe(this@QueuingWindowActivity) { onLoading(it) }
            connectionState.observe(this@QueuingWindowActivity) { onConnectionState(it) }
            callState.observe(this@QueuingWindowActivity) { onChangeCallState(it) }
            // The activity does not render the queue; each emitted list goes straight back into
            // the view model, which decides the next available patient.
            patientQueue.observe(this@QueuingWindowActivity) { viewModel.onPatientQueue(it) }
            nextAvailablePatient.observe(this@QueuingWindowActivity) { onPatientAvailable(it) }
            noAppointments.observe(this@QueuingWindowActivity) { onNoAppointments(it) }
            presDoneAppointments.observe(this@QueuingWindowActivity) {
                // Any emission hides the button, whatever the value.
                binding.content.btnAddPrescription.visibility = View.GONE
            }
        }
    }

    // LOAD_STATES
    override fun showProgress() {
        // Content is hidden here, and hideProgress does not bring it back; it reappears only when
        // onPatientAvailable receives a patient.
        binding.content.contentRoot.visibility = View.GONE
        binding.emptyView.root.visibility = View.GONE
        binding.progress.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progress.progressBar.visibility = View.GONE
        binding.emptyView.root.visibility = View.GONE
    }

    override fun onError(error: NetworkState.Error) {
        // The whole screen becomes the generic error message; the toast is shown only when the
        // error carries a message.
        showEmptyView(getString(R.string.something_went_wrong))
        error.message?.let { msg -> MToast.showToast(this, msg) }
    }

    // UI
    private fun initToolbar() {
        binding.iToolbar.apply {
            // Routing through onBackPressed keeps the on-call exit guard for the toolbar arrow
            // too.
            toolbarBack.setOnClickListener { onBackPressed() }
            toolbarCommonTitle.text = getString(R.string.galtatra_teleclinic)
        }
    }

    private fun initUI() {
        binding.content.apply {
            btnVideoCall.setOnClickListener { createCall() }
            btnAddPrescription.setOnClickListener { startActivity(AddPrescriptionActivity::class.java, AddPrescriptionActivity.REQUEST_ADD_PRESCRIPTION) }
            btnViewPatientProfile.setOnClickListener { startActivity(PatientProfileActivity::class.java) }
        }
    }

    /**
     * With no arguments this shows the no-patients-online state; the button stays hidden because
     * only the not-connected view offers retry.
     */
    private fun showEmptyView(
        message: String = getString(R.string.no_patients_online),
        @DrawableRes drawableTopRes: Int = R.drawable.ic_not_online_96, ) = with(binding) {
        progress.progressBar.visibility = View.GONE
        content.contentRoot.visibility = View.GONE
        emptyView.root.visibility = View.VISIBLE
        emptyView.textView.text = message
        emptyView.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawableTopRes, 0, 0)
        emptyView.button.visibility = View.GONE
    }

    private fun showNotConnectedView() = with(binding) {
        val message = getString(R.string.not_connected_to_ss)
        progress.progressBar.visibility = View.GONE
        content.contentRoot.visibility = View.GONE
        emptyView.root.visibility = View.VISIBLE
        emptyView.textView.text = message
        emptyView.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_cloud_off_96, 0, 0)
        emptyView.apply {
            button.text = getString(R.string.retry)
            button.visibility = View.VISIBLE
            button.setOnClickListener {
                // Reconnects with the same date; the listener is set again each time this view is
                // shown.
                viewModel.connect(date)
            }
        }
    }

    private fun showAddPrescription() = with(binding.content) {
        btnAddPrescription.visibility = View.VISIBLE
    }

    private fun hideAddPrescription() = with(binding.content) {
        btnAddPrescription.visibility = View.GONE
    }

    // CALLS

    @AfterPermissionGranted(REQUEST_VIDEO_CALL)
    private fun createCall() {
        val perms = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
        if (!EasyPermissions.hasPermissions(this, *perms)) {
            // Returns after asking, and the annotated method is called again once both permissions
            // are granted.
            EasyPermissions.requestPermissions(this, "Permission Required", REQUEST_VIDEO_CALL, *perms)
            return
        }

        if (isCallActive()) {
            toast(getString(R.string.call_active_error))
            return
        }
        // Forwards this activity's own extras to the call screen.
        startVideoCallActivity(intent.extras)
    }

    private fun startVideoCallActivity(extras: Bundle? = null) {
        // Nothing happens, with no message, when the view model has no TURN credentials yet or no
        // next patient.
        val turnCredentials = viewModel.turnCredentials ?: return
        val patient = viewModel.nextAvailablePatient.value ?: return
        // The signal server is told which patient is being called before the call screen opens.
        SignalServerClient.sendSignalUpdateCPid(patient.uniqueId)
        val intent = Intent(this, VideoCallActivity::class.java)
            .putExtra("key_turn_credentials", turnCredentials)
            .putExtra("key_doctor_id", patient.doctorId.toString())
            .putExtra("key_doctor_name", patient.doctorName)
            .putExtra("key_patient_id", patient.uniqueId)
            .putExtra("key_patient_name", patient.patientName)
            .putExtra("key_appointment_id", patient.appointmentId)
            .apply {
                // Added after the fixed keys, so a same-named key in extras overrides them, and
                // extras add keys such as key_connection_mode from onRetry.
                extras?.let { putExtras(it) }
            }
        startActivity(intent)
    }

    // Signal Server Related
    private fun onLoading(status: Boolean?) {
        // A null loading value counts as not loading.
        if (status == true) showProgress() else hideProgress()
    }

    private fun onConnectionState(connectionState: ConnectionState?) {
        // The online label shows only in the Connected state, whichever branch follows.
        binding.tvOnlineStatus.visibility =
            if (connectionState == ConnectionState.Connected) View.VISIBLE else View.GONE
        when(connectionState) {
            is ConnectionState.Open -> return
            is ConnectionState.Connected -> {
                // When connected with a null or empty queue the default empty view appears;
                // otherwise the current view is left as it is.
                if (viewModel.patientQueue.value.isNullOrEmpty()) showEmptyView()
            }
            is ConnectionState.Closed -> showNotConnectedView()
            else -> return
        }
    }

    private fun onChangeCallState(callState: CallState?) {
        // A null call state only hides the button and returns.
        when (callState ?: return hideAddPrescription()) {
            CallState.ON_CALL -> showAddPrescription()
            CallState.CALL_DONE -> {
                // The appointment is updated first, then the button is hidden.
                onHangup()
                hideAddPrescription()
            }
            CallState.CALL_RETRY -> {
                onRetry()
                hideAddPrescription()
            }
            else -> hideAddPrescription()
        }
    }

    private fun onHangup() {
        val patient = viewModel.nextAvailablePatient.value ?: return
        // The view model updates and refreshes its own data; the broadcast below tells other
        // receivers of the refresh action to reload.
        viewModel.updateAppointmentStatusAndRefresh(date, patient.appointmentId)
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("com.galtatra.doctor.action.refresh_appointments"))
    }

    private fun onRetry() {
        val listener = dialogAction { dialog, _ ->
            dialog.dismiss()
            // Pick up the call manually from relayed conn
            val extras = intent.extras
            // Intent.getExtras returns a copy, so this mode is added only for this relaunch. If
            // the intent has no extras, extras is null and the call starts without the relayed
            // mode.
            extras?.putParcelable("key_connection_mode", ConnectionMode.RELAYED)
            startVideoCallActivity(extras)
        }
        val negative = dialogAction { dialog, _ -> dialog.dismiss() }
        createMaterialDialog(
            this, getString(R.string.alert), getString(R.string.retry_message),
            getText(R.string.retry), getString(R.string.cancel), listener, negative
        ).show()
    }

    private fun onPatientAvailable(patient: CBVAppointment?) {
        if (patient == null) {
            // A null patient means no one is waiting, so the default empty view replaces the
            // content.
            showEmptyView()
            return
        }

        binding.apply {
            emptyView.root.visibility = View.GONE
            content.apply {
                contentRoot.visibility = View.VISIBLE
                tvPatientName.text = patient.patientName
                // Falls back to the raw date string when formatting returns null.
                val formattedDate = DateTime.formatDate(date, "dd MMM yyyy") ?: date
                val adapter = PatientProfileInfoAdapter(viewModel.getPatientInfoData(
                    formattedDate, patient
                ))
                recyclerView.adapter = adapter
                (recyclerView.layoutManager as? GridLayoutManager)?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // The first item takes two spans and every other item one; this applies
                        // only when the layout manager is a GridLayoutManager.
                        return if (position == 0) 2 else 1
                    }
                }
            }
        }
    }

    private fun onNoAppointments(no: Boolean?) {
        // Only an explicit true shows the no-appointments view; false or null leave the screen
        // unchanged.
        if (no != true) return
        val message = getString(R.string.no_appointments)
        showEmptyView(message, R.drawable.ic_checked_96)
    }

    private fun startActivity(clazz: Class<*>, requestCode: Int? = null) {
        val patient = viewModel.nextAvailablePatient.value ?: return
        // Nothing is launched without a next patient or when no appointment matches its id.
        val appointment = viewModel.getAppointmentWithId(patient.appointmentId) ?: return
        val intent = Intent(this, clazz).apply {
            putExtra("appointment", appointment)
            putExtra("key.from.pqueue", true)
        }

        // Passing a request code uses startActivityForResult, so onActivityResult can react when
        // the prescription screen returns.
        if (requestCode != null) {
            startActivityForResult(intent, requestCode)
        } else {
            startActivity(intent)
        }
    }

    private fun showExitAlertDialog(listener: (dialog: DialogInterface, which: Int) -> Unit) {
        createMaterialDialog(
            this, getString(R.string.alert), getString(R.string.exit_call_alert),
            textPositiveButton = getText(R.string.okay), positiveAction = dialogAction(listener)
        ).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored. Only REQUEST_ADD_PRESCRIPTION triggers a
        // refresh.
        if (resultCode != Activity.RESULT_OK) return
        // Other request codes fall through with no action.
        when(requestCode) {
            AddPrescriptionActivity.REQUEST_ADD_PRESCRIPTION -> LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("com.galtatra.doctor.action.refresh_appointments"))
        }
    }

    companion object {
        /**
         * Callers must put the appointment date under this key, or reading date throws.
         */
        const val KEY_DATE = "date"
        private const val REQUEST_VIDEO_CALL = 162
    }
}
