/*
 * Shows a fixed list of drawable images in a RecyclerView, one image per row. The list is given at
 * construction and never changes, so each row comes straight from its list index.
 */
package com.galtatra.doctor.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.R

class AdvertisementAdapter(private val list: List<Int>) :
    RecyclerView.Adapter<AdvertisementAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.advertise_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each Int in the list is used as a drawable resource id.
        holder.imageView.setImageResource(list[position])
    }

    override fun getItemCount(): Int = list.size
}
