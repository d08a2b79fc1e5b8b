/*
 * Shows one card per patient appointment summary in a RecyclerView, each with a nested list of
 * appointment times that opens and closes when the date label is tapped. ListAdapter diffs
 * submitted lists with ItemComparator, and onBindViewHolder hands each item and a click listener
 * to ViewHolder.bindTo. The open or closed state lives on the item's mutable expandable flag.
 * bindTo reads that flag to pick the nested list's visibility and the arrow icon. The listener
 * flips the flag and redraws the row, so bindTo runs again with the new state.
 */
package com.galtatra.doctor.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.AppointmentItemBinding
import com.galtatra.doctor.model.AppointmentDetailUi

class TotalAppointmentAdapter :
    ListAdapter<AppointmentDetailUi, TotalAppointmentAdapter.ViewHolder>(ItemComparator()) {

    class ViewHolder(val binding: AppointmentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTo(item: AppointmentDetailUi, listener: View.OnClickListener) {

            binding.tvName.text = item.patientName ?: ""
            binding.tvPhoneNo.text = item.phoneNumber ?: ""
            binding.tvAddress.text = item.address ?: ""
            // The check reads back the text just set, so a null or whitespace-only address hides
            // the view instead of leaving an empty gap.
            if (binding.tvAddress.text.isNullOrBlank())
                binding.tvAddress.visibility = View.GONE
            else
                binding.tvAddress.visibility = View.VISIBLE

            binding.tvCount.text = item.totalCount.toString()

            // Coil shows the user placeholder while loading and also when item.image cannot be
            // loaded.
            binding.ivUserPic.load(item.image) {
                error(R.drawable.ic_user_placeholder)
                placeholder(R.drawable.ic_user_placeholder)
            }

            // Expanded shows the nested list with an up arrow at the end of the date label;
            // collapsed hides it and shows a down arrow.
            if (item.expandable) {
                binding.recyclerView.visibility = View.VISIBLE
                binding.tvAppointmentDate.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_up_arrow,
                    0
                )
            } else {
                binding.recyclerView.visibility = View.GONE
                binding.tvAppointmentDate.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_down_arrow,
                    0
                )
            }

            binding.tvAppointmentDate.setOnClickListener(listener)
            // A new nested adapter is built on every bind, so the nested list shows this item's
            // appointmentTimeUi even when the holder is reused.
            val appointmentDateAdapter = AppointmentDateAdapter()
            binding.recyclerView.adapter = appointmentDateAdapter
            appointmentDateAdapter.submitList(item.appointmentTimeUi)
        }
    }


    class ItemComparator : DiffUtil.ItemCallback<AppointmentDetailUi>() {


        override fun areItemsTheSame(
            oldItem: AppointmentDetailUi,
            newItem: AppointmentDetailUi
        ): Boolean {
            // Identity is the registration id together with the expanded flag, so two entries with
            // the same id but different expanded states count as different items.
            return oldItem.patientRegistrationId == newItem.patientRegistrationId &&
                    oldItem.expandable == newItem.expandable
        }

        override fun areContentsTheSame(
            oldItem: AppointmentDetailUi,
            newItem: AppointmentDetailUi
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AppointmentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindTo(item, View.OnClickListener {
            // This flips the flag on the item object held in the current list, then redraws only
            // this row. The position is read from the holder at click time.
            item.expandable = !item.expandable
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) notifyItemChanged(currentPosition)
        })

    }

}
