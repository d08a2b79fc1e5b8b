/*
 * Supplies AddQualification entries to a view that asks an ArrayAdapter for a Filter, such as a
 * dropdown. The filter ignores the typed text: any non-null text yields the whole qualification
 * list, and null yields empty results. publishResults then clears the adapter and re-adds whatever
 * AddQualification entries the results hold.
 */
package com.galtatra.doctor.view.adapter

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import com.galtatra.doctor.model.AddQualification

class QualificationAdapter(
    context: Context,
    layout: Int,
    val qualification: List<AddQualification>,
) : ArrayAdapter<AddQualification>(
    context,
    layout,
    qualification,
) {
    override fun getFilter(): Filter {
        return filter
    }

    /**
     * A single filter is created per adapter, and getFilter returns that same object each time.
     */
    private val filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            return if (charSequence != null) {
                FilterResults().apply {
                    values = qualification
                    count = qualification.size
                }
            } else {
                FilterResults()
            }
        }

        override fun publishResults(charSequence: CharSequence?, results: FilterResults?) {
            // Results that are not an ArrayList give null here, so the adapter is left empty after
            // clear.
            val filterList = (results?.values as? ArrayList<*>)?.toList()
            clear()
            if (filterList != null) {
                // Entries of any other type are dropped before being added.
                val list = filterList.filterIsInstance<AddQualification>()
                for (item in list) {
                    add(item)
                }
            }
            notifyDataSetChanged()
        }
    }
}
