/*
 * Renders a fixed list of DTOAssociatedList items in one of two modes, picked by the type string
 * given at construction. When type is "ClinicsAssociated" in any letter case, a row shows clinic
 * name, phone and address with its divider, and hides the time and visited date. Any other type,
 * null included, shows patient name, phone, appointment time, address and a formatted visited
 * date. Both modes load the item image through Coil into the same ImageView with a mode-specific
 * placeholder. The adapter has no method to replace the list.
 */
package com.galtatra.doctor.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.galtatra.doctor.R
import com.galtatra.doctor.model.DTOAssociatedList
import com.galtatra.doctor.util.DateTime

class CounterDetailsAdapter(
    private val type: String?,
    private val list: List<DTOAssociatedList>
) :
    RecyclerView.Adapter<CounterDetailsAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val imageView: ImageView = itemView.findViewById(R.id.ivUserPic)
        private val tvName: TextView = itemView.findViewById(R.id.tvName)
        private val tvPhoneNo: TextView = itemView.findViewById(R.id.tv_phoneNo)
        private val tvAddress: TextView = itemView.findViewById(R.id.tvAddress)
        private val tvTimeSlot: TextView = itemView.findViewById(R.id.tvAppointmentTime)
        private val tvVisitedDate: TextView = itemView.findViewById(R.id.tvVisitedDate)
        private val divider: View = itemView.findViewById(R.id.view)

        /**
         * Holders are recycled, so each branch sets the visibility of the views it uses
         * explicitly, rather than relying on the layout defaults.
         */
        fun bindTo(type: String?, dtoAssociatedList: DTOAssociatedList) {

            // Calling equals on the literal means a null type just returns false and falls through
            // to the patient branch.
            if ("ClinicsAssociated".equals(type, ignoreCase = true)) {
                tvName.text = dtoAssociatedList.clinic ?: " N/A"
                tvPhoneNo.text = dtoAssociatedList.phoneNumber ?: ""
                // A phone that is null becomes an empty string and is hidden. Whitespace-only text
                // also trims to empty and is hidden, while " 555 " stays visible with its spaces.
                tvPhoneNo.visibility =
                    if (tvPhoneNo.text?.trim()?.isNotEmpty() == true) View.VISIBLE else View.GONE
                // Address and divider are shown or hidden together, and a whitespace-only address
                // counts as missing.
                if (dtoAssociatedList.address?.trim().isNullOrEmpty()) {
                    tvAddress.visibility = View.GONE
                    divider.visibility = View.GONE
                } else {
                    tvAddress.text = dtoAssociatedList.address ?: ""
                    tvAddress.visibility = View.VISIBLE
                    divider.visibility = View.VISIBLE
                }
                tvTimeSlot.visibility = View.GONE
                tvVisitedDate.visibility = View.GONE

                val image = dtoAssociatedList.image
                // The request is queued asynchronously. The placeholder shows while it loads, and
                // the clinic icon replaces it if loading fails.
                imageView.let {
                    val loader = Coil.imageLoader(it.context)
                    val request = ImageRequest.Builder(it.context)
                        .data(image)
                        .target(it)
                    request.error(R.drawable.ic_clinic_blue)
                    request.placeholder(R.drawable.ic_clinic_blue)
                    loader.enqueue(request.build())
                }
            } else {
                tvName.text = dtoAssociatedList.patientName ?: " N/A"
                tvPhoneNo.text = dtoAssociatedList.phoneNumber ?: ""
                tvPhoneNo.visibility =
                    if (tvPhoneNo.text?.trim()?.isNotEmpty() == true) View.VISIBLE else View.GONE
                // Time is always shown in this branch, falling back to " N/A" when absent.
                tvTimeSlot.text = dtoAssociatedList.timeOfAppointment ?: " N/A"
                tvAddress.text = dtoAssociatedList.address ?: ""
                tvAddress.visibility =
                    if (tvAddress.text?.trim()?.isNotEmpty() == true) View.VISIBLE else View.GONE

                // A null or empty date hides the field. Otherwise the text is whatever
                // DateTime.formatDateTime returns for the dd-MMM-yyyy pattern.
                if (dtoAssociatedList.visitedDate.isNullOrEmpty()) {
                    tvVisitedDate.visibility = View.GONE
                } else {
                    tvVisitedDate.visibility = View.VISIBLE
                    tvVisitedDate.text =
                        DateTime.formatDateTime(dtoAssociatedList.visitedDate, "dd-MMM-yyyy")
                }

                val image = dtoAssociatedList.image
                imageView.let {
                    val loader = Coil.imageLoader(it.context)
                    val request = ImageRequest.Builder(it.context)
                        .data(image)
                        .target(it)
                    // Same loading as the clinic branch, but with the user placeholder for both
                    // the loading and error states.
                    request.error(R.drawable.ic_user_placeholder)
                    request.placeholder(R.drawable.ic_user_placeholder)
                    loader.enqueue(request.build())
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.counter_details_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Every row gets the adapter-wide type, so all rows render in the same mode.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dtoAssociatedList = list[position]
        holder.bindTo(type, dtoAssociatedList)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
