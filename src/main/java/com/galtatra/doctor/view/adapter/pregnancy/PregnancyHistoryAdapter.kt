/*
 * Binds a list of PregnancyDetails into rows in one of two modes, fixed when the adapter is built.
 * onCreateViewHolder inflates a binding for each row. onBindViewHolder fetches the item with
 * getItem and passes it, with the mode flag, to ViewHolder.bindTo, which fills four shared
 * key-value rows and, in the current mode, also the one and two rows under group2. ItemComparator
 * lets ListAdapter diff each submitted list against the previous one, matching rows by tracker id
 * and rebinding only rows whose data changed.
 */
package com.galtatra.doctor.view.adapter.pregnancy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.PregnancyHistoryItemBinding
import com.galtatra.doctor.model.pregnacy.PregnancyDetails
import com.galtatra.doctor.util.DateTime
import com.galtatra.doctor.util.dateTimePatterns

/**
 * Pregnancy record adapter class; shows past records when [isHistory] is set,
 * otherwise the current pregnancy details
 */
class PregnancyHistoryAdapter(private val isHistory: Boolean) :
    ListAdapter<PregnancyDetails, PregnancyHistoryAdapter.ViewHolder>(
        ItemComparator()
    ) {

    /**
     * Holds one inflated row. Each mode writes its own labels into the same four key-value rows
     * (title, deliveryDate, lmpDate and gender), so one layout serves both modes.
     */
    class ViewHolder(val binding: PregnancyHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every call sets both the label and the value of each row it touches, so a recycled
         * holder never keeps text from an earlier item. The item is nullable and its fields are
         * read with ?., so a null item leaves the status and gender values empty in history mode.
         */
        fun bindTo(
            pregnancyDetails: PregnancyDetails?,
            isHistory: Boolean
        ) {
            // History mode hides group2 and shows the delivery and LMP dates as dd-MM-yyyy text.
            // The one and two rows are not written in this branch.
            if (isHistory) {
                binding.group2.visibility = View.GONE
                binding.title.tvKey.text = binding.root.context.getString(R.string.status)
                binding.title.tvValue.text = pregnancyDetails?.pregStatus

                binding.deliveryDate.tvKey.text =
                    binding.root.context.getString(R.string.delivery_date)
                binding.deliveryDate.tvValue.text =
                    DateTime.formatDate(
                        pregnancyDetails?.pregnancyDeliveryDate,
                        "dd-MM-yyyy",
                        dateTimePatterns()
                    )

                binding.lmpDate.tvKey.text = binding.root.context.getString(R.string.lmp_date)
                binding.lmpDate.tvValue.text =
                    DateTime.formatDate(
                        pregnancyDetails?.lMPDate,
                        "dd-MM-yyyy",
                        dateTimePatterns()
                    )

                binding.gender.tvKey.text = binding.root.context.getString(R.string.gender)
                binding.gender.tvValue.text = pregnancyDetails?.babyGender
            } else {
                // Current mode shows group2 and gives the shared rows new meanings: deliveryDate
                // carries the days remaining, lmpDate the total days and gender the LMP date.
                binding.group2.visibility = View.VISIBLE

                binding.title.tvKey.text = binding.root.context.getString(R.string.status)
                binding.title.tvValue.text = pregnancyDetails?.pregStatus

                binding.deliveryDate.tvKey.text =
                    binding.root.context.getString(R.string.delivery_remain_days)
                // Calling toString on a nullable chain gives the text "null" when either the item
                // or the field is null.
                binding.deliveryDate.tvValue.text =
                    pregnancyDetails?.pregnancyDaysLeft.toString()

                binding.lmpDate.tvKey.text =
                    binding.root.context.getString(R.string.total_pregnancy_days)
                binding.lmpDate.tvValue.text = pregnancyDetails?.totalPregDays.toString()

                binding.gender.tvKey.text = binding.root.context.getString(R.string.lmp_date)
                binding.gender.tvValue.text =
                    DateTime.formatDate(
                        pregnancyDetails?.lastPeriodDate.toString(),
                        "dd-MM-yyyy",
                        dateTimePatterns()
                    )

                binding.one.tvKey.text =
                    binding.root.context.getString(R.string.expect_delivery_date)
                binding.one.tvValue.text =
                    DateTime.formatDate(
                        pregnancyDetails?.pregnancyDeliveryDate.toString(),
                        "dd-MM-yyyy",
                        dateTimePatterns()
                    )

                binding.two.tvKey.text = binding.root.context.getString(R.string.week_no)
                binding.two.tvValue.text = pregnancyDetails?.weekNo.toString()
            }

            // The title styling comes after both branches, so the status line looks the same in
            // either mode.
            binding.title.tvValue.textSize = 16F
            binding.title.tvKey.textSize = 16F
            binding.title.tvValue.setTextColor(
                binding.root.resources.getColor(R.color.colorPrimaryDark)
            )
            binding.title.tvKey.setTextColor(
                binding.root.resources.getColor(R.color.colorPrimaryDark)
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = PregnancyHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindTo(item, isHistory)
    }

    /**
     * areItemsTheSame decides row identity by pregnancyTrackerId. For rows that match,
     * areContentsTheSame uses == (equals) to decide whether the row needs rebinding.
     */
    class ItemComparator : DiffUtil.ItemCallback<PregnancyDetails>() {
        override fun areItemsTheSame(oldItem: PregnancyDetails, newItem: PregnancyDetails): Boolean {
            return oldItem.pregnancyTrackerId == newItem.pregnancyTrackerId
        }

        override fun areContentsTheSame(
            oldItem: PregnancyDetails,
            newItem: PregnancyDetails
        ): Boolean {
            return oldItem == newItem
        }
    }
}
