/*
 * Shows vaccine dosages in a RecyclerView, each row inflated from VaccineDosageItemBinding and
 * filled by ViewHolder.bind. ListAdapter diffs each new list with DosageDiffUtils. Only a row's
 * status label reports taps, passing that row's VaccineDosage to the action given to the
 * constructor.
 */
package com.galtatra.doctor.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.databinding.VaccineDosageItemBinding
import com.galtatra.doctor.model.ui.VaccineDosage

class VaccineDosageAdapter(private val action: (VaccineDosage) -> Unit) :
    ListAdapter<VaccineDosage, VaccineDosageAdapter.ViewHolder>(DosageDiffUtils()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            VaccineDosageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The listener is made on each bind and captures this item, so a recycled holder always
        // reports the dosage it currently shows.
        holder.bind(item) {
            action(item)
        }

    }

    /**
     * Rows match by id, so a changed dosage with the same id is updated in place. Any difference
     * by equals makes that row rebind.
     */
    private class DosageDiffUtils : DiffUtil.ItemCallback<VaccineDosage>() {
        override fun areItemsTheSame(oldItem: VaccineDosage, newItem: VaccineDosage): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: VaccineDosage, newItem: VaccineDosage): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(private val binding: VaccineDosageItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(dosage: VaccineDosage, listener: View.OnClickListener) {
            binding.tvTitle.text = dosage.title
            binding.dosageType.text = dosage.type ?: ""
            binding.flag.text = dosage.flag ?: ""

            // Status 1 shows only the done date and hides the separator. Other statuses show a
            // range, and the separator appears only if endDate has text after trimming, so an
            // endDate of "  " leaves the start date alone.
            if (dosage.status == 1) {
                binding.tvStartDate.text = dosage.doseDoneDate ?: ""
                binding.tvEndDate.text = ""
                binding.tvSeparator.visibility = View.GONE
            } else {
                binding.tvStartDate.text = dosage.startDate ?: ""
                binding.tvEndDate.text = dosage.endDate ?: ""
                binding.tvSeparator.isVisible = !dosage.endDate?.trim().isNullOrEmpty()
            }
            binding.tvStatus.isVisible = !dosage.getDoseStatus().isNullOrEmpty()
            binding.tvStatus.text = dosage.getDoseStatus() ?: ""
            binding.tvStatus.setOnClickListener(listener)
        }

    }
}
