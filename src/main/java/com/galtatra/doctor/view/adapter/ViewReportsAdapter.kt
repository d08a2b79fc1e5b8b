/*
 * Lists reports as expandable rows, each showing patient, clinic and appointment date, with one
 * chip per test. Expanded state is kept on each Reports object: a tap on the row flips
 * item.expanded and rebinds that position. The rebind then shows or hides the detail group, swaps
 * the arrow icon and rebuilds the chips. Chip and edit taps go to the ActionListener, and
 * isRecentReport decides whether the edit button and chip icons show.
 */
package com.galtatra.doctor.view.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.ViewReportsItemBinding
import com.galtatra.doctor.model.AllReportsDTO
import com.galtatra.doctor.model.Reports
import com.galtatra.doctor.util.DateTime
import com.galtatra.doctor.util.dateTimePatterns
import com.google.android.material.chip.Chip

class ViewReportsAdapter(
    private val isRecentReport: Boolean,
    private val actionListener: ActionListener
) : ListAdapter<Reports, ViewReportsAdapter.ViewHolder>(ItemComparator()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ViewReportsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item = getItem(position)
        // Listeners are set again on every bind and capture the bound item, replacing any left
        // from the row's earlier item.
        val editClickListener = View.OnClickListener { actionListener.onClickOnEdit(item) }

        val parentOnClickListener = View.OnClickListener {
            item.expanded = !item.expanded
            // The holder's position is read at click time rather than the bound position, since
            // the row may have moved since bind. NO_POSITION means the row is no longer in the
            // list, so nothing is refreshed.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) notifyItemChanged(currentPosition)
        }
        holder.binding.edit.setOnClickListener(editClickListener)
        holder.binding.parentView.setOnClickListener(parentOnClickListener)
        holder.bind(item, actionListener, isRecentReport)

    }

    private class ItemComparator : DiffUtil.ItemCallback<Reports>() {
        override fun areItemsTheSame(oldItem: Reports, newItem: Reports): Boolean {
            // A row whose expanded value differs between the old and new list is treated as a
            // different item, even with the same appointmentId.
            return oldItem.appointmentId == newItem.appointmentId
                    && oldItem.expanded == newItem.expanded
        }

        override fun areContentsTheSame(oldItem: Reports, newItem: Reports): Boolean {
            return oldItem == newItem
        }

    }

    class ViewHolder(val binding: ViewReportsItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Reports, actionListener: ActionListener, isRecentReport: Boolean) {

            binding.tvValue.text = item.patientName
            binding.clinicName.tvText.text = item.clinicName
            binding.clinicName.tvTitle.text = binding.root.context.getString(R.string.clinic_hospital_name)
            binding.appointmentDate.tvText.text =
                DateTime.formatDate(item.dateOfAppointment, "dd-MM-yyyy", dateTimePatterns())
            binding.appointmentDate.tvTitle.text =
                binding.root.context.getString(R.string.appointment_date)
            // A null allReportsDTOs counts as no tests, so a recycled row keeps no chips of another.
            item.allReportsDTOs.orEmpty().let {
                createChips(
                    it, actionListener,
                    isRecentReport
                )
                // Collapsed rows still get their chips built, and only the group's visibility
                // hides them. The edit button needs both an expanded row and isRecentReport.
                if (item.expanded) {
                    binding.group.visibility = View.VISIBLE
                    binding.edit.visibility = if (isRecentReport) View.VISIBLE else View.GONE
                    binding.tvValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_up_arrow,
                        0
                    )
                } else {
                    binding.group.visibility = View.GONE
                    binding.edit.visibility = View.GONE
                    binding.tvValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_down_arrow,
                        0
                    )
                }
            }

        }

        private fun createChips(
            reports: List<AllReportsDTO>,
            actionListener: ActionListener,
            isRecentReport: Boolean
        ) {
            // Clearing first matters because every rebind, including each expand toggle, calls
            // this again. Without it, chips would pile up in the group.
            binding.chipGroup.removeAllViews()
            for (report in reports) {
                val chip = Chip(binding.root.context)
                chip.text = report.testName
                chip.tag = report.testName
                chip.setChipBackgroundColorResource(R.color.colorPrimaryDark)
                chip.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
                chip.isClickable = true
                chip.isCheckable = false
                chip.chipIcon = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_visibility)
                chip.chipStartPadding = 12f
                chip.ellipsize = TextUtils.TruncateAt.END
                chip.setOnClickListener {
                    actionListener.onClickOnChip(report)
                }
                // The icon shows only for recent reports, but every chip stays clickable and calls
                // onClickOnChip with its own report.
                chip.isChipIconVisible = isRecentReport
                binding.chipGroup.addView(chip)
            }

        }

    }

    /**
     * Implemented by the caller: onClickOnChip gets the tapped test's AllReportsDTO, and
     * onClickOnEdit gets the row's Reports.
     */
    interface ActionListener {
        fun onClickOnChip(allReports: AllReportsDTO)
        fun onClickOnEdit(reports: Reports)
    }
}
