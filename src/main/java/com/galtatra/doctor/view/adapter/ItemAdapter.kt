/*
 * Binds a fixed list of icon-and-text pairs to rows inflated from ItemLayoutBinding. The list is
 * read by position and never changed, so the row count is its size.
 */
package com.galtatra.doctor.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.databinding.ItemLayoutBinding

/**
 * Rows of an icon and a text: first is a drawable resource, second the text.
 */
class ItemAdapter(
    private val items: List<Pair<Int, String>>
) : RecyclerView.Adapter<ItemAdapter.ViewHolder>() {

    class ViewHolder(private val binding: ItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Pair<Int, String>) {
            binding.imageView.setImageResource(item.first)
            binding.textView.text = item.second
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are reused, so bind sets both the image and the text on every call.
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
