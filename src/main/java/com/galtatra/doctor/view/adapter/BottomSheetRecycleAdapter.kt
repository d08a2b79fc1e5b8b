/*
 * Shows bottom-sheet menu entries, each with a label and an icon, and reports which entry was
 * tapped. It is a ListAdapter, so the caller supplies lists through submitList and DiffUtil works
 * out which rows changed by using BottomSheetDiffUtil. onBindViewHolder splits each item into its
 * text and image resource and passes them to ViewHolder.bind along with a click handler for the
 * whole row.
 */
package com.galtatra.doctor.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.databinding.BottomSheetIconsBinding
import com.galtatra.doctor.model.ui.BottomSheetItem

class BottomSheetRecycleAdapter(private val itemClickListener: (BottomSheetItem) -> Unit) :
    ListAdapter<BottomSheetItem, BottomSheetRecycleAdapter.ViewHolder>(BottomSheetDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = BottomSheetIconsBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Destructuring uses the first two component functions of BottomSheetItem, in declaration
        // order.
        val (text, imageResource) = item
        // The click handler reports the item captured at bind time.
        holder.bind(text, imageResource) { itemClickListener.invoke(item) }
    }

    class ViewHolder(private val binding: BottomSheetIconsBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets the listener again on every bind, so a reused holder never keeps the previous
         * item's handler.
         */
        fun bind(text: String, imageResource: Int, listener: View.OnClickListener) {
            binding.fragmentName.text = text
            binding.fragmentImage.setImageResource(imageResource)
            binding.parentView.setOnClickListener(listener)
        }
    }

    /**
     * Rows count as the same entry when their text matches, so two entries with equal text are
     * treated as one entry for animations; a changed icon under the same text counts as a content
     * change and rebinds that row.
     */
    private class BottomSheetDiffUtil : DiffUtil.ItemCallback<BottomSheetItem>() {
        override fun areItemsTheSame(oldItem: BottomSheetItem, newItem: BottomSheetItem): Boolean =
            oldItem.text == newItem.text

        override fun areContentsTheSame(oldItem: BottomSheetItem, newItem: BottomSheetItem): Boolean =
            oldItem == newItem
    }
}
