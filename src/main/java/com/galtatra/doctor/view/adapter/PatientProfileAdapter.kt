/*
 * Shows a patient profile as a list of collapsible sections, each inflated with a heading, a
 * nested RecyclerView and a divider. onBindViewHolder picks a binding path per section: sections
 * whose medicalRecords is non-null fill the nested list with a TextAdapter in a two-column grid,
 * and all others show key/value pairs through PatientProfileInfoAdapter. A heading click either
 * runs the section's clickAction or flips the section's isExpanded flag in place and rebinds that
 * row. init, shared by both paths, turns isExpanded and isClickable into the arrow icon and the
 * visibility of the nested list and divider.
 */
package com.galtatra.doctor.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.R
import com.galtatra.doctor.model.ui.Item
import com.galtatra.doctor.model.ui.PatientProfileUi
import com.galtatra.doctor.view.commons.TextAdapter

/**
 * Passed on to every TextAdapter built for a medical-records section; the default ignores clicks.
 */
class PatientProfileAdapter(
    private val medRecordItemClick: (Item) -> Unit = {}
) : ListAdapter<PatientProfileUi, PatientProfileAdapter.ViewHolder>(ProfileDiffUtils()) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Binds a key/value section; this leaves the nested list's layout manager untouched, so it
         * uses whatever the view already has, including a GridLayoutManager left by
         * bindMedicalRecord on a recycled holder.
         */
        fun bind(profileUi: PatientProfileUi) {

            init(
                profileUi
            )

            itemView.findViewById<RecyclerView>(R.id.recycler_view).apply {
                // A null items list sets the adapter to null, which clears rows left from an
                // earlier bind.
                adapter = profileUi.items?.let {
                    PatientProfileInfoAdapter(it)
                }
            }

            // Email and Address span two columns
            val manager = itemView.findViewById<RecyclerView>(R.id.recycler_view).layoutManager
            // The span lookup is installed only when the nested list already has a grid manager;
            // any other manager lays out items without it.
            if (manager is GridLayoutManager) {
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Keys on the pair's label text, so an entry labelled "Email" takes 2
                        // spans and one labelled "Name" takes 1; a null items list yields null
                        // here and falls to 1.
                        return when (profileUi.items?.get(position)?.first) {
                            "Email" -> 2
                            "Address" -> 2
                            else -> 1
                        }
                    }
                }
            }

        }

        /**
         * Binds a medical-records section whose chips forward clicks to action.
         */
        fun bindMedicalRecord(profileUi: PatientProfileUi, action: (Item) -> Unit) {

            init(
                profileUi
            )

            itemView.findViewById<RecyclerView>(R.id.recycler_view).apply {
                // toMutableList hands TextAdapter a new list rather than the section's own.
                adapter =
                    profileUi.medicalRecords?.toMutableList()?.let { TextAdapter(it, action) }
                // A new two-span GridLayoutManager is created on each bind, replacing any manager
                // and span lookup left from earlier binds.
                layoutManager = GridLayoutManager(context, 2)
            }
        }

        private fun init(profileUi: PatientProfileUi) {

            itemView.findViewById<AppCompatTextView>(R.id.tv_heading).apply {
                text = profileUi.heading
            }

            // isExpanded is checked first, so an expanded section shows the up arrow even when
            // isClickable is also true; only a collapsed clickable section gets the right arrow.
            if (profileUi.isExpanded) {
                itemView.findViewById<AppCompatTextView>(R.id.tv_heading)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_up_arrow,
                        0
                    )
                itemView.findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
            } else if (profileUi.isClickable) {
                itemView.findViewById<AppCompatTextView>(R.id.tv_heading)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_right_arrow,
                        0
                    )
                itemView.findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
                itemView.findViewById<View>(R.id.divider).visibility = View.GONE
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.tv_heading)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_down_arrow,
                        0
                    )
                itemView.findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
                itemView.findViewById<View>(R.id.divider).visibility = View.GONE
            }
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                return ViewHolder(
                    layoutInflater.inflate(
                        R.layout.patient_profile_heading_item,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Any non-null medicalRecords, even an empty one, selects the medical-records path.
        if (item.medicalRecords == null) {
            holder.bind(item)
        } else {
            holder.bindMedicalRecord(item, medRecordItemClick)
        }

        // A clickable section with no clickAction falls through to the expand/collapse toggle. A
        // listener is set on every bind, replacing the one a recycled holder kept from its
        // previous item.
        if (item.isClickable && item.clickAction != null) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_heading).setOnClickListener {
                item.clickAction.invoke()
            }
        } else {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tv_heading).setOnClickListener {
                // Sections with nothing to show ignore heading clicks, so they never expand.
                if (item.items.isNullOrEmpty() && item.medicalRecords.isNullOrEmpty()) {
                    return@setOnClickListener
                } else {
                    item.isExpanded = !item.isExpanded
                    // Reads the holder's position at click time, because the position seen during
                    // binding can be outdated by then; NO_POSITION means the holder is no longer
                    // tied to an adapter row, so nothing is refreshed.
                    val currentPosition = holder.adapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        notifyItemChanged(currentPosition)
                    }
                }
            }
        }
    }

    private class ProfileDiffUtils : DiffUtil.ItemCallback<PatientProfileUi>() {
        override fun areItemsTheSame(
            oldItem: PatientProfileUi,
            newItem: PatientProfileUi
        ): Boolean {
            // The heading identifies a section, so two sections with the same heading are diffed
            // as the same row.
            return oldItem.heading == newItem.heading
        }

        override fun areContentsTheSame(
            oldItem: PatientProfileUi,
            newItem: PatientProfileUi
        ): Boolean {
            // Contents compare with equals, so a change to any compared field rebinds the row.
            return oldItem == newItem
        }
    }
}
