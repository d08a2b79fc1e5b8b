/*
 * Shows clinic Result rows in a RecyclerView and passes delete and edit taps to the caller's
 * Listener. The adapter keeps its own list, which only clearAddAll can fill and clear can empty,
 * and each call forces a full redraw. Binding copies the clinic name and city into the row and
 * attaches click handlers that capture the bound item.
 */
package com.galtatra.doctor.view.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galtatra.doctor.R
import com.galtatra.doctor.model.clinics.Result

@Deprecated("ClinicListAdapter is deprecated")
class ClinicListAdapter(val listener: Listener) :
    RecyclerView.Adapter<ClinicListAdapter.ViewHolder>() {
    /**
     * Owned by the adapter: clearAddAll copies the elements in, so later changes to the caller's
     * list do not reach the rows.
     */
    private val listItems: MutableList<Result> = mutableListOf()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var clinicName: TextView = itemView.findViewById(R.id.clinicName)
        var clinicLocation: TextView = itemView.findViewById(R.id.clinicLocation)
        var clinicTime: ImageView = itemView.findViewById(R.id.clinicTime)
        var clinicDelete: ImageView = itemView.findViewById(R.id.clinicDelete)


    }

    /**
     * Implemented by the screen that hosts the list, and called only from the row click handlers
     * set in onBindViewHolder.
     */
    interface Listener {
        fun onDeleteClinic(clinicId: Int, slotId: Int, clinicName: String)
        fun onEdit(result: Result)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_clinic_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, possition: Int) {
        val listItem = listItems[possition]
        holder.clinicName.text = listItem.clinicName
        holder.clinicLocation.text = listItem.clinicCity
        // A delete is reported only when the clinic has at least one slot, and it carries the
        // first slot's id, so slots [7, 9] give slotId 7. A null or empty slotDetail makes the tap
        // do nothing.
        holder.clinicDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val slotDetail = listItem.slotDetail
                if (!slotDetail.isNullOrEmpty()) {
                    listener.onDeleteClinic(
                        clinicId = listItem.clinicId.toInt(),
                        slotId = slotDetail[0].slotId.toInt(),
                        clinicName = listItem.clinicName
                    )
                }
            }
        })

        // The clock icon opens editing and hands over the whole bound Result, not just its ids.
        holder.clinicTime.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                listener.onEdit(result = listItem)
            }
        })
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    /**
     * Calls clear first, which already notifies, so one refill triggers two full redraws.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearAddAll(list: MutableList<Result>) {
        clear()
        listItems.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        listItems.clear()
        notifyDataSetChanged()
    }

}
