/*
 * Shows pending appointment requests in a RecyclerView, one row per request, with key/value
 * sub-rows for the details and approve/reject buttons. The adapter is built with two callbacks.
 * onBindViewHolder wraps each callback around the row's AppointmentRequest and hands them to
 * ViewHolder.bindTo as click listeners. Being a ListAdapter, it takes new lists through submitList
 * and uses the private DiffUtils callback to decide which rows to add, move or rebind.
 */
package com.galtatra.doctor.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.AppointmentRequestItemBinding
import com.galtatra.doctor.model.AppointmentRequest

/**
 * Each callback receives the AppointmentRequest that was bound to the clicked row.
 */
class AppointmentRequestAdapter(
    private val approveAction: (AppointmentRequest) -> Unit,
    private val rejectAction: (AppointmentRequest) -> Unit
): ListAdapter<AppointmentRequest, AppointmentRequestAdapter.ViewHolder>(DiffUtils()) {

    class ViewHolder(private val binding: AppointmentRequestItemBinding): RecyclerView.ViewHolder(binding.root) {

        fun bindTo(
            appointment: AppointmentRequest,
            approveClickListener: View.OnClickListener,
            rejectClinicListener: View.OnClickListener
        ) {

            binding.apply {

                tvPatientName.text = appointment.patientName
                // Every sub-row is the same included layout with tvKey and tvValue, so the label
                // is set from a string resource on each bind.
                consultant.apply {
                    tvKey.setText(R.string.consultant)
                    tvValue.text = appointment.doctorName
                }
                consultationFee.apply {
                    tvKey.setText(R.string.consultation_fee_2)
                    // The fee is passed as the only argument to the localized rupees_value format
                    // pattern.
                    tvValue.text = String.format(tvValue.context.getString(R.string.rupees_value), appointment.consultationFee)
                }
                bookingDate.apply {
                    tvKey.setText(R.string.booking_date)
                    tvValue.text = appointment.doaFormatted
                }
                bookingTime.apply {
                    tvKey.setText(R.string.booking_time)
                    tvValue.text = appointment.appointmentTime
                }
                gender.apply {
                    tvKey.setText(R.string.gender)
                    // A null gender becomes an empty string, which the next line reads to collapse
                    // the whole sub-row with GONE; visibility is set in both branches because
                    // recycled holders keep their last state.
                    tvValue.text = appointment.patientGender ?: ""
                    parentView.visibility = if(tvValue.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                bloodGroup.apply {
                    tvKey.setText(R.string.blood_group)
                    tvValue.text = appointment.patientBloodGroup ?: ""
                    parentView.visibility = if(tvValue.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                }

                // Listeners are replaced on every bind so a recycled holder never reports its
                // previous request.
                btnApprove.setOnClickListener(approveClickListener)
                btnReject.setOnClickListener(rejectClinicListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AppointmentRequestItemBinding.inflate( LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        holder.bindTo(
            data,
            { approveAction(data) },
            { rejectAction(data) }
        )
    }

    private class DiffUtils: DiffUtil.ItemCallback<AppointmentRequest>() {
        override fun areItemsTheSame(
            oldItem: AppointmentRequest,
            newItem: AppointmentRequest
        ): Boolean {
            // Rows count as the same item when the appointmentId matches; areContentsTheSame then
            // decides whether that row is rebound.
            return oldItem.appointmentId == newItem.appointmentId
        }

        override fun areContentsTheSame(
            oldItem: AppointmentRequest,
            newItem: AppointmentRequest
        ): Boolean {
            // Relies on AppointmentRequest's equals, and any difference it finds triggers a rebind
            // of the row.
            return oldItem == newItem
        }

    }
}
