/*
 * Shows a non-cancelable dialog where the user picks a new date and time for an existing
 * appointment and submits the change. newInstance puts the appointment into the arguments, and
 * each step reads it back from there. onCreateDialog builds the binding, and init asks the view
 * model for the slot settings. The three view model states observed in onActivityCreated then
 * drive the UI in order: slot settings enable the date picker, a picked date triggers a fetch of
 * time slots for the dropdown, and submit sends the request. Every state handler first hides the
 * progress bar and shows it again only for Loading.
 */
package com.galtatra.doctor.view.fragment.appointment

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.DialogReshuduleBinding
import com.galtatra.doctor.model.RescheduleAppointment
import com.galtatra.doctor.model.SlotModel
import com.galtatra.doctor.model.appointment.AppointmentDetails
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.DateTime
import com.galtatra.doctor.util.createRescheduleDatePicker
import com.galtatra.doctor.util.extensions.MToast
import com.galtatra.doctor.util.extensions.clearError
import com.galtatra.doctor.util.extensions.toast
import com.galtatra.doctor.view.commons.NoFilterArrayAdapter
import com.galtatra.doctor.viewModel.AppointmentsViewModel
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

class RescheduleAppointmentFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * Set in onCreateDialog and cleared in dismiss; the binding getter throws once it is null, so
     * nothing may touch the views after dismiss.
     */
    private var _binding: DialogReshuduleBinding? = null
    private val binding: DialogReshuduleBinding
        get() = _binding!!

    /**
     * Created in init and filled only by onTimeSlots; the let in onTimeSlots skips the update
     * while it is still null.
     */
    private var timeSlotsAdapter: NoFilterArrayAdapter<String>? = null

    /**
     * Scoped to this fragment, so the states live only as long as the dialog does.
     */
    private val viewModel: AppointmentsViewModel by viewModels()

    /**
     * DialogFragment calls this before onCreateView, so the binding exists by the time
     * onCreateView returns its root. Because the dialog is not cancelable, back presses and
     * outside taps do not close it; it closes through dismiss.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val context = this.context ?: return requireDialog()

        val dialogView = DialogReshuduleBinding.inflate(LayoutInflater.from(context), null, false)
        _binding = dialogView

        val dialog = AlertDialog.Builder(context)
            .setView(dialogView.root)
            .setCancelable(false)
            .create()

        dialog.window?.apply {
            // A transparent background lets the layout's own root background show instead of the
            // default dialog frame.
            setBackgroundDrawable(ColorDrawable(0))
            setGravity(Gravity.CENTER)
        }

        return dialog
    }

    /**
     * Returns the view already inflated for the dialog, which gives the fragment a view lifecycle
     * for the observers.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Dropping the binding here means any later callback that reaches binding will throw.
     */
    override fun dismiss() {
        super.dismiss()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws IllegalArgumentException when the fragment was created without newInstance.
        val appointmentDetails = requireNotNull(
            arguments?.getParcelable<AppointmentDetails>(KEY_APPOINTMENT)
        ) { "missing {$KEY_APPOINTMENT}" }

        init(appointmentDetails)
    }

    /**
     * The observers are tied to viewLifecycleOwner, so they stop delivering once the view is
     * destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.getParticularSlotState.observe(viewLifecycleOwner) {
            onDate(it)
        }

        viewModel.timeAppointmentSlotState.observe(viewLifecycleOwner) {
            onTimeSlotsState(it)
        }

        viewModel.rescheduleAppointmentState.observe(viewLifecycleOwner) {
            onReschedule(it)
        }
    }

    private fun init(data: AppointmentDetails) {

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // Without a clinic id the dialog closes before anything is fetched. Otherwise the slot
        // settings for this clinic, doctor and slot arrive through getParticularSlotState in
        // onDate.
        val clinicHospitalId = data.clinicHospitalId ?: return dismiss()
        viewModel.fetchParticularSlots(clinicHospitalId, data.doctorId, data.slotId)

        // Clears the error that validate sets as soon as the user changes the date text.
        binding.etDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilDate.clearError()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Does the same for the time field, including when onDateSet clears it.
        binding.etTimeOfAppointment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilTimeOfAppointment.clearError()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        timeSlotsAdapter =
            NoFilterArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                mutableListOf<String>()
            )
        binding.etTimeOfAppointment.setAdapter(timeSlotsAdapter)

        binding.btnSubmit.setOnClickListener {
            rescheduleAppointment()
        }

    }

    /**
     * Reads the appointment from the arguments again and silently does nothing if it or its clinic
     * id is missing.
     */
    private fun rescheduleAppointment() {

        val appointmentDetails = arguments?.getParcelable<AppointmentDetails>(KEY_APPOINTMENT)
            ?: return

        val clinicHospitalId = appointmentDetails.clinicHospitalId ?: return
        val doctorId = appointmentDetails.doctorId
        val slotId = appointmentDetails.slotId
        val patientId = appointmentDetails.patientId

        val patientRegId = appointmentDetails.patientRegId

        val patientPhone = appointmentDetails.patientPhone
        val patientName = appointmentDetails.patientName

        val appointmentId = appointmentDetails.appointmentId

        // A null text becomes an empty string, which validate then rejects.
        val timeOfAppointment = binding.etTimeOfAppointment.text?.toString()?.trim() ?: ""
        val date = binding.etDate.text?.toString()?.trim() ?: ""
        // The field shows dd-MM-yyyy; the request expects yyyy-MM-dd
        val dateOfAppointment =
            DateTime.formatDate(date, "yyyy-MM-dd", arrayOf("dd-MM-yyyy"))

        val reason = binding.etReason.text?.toString()?.trim() ?: ""

        // validate checks the converted date, not the raw field text.
        if (!validate(timeOfAppointment, dateOfAppointment)) return

        // The arguments are positional, so their order must match the RescheduleAppointment
        // constructor.
        val rescheduleAppointment = RescheduleAppointment(
            timeOfAppointment,
            dateOfAppointment,
            doctorId,
            clinicHospitalId,
            slotId,
            patientRegId,
            patientId,
            reason,
            "Reschedule",
            patientPhone,
            patientName,
            appointmentId,
            false
        )

        viewModel.rescheduleAppointment(rescheduleAppointment)

    }

    /**
     * Checks the date first and returns at the first failure. With both fields empty, only the
     * date error is shown and the date field gets focus.
     */
    private fun validate(timeOfAppointment: String, dateOfAppointment: String): Boolean {

        if (dateOfAppointment.isEmpty()) {
            binding.tilDate.error = getString(R.string.select_date)
            binding.etDate.requestFocus()
            return false
        }
        if (timeOfAppointment.isEmpty()) {
            binding.tilTimeOfAppointment.error = getString(R.string.select_time_of_appointment)
            binding.etTimeOfAppointment.requestFocus()
            return false
        }

        return true
    }

    /**
     * Calling hideProgress first resets the button for every state. While loading, the time field
     * is made unclickable, and onSlotsSuccess makes it clickable again.
     */
    private fun onDate(state: NetworkState<SlotModel?>) {
        hideProgress()
        when (state) {
            is NetworkState.Loading -> {
                showProgress()
                binding.etTimeOfAppointment.isClickable = false
            }

            is NetworkState.Success -> {
                onSlotsSuccess(state.data)
            }

            is NetworkState.Error -> {
                onError(state.message)
            }

            else -> {}
        }
    }

    /**
     * Null slot data means the appointment cannot be rescheduled, so the dialog closes and a toast
     * explains why. The date field gets its click listener only here, so tapping it does nothing
     * until the slot settings have loaded.
     */
    private fun onSlotsSuccess(data: SlotModel?) {
        if (data == null) {
            dismiss()
            context?.toast("Cannot reschedule this appointment")
            return
        }

        binding.etTimeOfAppointment.isClickable = true

        try {
            binding.etDate.setOnClickListener {
                // Passes this fragment as the listener, so the picked date comes back through
                // onDateSet. The week-off days go to the picker.
                createRescheduleDatePicker(
                    this,
                    data.slotWeekOffDays_2,
                    "Select Date"
                ).show(requireActivity().supportFragmentManager, "DatePickerDialog")
            }
        } catch (e: Exception) {
            Toast.makeText(requireContext(), e.toString(), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * A null state returns before the progress bar is touched. Error states fall into the else
     * branch, so the previous list stays in place.
     */
    private fun onTimeSlotsState(state: NetworkState<List<String>?>?) {
        if (state == null) return
        hideProgress()
        when (state) {
            is NetworkState.Loading -> {
                showProgress()
            }

            is NetworkState.Success -> {
                onTimeSlots(state.data)
            }

            else -> {}
        }
    }

    private fun onTimeSlots(data: List<String>?) {
        // A null list empties the dropdown.
        val result = data ?: listOf()

        timeSlotsAdapter?.let {
            it.clear()
            it.addAll(result)
            it.notifyDataSetChanged()
        }
    }

    /**
     * Hiding submit while loading also prevents a second tap from sending the request twice.
     */
    private fun showProgress() {
        binding.progressBar.progressBar.visibility = View.VISIBLE
        binding.btnSubmit.visibility = View.GONE
    }

    private fun hideProgress() {
        binding.progressBar.progressBar.visibility = View.GONE
        binding.btnSubmit.visibility = View.VISIBLE
    }

    /**
     * With no context attached, nothing is updated.
     */
    private fun onReschedule(state: NetworkState<String>) {
        val context = this.context ?: return

        hideProgress()
        when (state) {
            is NetworkState.Loading -> {
                showProgress()
            }

            is NetworkState.Success -> {

                // If the success message is null, the return skips both the broadcast and the
                // dismiss, so the dialog stays open.
                MToast.showToast(context, state.data ?: return)

                // A local broadcast with this action lets in-process receivers registered for it
                // reload their appointment lists.
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(Intent("com.galtatra.doctor.action.refresh_appointments"))

                dismiss()
            }

            is NetworkState.Error -> {
                onError(state.message)
            }

            else -> {}
        }
    }

    /**
     * The picker's month is zero-based, so monthOfYear 2 is sent as 3 in both strings. The date is
     * formatted twice: once with date_format for display and once with date_format_ymd for the
     * slot request.
     */
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val appointmentDetails = arguments?.getParcelable<AppointmentDetails>(KEY_APPOINTMENT)
            ?: return

        val clinicHospitalId = appointmentDetails.clinicHospitalId ?: return
        val doctorId = appointmentDetails.doctorId
        val slotId = appointmentDetails.slotId

        val date =
            String.format(getString(R.string.date_format), dayOfMonth, monthOfYear + 1, year)

        binding.etDate.setText(date)
        // The time picked for the previous date may not exist on the new one, so the field is
        // cleared before the slots for the new date arrive through timeAppointmentSlotState.
        binding.etTimeOfAppointment.text?.clear()

        val formattedDate = String.format(
            getString(R.string.date_format_ymd),
            year,
            monthOfYear + 1,
            dayOfMonth
        )

        viewModel.fetchSlotsForRescheduleAppointment(
            clinicHospitalId,
            doctorId,
            formattedDate,
            slotId
        )
    }

    /**
     * A null message is ignored; requireActivity throws if the fragment is no longer attached.
     */
    private fun onError(message: String?) {
        message ?: return
        MToast.showToast(requireActivity(), message, Toast.LENGTH_LONG)
    }

    companion object {

        private const val KEY_APPOINTMENT = "appointment"

        /**
         * The only place that stores the appointment under KEY_APPOINTMENT, which onViewCreated,
         * rescheduleAppointment and onDateSet all read.
         */
        fun newInstance(appointment: AppointmentDetails): RescheduleAppointmentFragment {

            val bundle = Bundle().apply {
                putParcelable(KEY_APPOINTMENT, appointment)
            }

            return RescheduleAppointmentFragment().apply {
                arguments = bundle
            }
        }
    }

}
