/*
 * Shows vaccines as rows that expand to reveal their dosages in a nested list, fed through
 * ListAdapter with diffs keyed on vaccine id. Tapping a vaccine name flips its expanded flag on
 * the stored item and rebinds that row, which shows or hides the dosage group. Dosage taps from
 * the nested VaccineDosageAdapter reach the constructor's action together with the parent
 * vaccine's id and name.
 */
package com.galtatra.doctor.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.VaccineItemBinding
import com.galtatra.doctor.model.ui.VaccineDosage
import com.galtatra.doctor.model.ui.VaccineUi
import com.galtatra.doctor.util.serverUrl

class AllVaccinationAdapter(
    private val action: (VaccineDosage, Long, String) -> Unit,
) : ListAdapter<VaccineUi, AllVaccinationAdapter.ViewHolder>(VaccineDiffUtils()) {

    class ViewHolder(private val binding: VaccineItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            vaccine: VaccineUi,
            listener: View.OnClickListener,
            action: (VaccineDosage) -> Unit,
        ) {

            binding.vaccineName.text = vaccine.name
            binding.tvCureFor.text = vaccine.cures ?: ""
            binding.tvDescription.text = vaccine.description ?: ""

            // Load vaccine image using Coil
            binding.vacIvv.load(
                serverUrl("https://api.example/UploadedFiles/Vaccination_Profile/${vaccine.imagePath}"),
            ) {
                placeholder(R.drawable.ic_vaccine_36)
                error(R.drawable.ic_vaccine_36)
            }

            // Initialize the Adapter for Dosage
            val adapter = VaccineDosageAdapter(action)
            binding.rvDose.adapter = adapter
            adapter.submitList(vaccine.dosages)

            // Handle visibility of the group based on 'expanded'
            if (vaccine.expanded) {
                binding.group.visibility = View.VISIBLE
                binding.vaccineName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_down_arrow, 0
                )
            } else {
                binding.group.visibility = View.GONE
                binding.vaccineName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_right_arrow, 0
                )
            }

            // Set click listener
            binding.vaccineName.setOnClickListener(listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VaccineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vaccine = getItem(position)

        holder.bind(
            vaccine = vaccine,
            listener = View.OnClickListener {
                // Toggle expansion state in the adapter's data
                val currentPosition = holder.bindingAdapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@OnClickListener
                val current = getItem(currentPosition)
                // expanded is flipped on the item held by the list, and notifyItemChanged then
                // rebinds the row so bind applies the new visibility and arrow.
                current.expanded = !current.expanded
                notifyItemChanged(currentPosition)
            },
            action = { vaccineDosage ->
                action(vaccineDosage, vaccine.id, vaccine.name)
            },
        )
    }

    private class VaccineDiffUtils : DiffUtil.ItemCallback<VaccineUi>() {
        override fun areItemsTheSame(oldItem: VaccineUi, newItem: VaccineUi): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: VaccineUi, newItem: VaccineUi): Boolean {
            return oldItem == newItem
        }
    }
}
