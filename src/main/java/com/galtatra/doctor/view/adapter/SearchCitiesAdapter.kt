package com.galtatra.doctor.view.adapter

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import com.galtatra.doctor.model.City

/**
 * Backs the adapter with the given cities and installs a custom filter in place of ArrayAdapter's
 * default text-prefix filter.
 */
class SearchCitiesAdapter(context: Context, layout: Int, val cities: List<City>) :
    ArrayAdapter<City>(context, layout, cities) {

    private val filter: Filter = object : Filter() {
        // The constraint text is never matched: any non-null constraint yields every city, while a
        // null constraint yields results with no values.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return if (constraint != null) {
                val filterResults = FilterResults().apply {
                    values = cities
                    count = cities.size
                }
                filterResults
            } else {
                FilterResults()
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // With no values, or values that are not an ArrayList, the cast gives null and the
            // list is only cleared. The values are the adapter's own list, so they are copied
            // before clear() empties it.
            val result = (results?.values as? ArrayList<*>)?.let { ArrayList(it) }
            clear()
            if (result != null) {
                for (r in result) {
                    if (r is City) {
                        add(r)
                    }
                }
            }
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter = filter
}
