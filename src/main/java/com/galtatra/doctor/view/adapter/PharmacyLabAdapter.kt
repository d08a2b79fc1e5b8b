/*
 * Shows pharmacy/lab entries with a name, a logo and a delete button, diffed by ListAdapter.
 * bindTo fills the row and starts an asynchronous logo load with Coil. Delete clicks are reported
 * through ActionListener rather than removing the row here, so the list changes only when new data
 * is submitted.
 */
package com.galtatra.doctor.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.PharmacyLabItemBinding
import com.galtatra.doctor.model.PharmacyLab
import com.galtatra.doctor.util.serverUrl

class PharmacyLabAdapter(
    private val actionListener: ActionListener,
) :
    ListAdapter<PharmacyLab, PharmacyLabAdapter.ViewHolder>(ItemComparator()) {

    interface ActionListener {
        fun onDelete(pharmacyLab: PharmacyLab)
    }

    class ViewHolder(val binding: PharmacyLabItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The logo address is built from item.logo and passed through serverUrl; ic_user is shown
         * while the image loads and if the load fails.
         */
        fun bindTo(
            item: PharmacyLab,
            actionListener: ActionListener,
        ) {
            binding.tvName.text = item.pharmacyName

            val imageLoader = Coil.imageLoader(binding.ivLogo.context)
            val request = ImageRequest.Builder(binding.ivLogo.context)
                .data(serverUrl("https://api.example/UserImages/${item.logo}"))
                .target(binding.ivLogo)
                .crossfade(false)
                .error(R.drawable.ic_user)
                .placeholder(R.drawable.ic_user)
                .build()
            // enqueue returns at once and the image is set into ivLogo when the request completes.
            imageLoader.enqueue(request)

            // Captures the item from this bind; each later bind replaces the listener, so a
            // recycled row reports its current item.
            binding.ivDelete.setOnClickListener {
                actionListener.onDelete(item)
            }
        }
    }

    private class ItemComparator : DiffUtil.ItemCallback<PharmacyLab>() {
        override fun areItemsTheSame(oldItem: PharmacyLab, newItem: PharmacyLab): Boolean {
            // pharmacyId identifies an entry, so an entry whose other fields change is updated in
            // place rather than removed and reinserted.
            return oldItem.pharmacyId == newItem.pharmacyId
        }

        override fun areContentsTheSame(oldItem: PharmacyLab, newItem: PharmacyLab): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            PharmacyLabItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindTo(item, actionListener)
    }
}
