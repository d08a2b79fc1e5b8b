/*
 * Shows one expandable card per Recommendation, and each card holds a nested RecommendedByAdapter
 * list. onBindViewHolder builds a click listener that flips the item's expanded flag and asks for
 * a rebind. bindTo reads that flag to show or hide the nested list and to switch the arrow icon.
 * The expanded state lives on the Recommendation objects themselves, so any other code holding the
 * same objects sees the same flag.
 */
package com.galtatra.doctor.view.adapter.pregnancy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.RecommendationItemBinding
import com.galtatra.doctor.model.pregnacy.Recommendation

class RecommendationAdapter :
    ListAdapter<Recommendation, RecommendationAdapter.ViewHolder>(DiffUtils()) {
    class ViewHolder(val binding: RecommendationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindTo(recommendation: Recommendation, listener: View.OnClickListener) {
            // The end-side drawable is an up arrow when the card is expanded and a down arrow when
            // it is collapsed. The three zeros leave the other sides without a drawable.
            if (recommendation.expanded) {
                binding.recyclerView.visibility = View.VISIBLE
                binding.tvRecommendedBy.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_up_arrow,
                    0
                )
            } else {
                binding.recyclerView.visibility = View.GONE
                binding.tvRecommendedBy.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_down_arrow,
                    0
                )
            }

            binding.tvRecommendedBy.text = recommendation.doctorName ?: "--"

            // A new nested adapter is created on every bind, so the inner list never keeps rows
            // from a recommendation bound earlier.
            val adapter = RecommendedByAdapter()
            binding.recyclerView.adapter = adapter
            // Only the first week's details are listed. If listByWeek is null or empty, this
            // submits null, which clears the nested list.
            adapter.submitList(recommendation.listByWeek?.firstOrNull()?.details)

            binding.parentView.setOnClickListener(listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RecommendationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The flag is flipped on the item object itself. notifyItemChanged then rebinds only this
        // row at the holder's current position.
        val listener = View.OnClickListener {
            item.expanded = !item.expanded
            // The position captured at bind time can be stale after list updates, so the holder's
            // position is read when the click happens. The click is ignored once the holder has no
            // position.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) notifyItemChanged(currentPosition)
        }
        holder.bindTo(item, listener)
    }

    class DiffUtils : DiffUtil.ItemCallback<Recommendation>() {
        override fun areItemsTheSame(oldItem: Recommendation, newItem: Recommendation): Boolean {
            // Because expanded is part of identity, an item whose flag differs between the old and
            // new lists is treated as a different item rather than a changed one.
            return oldItem.doctorId == newItem.doctorId
                    && oldItem.expanded == newItem.expanded
        }

        override fun areContentsTheSame(oldItem: Recommendation, newItem: Recommendation): Boolean {
            return oldItem.equals(newItem)
        }
    }
}
