/*
 * Lists prescriptions with patient name and appointment date. It is driven by ListAdapter, so the
 * caller supplies data through submitList and DiffUtils decides which rows change. Each row's
 * view-prescription button hands that row's prescriptionFile to the editListener given at
 * construction.
 */
package com.galtatra.doctor.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.databinding.PrescriptionItemBinding
import com.galtatra.doctor.model.viewallprescription.ViewAllPresciptionModel
import com.galtatra.doctor.util.DateTime
import com.galtatra.doctor.util.dateTimePatterns

class AllPrescriptionAdapter(
    private val editListener: (String) -> Unit
) : ListAdapter<ViewAllPresciptionModel, AllPrescriptionAdapter.ViewHolder>(
    DiffUtils()
) {
    class DiffUtils : DiffUtil.ItemCallback<ViewAllPresciptionModel>() {

        override fun areItemsTheSame(
            oldItem: ViewAllPresciptionModel,
            newItem: ViewAllPresciptionModel,
        ): Boolean {
            // Matching on expanded as well as prescriptionId means an item whose expanded flag
            // flips counts as a different item. The diff then removes and reinserts its row
            // instead of updating it in place.
            return oldItem.prescriptionId == newItem.prescriptionId &&
                    oldItem.expanded == newItem.expanded
        }

        override fun areContentsTheSame(
            oldItem: ViewAllPresciptionModel,
            newItem: ViewAllPresciptionModel,
        ): Boolean {
            return oldItem == newItem
        }

    }

    class ViewHolder(val binding: PrescriptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bindTo(
            prescription: ViewAllPresciptionModel?,
            editClickListener: View.OnClickListener
        ) {
            // A missing name shows as Not Specified. The date is formatted with pattern dd-MM-yyyy
            // and the patterns from dateTimePatterns().
            binding.tvPatientName.text = prescription?.patientName ?: "Not Specified"
            binding.tvAppointmentDate.text = DateTime.formatDate(
                prescription?.dateOfAppointment,
                "dd-MM-yyyy",
                dateTimePatterns()
            )
            binding.viewPrescriptionButton.setOnClickListener(editClickListener)

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PrescriptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val prescription = getItem(position)
        holder.bindTo(
            prescription, View.OnClickListener {
                // prescription is captured at bind time, so a click reports the file of the item
                // this holder was last bound to.
                editListener(prescription.prescriptionFile)
            }
        )
    }

}
