/*
 * Shows groups of suggestions, each row a title over chips, with one chip per suggestion. addAll
 * replaces the whole list and clear empties it, and both are followed by a full
 * notifyDataSetChanged. A chip click reports only that suggestion's id to chipClickAction, while a
 * title click, when groupClickAction was given, reports the whole group. Because groupClickAction
 * is fixed at construction, every row takes the same branch in bind.
 */
package com.galtatra.doctor.view.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.R
import com.galtatra.doctor.model.ui.SuggestionUiModel
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class SuggestionAdapter(
    private val groupClickAction: ((suggestions: SuggestionUiModel) -> Unit)? = null,
    private val chipClickAction: (id: String) -> Unit
) :
    RecyclerView.Adapter<SuggestionAdapter.ViewHolder>() {
    /**
     * Owned by the adapter; it is filled only by addAll and emptied only by clear.
     */
    private val elements: MutableList<SuggestionUiModel> = mutableListOf()

    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(
            suggestions: SuggestionUiModel,
            chipClickAction: (id: String) -> Unit,
            groupClickAction: ((suggestions: SuggestionUiModel) -> Unit)?
        ) {
            setTitle(suggestions.title)


            // Recycled holders keep the previous group's chips, so the group is emptied before
            // adding; for example, a row rebound from 5 chips to 2 would otherwise show 7.
            view.findViewById<ChipGroup>(R.id.chip_group).removeAllViews()
            for (suggestion in suggestions.list) {
                val chip = Chip(view.findViewById<ChipGroup>(R.id.chip_group).context).apply {
                    text = suggestion.text
                    isClickable = true
                    ellipsize = TextUtils.TruncateAt.END
                    setOnClickListener {
                        chipClickAction(suggestion.id)
                    }
                }

                view.findViewById<ChipGroup>(R.id.chip_group).addView(chip)
            }
            if (groupClickAction!=null){
                // Puts the add icon at the end of the title; the else branch passes 0 for all four
                // sides, which removes any icon.
                view.findViewById<AppCompatTextView>(R.id.tv_title).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_add_16, 0)
                view.findViewById<AppCompatTextView>(R.id.tv_title).setOnClickListener {
                    // Passes the whole group. If the title is null it is GONE, so this click
                    // cannot be reached even when the action is set.
                    groupClickAction(suggestions)
                }
                view.findViewById<AppCompatTextView>(R.id.tv_title).isClickable=true
            }else{
                view.findViewById<AppCompatTextView>(R.id.tv_title).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                view.findViewById<AppCompatTextView>(R.id.tv_title).isClickable=false
            }

        }

        private fun setTitle(title: String?) {
            // A null title hides the view, while an empty string keeps it visible but blank.
            if (title == null) {
                view.findViewById<AppCompatTextView>(R.id.tv_title).visibility = View.GONE
            } else {
                view.findViewById<AppCompatTextView>(R.id.tv_title).visibility = View.VISIBLE
                view.findViewById<AppCompatTextView>(R.id.tv_title).text = title
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.suggestions_item, parent, false)
    )

    override fun getItemCount(): Int {
        return elements.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(elements[position], chipClickAction, groupClickAction)
    }

    fun addAll(elements: List<SuggestionUiModel>) {
        // Clears first, so each call replaces the list rather than appending, unlike
        // SymptomImageAdapter.addAll.
        this.elements.clear()
        this.elements.addAll(elements)
        notifyDataSetChanged()
    }

    fun clear() {
        this.elements.clear()
        notifyDataSetChanged()
    }
}
