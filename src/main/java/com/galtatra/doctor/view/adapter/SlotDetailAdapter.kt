/*
 * Shows a clinic's time slots as rows, each with visiting hours, slot duration and a chip per
 * week-off day, plus edit and detach buttons. Lists arrive through ListAdapter's submitList, and
 * ItemComparator lets DiffUtil match rows by slotId and redraw only rows whose contents differ.
 * One ClinicHospitalUi is fixed per adapter, so every button click reports that clinic together
 * with the clicked row's slotId to the ActionListener.
 */
package com.galtatra.doctor.view.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.SlotDetailItemBinding
import com.galtatra.doctor.model.clinics.ClinicHospitalUi
import com.galtatra.doctor.model.clinics.SlotDetail
import com.galtatra.doctor.model.clinics.weekOffDaysAsEEE
import com.google.android.material.chip.Chip

class SlotDetailAdapter(private val clinicHospitalUi: ClinicHospitalUi, private val actionListener: ClinicHospitalAdapter.ActionListener) : ListAdapter<SlotDetail, SlotDetailAdapter.ViewHolder>(ItemComparator()){
    class ViewHolder(val binding: SlotDetailItemBinding) : RecyclerView.ViewHolder(binding.root){
        fun bindTo(item: SlotDetail){
            binding.visitingHour.tvKey.text = binding.root.context.getString(R.string.visiting_hours)
            binding.visitingHour.tvValue.text = String.format(binding.root.context.getString(R.string.visiting_time), item.startTiming, item.endTiming)

            binding.slotDuration.tvKey.text = binding.root.context.getString(R.string.slot_duration)
            binding.slotDuration.tvValue.text = String.format(binding.root.context.getString(R.string.value_mins), item.slotDuration.toString())

            // Holders are recycled, so chips left from the previously bound row are removed first
            // or they would pile up.
            binding.chipGroup.removeAllViews()
            for (day in item.weekOffDaysAsEEE()){
                val chip = Chip(binding.root.context).apply {
                    text = day
                    tag = day
                    isClickable = false
                    isCheckable = false
                    chipStartPadding = 12f
                    // An empty day string still gets a chip, kept INVISIBLE so it holds its place
                    // in the group.
                    visibility = if (day.isEmpty()) View.INVISIBLE else View.VISIBLE
                    ellipsize = TextUtils.TruncateAt.END
                }
                binding.chipGroup.addView(chip)
            }

        }

    }
    private class ItemComparator: DiffUtil.ItemCallback<SlotDetail>(){
        override fun areItemsTheSame(oldItem: SlotDetail, newItem: SlotDetail): Boolean {
           // The same slotId means the same row even if its times changed, and areContentsTheSame
           // then decides whether to rebind.
           return oldItem.slotId == newItem.slotId
        }

        override fun areContentsTheSame(oldItem: SlotDetail, newItem: SlotDetail): Boolean {
            return oldItem == newItem
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SlotDetailItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindTo(item)

        // Listeners are set again on every bind so they capture this position's item, not the one
        // the recycled holder showed before.
        holder.binding.btnEdit.setOnClickListener {
            actionListener.onEdit(clinicHospitalUi, item.slotId)
        }

        holder.binding.btnDetach.setOnClickListener{
            // Detach passes only the clinic's id and name, not the whole ClinicHospitalUi as edit
            // does.
            actionListener.onDelete(clinicHospitalUi.id, item.slotId, clinicHospitalUi.name)
        }

    }

}
