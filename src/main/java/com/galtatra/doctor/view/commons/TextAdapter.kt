package com.galtatra.doctor.view.commons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.databinding.TextItemBinding
import com.galtatra.doctor.model.ui.Item

/**
 * One text view per item. A tap on a row passes its item to action.
 */
class TextAdapter(
    private val items: List<Item>,
    private val action: (Item) -> Unit
) : RecyclerView.Adapter<TextAdapter.ViewHolder>() {

    class ViewHolder(private val binding: TextItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private val defaultBackground = binding.textView.background
        private val defaultTextColors = binding.textView.textColors

        fun bind(item: Item, action: (Item) -> Unit) {
            binding.textView.text = item.text
            // Null background and text colour keep the layout's own. Items may share one
            // drawable, so each row gets its own copy.
            binding.textView.background = item.background?.let { it.constantState?.newDrawable() ?: it } ?: defaultBackground
            item.textColor?.let { binding.textView.setTextColor(it) } ?: binding.textView.setTextColor(defaultTextColors)
            binding.root.setOnClickListener { action(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], action)
    }

    override fun getItemCount(): Int = items.size
}
