/*
 * ArrayAdapter whose filter never narrows the list, for widgets that call getFilter and would
 * otherwise hide items that don't match typed text. getFilter returns a Filter whose results are
 * always the whole values list and whose publish step only notifies a data change.
 */
package com.galtatra.doctor.view.commons

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

class NoFilterArrayAdapter<T>(
    context: Context, layout: Int,
    var values: List<T>
) : ArrayAdapter<T>(context, layout, values) {

    /**
     * The array form copies the array into a mutable list before delegating to the primary
     * constructor.
     */
    constructor(context: Context, layout: Int, values: Array<T>) : this(
        context,
        layout,
        values.toMutableList()
    )

    /*
    * Filter that does no filtering: it always returns the full list of values
    */
    private val filterNothing: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            results.values = values
            results.count = values.size
            return results
        }

        override fun publishResults(
            constraint: CharSequence?,
            results: FilterResults?
        ) {
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter {
        return filterNothing
    }
}
