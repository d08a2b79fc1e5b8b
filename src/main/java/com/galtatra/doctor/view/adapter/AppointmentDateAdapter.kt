/*
 * Shows appointment times with their visited dates. It is fed through ListAdapter, so the caller
 * supplies data with submitList. ItemComparator matches rows on id and rebinds a row when its old
 * and new items are not equal.
 */
package com.galtatra.doctor.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.databinding.AppointmentVisitedItemBinding
import com.galtatra.doctor.model.AppointmentTimeUi
import com.galtatra.doctor.util.DateTime

class AppointmentDateAdapter :
    ListAdapter<AppointmentTimeUi, AppointmentDateAdapter.ViewHolder>(ItemComparator()) {

    class ViewHolder(val binding: AppointmentVisitedItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AppointmentTimeUi?) {
            binding.tvAppointmentTime.text = item?.timeOfAppointment ?: ""
            // The time is shown as given, or empty if null. visitedDate goes through
            // DateTime.formatDateTime with pattern dd-MMM-yyyy.
            binding.tvVisitedDate.text = DateTime.formatDateTime(item?.visitedDate, "dd-MMM-yyyy")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            AppointmentVisitedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ItemComparator : DiffUtil.ItemCallback<AppointmentTimeUi>() {
        override fun areItemsTheSame(
            oldItem: AppointmentTimeUi,
            newItem: AppointmentTimeUi,
        ): Boolean {
            // Same id means the same appointment, so only the content comparison decides whether
            // the row is rebound.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: AppointmentTimeUi,
            newItem: AppointmentTimeUi,
        ): Boolean {
            return oldItem == newItem
        }
    }
}
