/*
 * ArrayAdapter for spinners that restyles the TextView it gets from the base adapter. Position 0
 * gets spinner_text_color_default, and every other position gets its own color in both the closed
 * view and the drop-down. getAll hands back the list that was passed to the constructor.
 */
package com.galtatra.doctor.view.commons

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galtatra.doctor.R

class SpinnerAdapter<T>(context: Context, layout: Int, private val items: List<T>) :
    ArrayAdapter<T>(context, layout, items) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A view that is not a TextView is returned without any styling.
        val view = super.getView(position, convertView, parent)
        (view as? TextView)?.let {
            it.textSize = 14f
            val color =
                if (position > 0) R.color.spinner_text_color else R.color.spinner_text_color_default
            it.setTextColor(
                ContextCompat.getColorStateList(
                    parent.context,
                    color
                )
            )
        }
        return view
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view = super.getDropDownView(position, convertView, parent)
        (view as? TextView)?.let {
            val color =
                if (position > 0) R.color.spinner_drop_down_text_color else R.color.spinner_text_color_default
            it.setTextColor(
                ContextCompat.getColorStateList(parent.context, color)
            )
            // Drop-down rows also center their text, while the closed view instead sets a 14 sp
            // text size.
            it.gravity = Gravity.CENTER
        }
        return view
    }

    fun getAll(): List<T> {
        return items
    }
}
