/*
 * Shows a list of icon-and-title rows built from (drawable resource id, title) pairs, and reports
 * a tap on a row to the listener by that row's position.
 */
package com.galtatra.doctor.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.R
import com.galtatra.doctor.view.commons.OnItemClickListener

class DrawerItemAdapter(
    private val items: List<Pair<Int, String>>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<DrawerItemAdapter.ViewHolder>() {

  class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each view is looked up once per holder and reused on every bind.
     */
    private val parent: View = itemView.findViewById(R.id.parent)
    private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    private val imageView: ImageView = itemView.findViewById(R.id.imageView)

    fun bind(title: String, resource: Int, listener: View.OnClickListener) {
      // The click listener is set on the parent container, so a tap anywhere in the row counts.
      parent.setOnClickListener(listener)
      tvTitle.text = title
      imageView.setImageResource(resource)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
    val view =
        LayoutInflater.from(parent.context).inflate(R.layout.drawer_item, parent, false)
    return ViewHolder(view)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = items[position]
    val resource = item.first
    val title = item.second
    // If either part of the pair is null, the bind is skipped and the holder keeps whatever it
    // last showed.
    if (resource != null && title != null)
      // The position is captured when the row is bound, and that same value is passed on click.
      holder.bind(title, resource, View.OnClickListener { listener.onItemClicked(position) })
  }

  override fun getItemCount(): Int = items.size
}
