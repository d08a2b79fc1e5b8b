/*
 * Lists clinics and hospitals as collapsible rows, each holding a nested list of slots. Tapping a
 * row's name flips the item's expandable flag in place and redraws only that row. On redraw,
 * bindClinic shows or hides the details and bindSlots rebuilds the nested SlotDetailAdapter. The
 * ActionListener passed in goes to every nested adapter. Because the flag lives on the item
 * objects, the expanded state follows the item, not the view holder.
 */
package com.galtatra.doctor.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.ManageClinicItemBinding
import com.galtatra.doctor.model.clinics.ClinicHospitalUi

class ClinicHospitalAdapter(private val actionListener: ActionListener) : ListAdapter<ClinicHospitalUi, ClinicHospitalAdapter.ViewHolder>(ItemComparator()) {

    class ViewHolder(val binding: ManageClinicItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * City and phone fall back to empty text when null; their visibility is decided afterwards
         * by expand or collapse.
         */
        fun bindClinic(item: ClinicHospitalUi) = with(binding) {
            tvName.text = item.name
            tvAddress.text = item.city ?: ""
            tvPhoneNo.text = item.phoneNumber ?: ""

            item.run {
                if (expandable) expand(item)
                else collapse()
            }
        }

       private fun expand(item: ClinicHospitalUi) = with(binding) {
            // When expanded, blank fields become INVISIBLE rather than GONE, so the layout keeps
            // their space; collapse removes them entirely with GONE.
            tvAddress.visibility = if(item.city?.trim().isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            tvPhoneNo.visibility = if(item.phoneNumber?.trim().isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

           recyclerView.visibility = View.VISIBLE

            // The end drawable shows an up arrow while expanded and a down arrow while collapsed.
            tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_up_arrow, 0)
        }

        private fun collapse() = with(binding) {
            tvAddress.visibility = View.GONE
            tvPhoneNo.visibility = View.GONE

            recyclerView.visibility = View.GONE

            tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_down_arrow, 0)
        }

        /**
         * Builds a new SlotDetailAdapter on every bind, so the nested rows reflect this item's
         * current slots.
         */
        fun bindSlots(clinic: ClinicHospitalUi, actionListener: ActionListener): Unit = with(binding) {
            // slots without week-off days get as many empty entries as the slot with the most
            val largest = clinic.slots?.maxByOrNull {
                it.weekOffDays?.count() ?: 0
            }?.weekOffDays?.map { "" }
            (clinic.slots ?: emptyList()).map {
                if (it.weekOffDays.isNullOrEmpty()) {
                    // copy leaves the clinic's own slot objects untouched; only the list handed to
                    // the nested adapter holds padded slots.
                    it.copy(weekOffDays = largest)
                } else {
                    it
                }
            }.let { slots ->
                SlotDetailAdapter(clinic, actionListener).apply { submitList(slots) }.run { recyclerView.adapter = this }
            }
        }
    }

    /**
     * Implemented by the adapter's owner and passed unchanged to each nested SlotDetailAdapter.
     */
    interface ActionListener {
        fun onDelete(id: Long, slotId: Long, name: String)
        fun onEdit(result: ClinicHospitalUi, slotId: Long)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ManageClinicItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        // The listener captures this item, so a tap mutates exactly the object bound to this row.
        holder.binding.tvName.setOnClickListener {
            item.expandable = !item.expandable
            // The position is read at tap time because the bind-time position can be stale.
            // NO_POSITION means the row is leaving the list, so nothing is notified.
            val current = holder.adapterPosition
            // This triggers onBindViewHolder again, which reruns bindClinic with the flipped flag.
            if (current != RecyclerView.NO_POSITION) notifyItemChanged(current)
        }

        holder.bindClinic(item)
        holder.bindSlots(item, this.actionListener)
    }

    private class ItemComparator: DiffUtil.ItemCallback<ClinicHospitalUi>() {
        override fun areItemsTheSame(
            oldItem: ClinicHospitalUi,
            newItem: ClinicHospitalUi
        ): Boolean {
            // An item whose expandable flag differs counts as a different item, so a list that
            // changes only that flag is diffed as a removal plus an insertion rather than a
            // content change.
            return oldItem.id == newItem.id && oldItem.expandable == newItem.expandable
        }

        override fun areContentsTheSame(
            oldItem: ClinicHospitalUi,
            newItem: ClinicHospitalUi
        ): Boolean {
            return oldItem == newItem
        }
    }
}
