/*
 * Displays a patient's diagnosis history as one list that mixes heading rows and record rows.
 * getItemViewType splits the rows by id. onCreateViewHolder builds the matching holder through
 * that holder's from factory. onBindViewHolder then chooses what to bind by the holder's runtime
 * class. Record rows send taps on their description field back through clickAction, along with
 * that row's file value.
 */
package com.galtatra.doctor.view.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.R
import com.galtatra.doctor.model.ui.PatientHistoryUi
import com.galtatra.doctor.util.DateTime

/**
 * Rows are read from history by position on every bind, and the adapter keeps no diff of this
 * list.
 */
class DiagnosisHistoryAdapter(
    private val history: List<PatientHistoryUi>,
    private val clickAction: (String?) -> Unit
) : RecyclerView.Adapter<DiagnosisHistoryAdapter.ViewHolder>() {

  companion object {
    /**
     * Returned for heading rows. Record rows get the base adapter's default type of 0, which
     * onCreateViewHolder handles in its else branch.
     */
    private const val TYPE_HEADING = 1
  }

  /**
   * A shared base lets one adapter type hold both kinds of row, and onBindViewHolder tells them
   * apart with is checks.
   */
  open class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

  class HistoryViewHolder(view: View) : ViewHolder(view) {
    fun bind(history: PatientHistoryUi, listener: View.OnClickListener) {
      // All three headings are required. requireNotNull throws IllegalArgumentException if any of
      // them is null, so every record row must carry them.
      itemView.findViewById<AppCompatTextView>(R.id.tvNameHeading).text =
          requireNotNull(history.nameHeading)
      itemView.findViewById<AppCompatTextView>(R.id.tvName).text = history.title
      itemView.findViewById<AppCompatTextView>(R.id.tvDateHeading).text =
          requireNotNull(history.dateHeading)
      // If formatDateTime yields null, the date text is left empty.
      itemView.findViewById<AppCompatTextView>(R.id.tvDate).text =
          DateTime.formatDateTime(history.updatedOn, "dd-MMM-yyyy") ?: ""
      itemView.findViewById<AppCompatTextView>(R.id.tvDescriptionHeading).text =
          requireNotNull(history.descriptionHeading)
      var description = ""
      // The prescription label appears only when file is non-null and non-empty. A null or empty
      // file leaves the field blank, but the click listener is still attached.
      history.file?.let { if (it.isNotEmpty()) description = itemView.context.getString(R.string.prescription) }
      itemView.findViewById<AppCompatTextView>(R.id.tvDescription).text = description
      itemView.findViewById<AppCompatTextView>(R.id.tvDescription).setOnClickListener(listener)
      // The brand views are shown only when brandHeading is set. For example, brands ["A","B"]
      // render as A,B, and a null list renders as " NA". Otherwise both views are set to GONE, so
      // a recycled holder does not keep the brand rows from its earlier item.
      if (history.brandHeading != null) {
        itemView.findViewById<AppCompatTextView>(R.id.tvBrandHeading).text =
            history.brandHeading
        itemView.findViewById<AppCompatTextView>(R.id.tvBrand).text =
            history.brands?.joinToString(",") ?: " NA"
        itemView.findViewById<AppCompatTextView>(R.id.tvBrandHeading).visibility =
            View.VISIBLE
        itemView.findViewById<AppCompatTextView>(R.id.tvBrand).visibility = View.VISIBLE
      } else {
        itemView.findViewById<AppCompatTextView>(R.id.tvBrandHeading).visibility =
            View.GONE
        itemView.findViewById<AppCompatTextView>(R.id.tvBrand).visibility = View.GONE
      }
    }

    companion object {
      fun from(parent: ViewGroup): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.diagnosis_history_item, parent, false)
        return HistoryViewHolder(view)
      }
    }
  }

  class HeadingViewHolder(view: View) : ViewHolder(view) {
    fun bind(heading: String) {
      itemView.findViewById<AppCompatTextView>(R.id.text_view).apply {
        this.text = heading
        this.setTextColor(
            ContextCompat.getColor(itemView.findViewById<AppCompatTextView>(R.id.text_view).context, R.color.hintColor))
        this.gravity = Gravity.START
        // These padding values are raw pixels, which is what setPadding takes.
        this.setPadding(8, 24, 8, 0)
      }
    }

    companion object {
      fun from(parent: ViewGroup): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.text_item, parent, false)
                as TextView
        return HeadingViewHolder(view)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return when (viewType) {
      TYPE_HEADING -> HeadingViewHolder.from(parent)
      else -> HistoryViewHolder.from(parent)
    }
  }

  override fun getItemCount(): Int = history.size

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    when (holder) {
      is HeadingViewHolder -> {
        holder.bind(history[position].title)
      }
      is HistoryViewHolder -> {
        val item = history[position]
        // The lambda captures this row's file, which may be null, and passes it to clickAction
        // when the description is tapped.
        holder.bind(item,  { clickAction(item.file) })
      }
    }
  }

  override fun getItemViewType(position: Int): Int {
    // Any id below 1, such as 0 or -1, marks a heading row, and that row's title becomes the
    // heading text.
    return if (history[position].id < 1) TYPE_HEADING
    else super.getItemViewType(position)
  }
}
