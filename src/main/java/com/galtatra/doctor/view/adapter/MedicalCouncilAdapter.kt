/*
 * Keeps a dropdown list of MedicalCouncil items, but its Filter never narrows that list. Any
 * non-null query republishes the whole list given to the constructor, and a null query returns
 * empty results, which leaves the adapter cleared.
 */
package com.galtatra.doctor.view.adapter

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

import com.galtatra.doctor.model.MedicalCouncil

class MedicalCouncilAdapter(context: Context, layout: Int, medicalCouncil: List<MedicalCouncil>) :
    ArrayAdapter<MedicalCouncil>(context, layout, medicalCouncil) {

    private val filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            return charSequence?.let {
                FilterResults().apply {
                    values = medicalCouncil
                    count = medicalCouncil.size
                }
            } ?: FilterResults()
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            // Values are accepted only as an ArrayList. When they are null or of any other type,
            // councils is null, so nothing is added back after clear().
            val councils = (filterResults?.values as? ArrayList<*>)?.toList()
            clear()
            councils?.filterIsInstance<MedicalCouncil>()?.forEach {
                add(it)
            }
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter = filter
}
