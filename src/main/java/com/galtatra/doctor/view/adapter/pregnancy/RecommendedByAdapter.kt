/*
 * Lists the Detail entries of one recommendation as rows of week number, title and description.
 * RecommendationAdapter creates an instance on every bind and submits the first week's details to
 * it. Each row uses three label-value pairs, and their labels come from string resources.
 */
package com.galtatra.doctor.view.adapter.pregnancy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.RecommendedByItemBinding
import com.galtatra.doctor.model.pregnacy.Detail

class RecommendedByAdapter : ListAdapter<Detail, RecommendedByAdapter.ViewHolder>(DiffUtils()) {
    class ViewHolder(val binding: RecommendedByItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindTo(detail: Detail) {
            binding.week.tvTitle.text =  binding.root.context.getString(R.string.week_no)
            binding.week.tvText.text = detail.weekNo.toString()
            binding.title.tvTitle.text = binding.root.context.getString(R.string.title)
            // A missing title or description falls back to the placeholder "--", the same fallback
            // RecommendationAdapter uses for the doctor name.
            binding.title.tvText.text = detail.title ?: "--"
            binding.description.tvTitle.text =
                binding.root.context.getString(R.string.description)
            binding.description.tvText.text = detail.description ?: "--"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RecommendedByItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindTo(item)
    }

    class DiffUtils : DiffUtil.ItemCallback<Detail>() {
        override fun areItemsTheSame(oldItem: Detail, newItem: Detail): Boolean {
            // Rows are matched only by doctorId, so details that share a doctor count as the same
            // item, and equals alone decides whether they are rebound.
            return oldItem.doctorId == newItem.doctorId
        }

        override fun areContentsTheSame(oldItem: Detail, newItem: Detail): Boolean {
            return oldItem.equals(newItem)
        }
    }
}
