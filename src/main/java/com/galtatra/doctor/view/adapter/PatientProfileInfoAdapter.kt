/*
 * Fills a nested list with one row per key/value pair, putting the first value in the title view
 * and the second in the text view. The list is fixed when the adapter is built and is not diffed,
 * so new data needs a new adapter.
 */
package com.galtatra.doctor.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.R

/**
 * Used by PatientProfileAdapter for a section's items, and that section's grid span sizes look up
 * positions in the same pairs list.
 */
class PatientProfileInfoAdapter(
    private val items: List<Pair<String, String>>
) : RecyclerView.Adapter<PatientProfileInfoAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(key: String, value: String) {
            itemView.findViewById<AppCompatTextView>(R.id.tv_title).apply {
                text = key
            }

            itemView.findViewById<AppCompatTextView>(R.id.tv_text).apply {
                text = value
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                return ViewHolder(layoutInflater.inflate(R.layout.patient_profile_info_item, parent, false))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position indexes straight into the constructor list, matching getItemCount.
        val item = items[position]
        holder.bind(key = item.first, value = item.second)
    }
}
