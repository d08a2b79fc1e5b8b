/*
 * Renders vaccination cards, one per Top3Vaccination, each showing a title, a description, a
 * dose's date window, a dose number, an amount and an image. ListAdapter diffs lists by
 * vaccinationId and then by full equality, and onBindViewHolder passes each item to
 * MyViewHolder.bind. bind takes one of two paths. With null occurances it fills every dose field
 * with the localized NA string. Otherwise it loops over the occurances and formats each field from
 * them, using NA for any null field.
 */
package com.galtatra.doctor.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.VaccineCardItemBinding
import com.galtatra.doctor.model.Vaccination.Top3Vaccination
import com.galtatra.doctor.util.DateTime
import com.galtatra.doctor.util.serverUrl

class VaccinationAdapter : ListAdapter<Top3Vaccination, VaccinationAdapter.MyViewHolder>
    (ItemComparator()) {

    class ItemComparator : DiffUtil.ItemCallback<Top3Vaccination>() {
        override fun areItemsTheSame(
            oldItem: Top3Vaccination,
            newItem: Top3Vaccination
        ): Boolean {
            // Items match by vaccinationId; areContentsTheSame then uses the model's equality to
            // decide whether the card is rebound.
            return oldItem.vaccinationId == newItem.vaccinationId
        }

        override fun areContentsTheSame(
            oldItem: Top3Vaccination,
            newItem: Top3Vaccination
        ): Boolean {
            return oldItem == newItem
        }

    }

    class MyViewHolder(val binding: VaccineCardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(dtoVaccine: Top3Vaccination?) {

            // When occurances is null, the dose fields show NA and the image shows the vaccine
            // icon, so a recycled card does not keep what it showed for its previous item.
            if (dtoVaccine?.occurances == null) {
                val na = binding.root.context.getString(R.string.na)
                binding.vaccineName.text = dtoVaccine?.vaccinationTitle ?: na
                binding.tvVaccineDescription.text = dtoVaccine?.vaccinationDescription ?: na
                binding.vaccineMin.text = na
                binding.vaccineMax.text = na
                binding.vaccinedose.text = na
                binding.vaccineAmount.text = na
                binding.ivVaccine.load(R.drawable.ic_vaccine_36)
            }
            // This block runs only for a non-null occurances list; an empty list skips the loop,
            // so the dose fields and the image keep whatever they held before.
            dtoVaccine?.occurances?.let {

                val vaccineDosesize = dtoVaccine.occurances.size
                val context = binding.root.context
                val na = context.getString(R.string.na)
                if (dtoVaccine.vaccinationTitle == null) {
                    binding.vaccineName.text = na
                } else {
                    binding.vaccineName.text = dtoVaccine.vaccinationTitle
                }

                if (dtoVaccine.vaccinationDescription == null) {
                    binding.tvVaccineDescription.text = na
                } else {
                    binding.tvVaccineDescription.text = dtoVaccine.vaccinationDescription
                }
                // Every pass writes to the same views, so after the loop the card shows the values
                // of the last occurrence in the list.
                for (i in 0 until vaccineDosesize) {
                    // Picks the ordinal suffix from dosageNumber: 1 gives st Dose, 2 gives nd
                    // Dose, 3 gives rd Dose, and anything else, such as 4 or 11, gives th Dose.
                    // The dose text below puts the number in front, so 2 becomes 2nd Dose.
                    val dose = when (dtoVaccine.occurances[i].dosageNumber) {
                        1 -> "st Dose"
                        2 -> "nd Dose"
                        3 -> "rd Dose"
                        else -> "th Dose"
                    }


                    when {
                        dtoVaccine.occurances[i].status.toString().contains("0") -> {
                        }
                        dtoVaccine.occurances[i].status.toString().contains("1") -> {
                        }
                        dtoVaccine.occurances[i].status.toString().contains("2") -> {
                        }
                        dtoVaccine.occurances[i].status.toString().contains("3") -> {
                        }
                        else -> {
                        }
                    }
                    val maxVaccinedate = dtoVaccine.occurances[i].maxDosageDate
                    val minVaccinedate = dtoVaccine.occurances[i].minDosageDate

                    if (minVaccinedate == null) {
                        binding.vaccineMin.text = na
                    } else {
                        // Dates are parsed with the pattern yyyy-MM-dd'T'HH:mm:ss and shown as
                        // dd-MM-yyyy; a null result from formatDateTime leaves the field empty
                        // rather than showing NA.
                        val min: String? = DateTime.formatDateTime(
                            minVaccinedate,
                            arrayOf("yyyy-MM-dd'T'HH:mm:ss"),
                            "dd-MM-yyyy"
                        )
                        binding.vaccineMin.text = min ?: ""
                    }

                    if (maxVaccinedate == null) {
                        binding.vaccineMax.text = na
                    } else {
                        val max: String? = DateTime.formatDateTime(
                            maxVaccinedate,
                            arrayOf(
                                "yyyy-MM-dd'T'HH:mm:ss"
                            ),
                            "dd-MM-yyyy"
                        )
                        binding.vaccineMax.text = max ?: ""
                    }

                    // The null check comes first, so the th Dose suffix chosen for a null
                    // dosageNumber is never shown.
                    if (dtoVaccine.occurances[i].dosageNumber == null) {
                        binding.vaccinedose.text = na
                    } else {
                        val vDose: String = dtoVaccine.occurances[i].dosageNumber?.toString() ?: ""

                        binding.vaccinedose.text = "${vDose + dose}"
                    }

                    if (dtoVaccine.occurances[i].dosageAmount == null) {
                        binding.vaccineAmount.text = na
                    } else {
                        // The unit name is appended with no space between, so an amount that
                        // prints as 5 with unit ml reads 5ml; without a unit only the amount is
                        // shown.
                        var vAmount: String =
                            dtoVaccine.occurances[i].dosageAmount.toString()
                        if (dtoVaccine.occurances[i].dosageUintName != null)
                            vAmount += dtoVaccine.occurances[i].dosageUintName
                        binding.vaccineAmount.text = vAmount
                    }
                    // The image path is built from vaccinationImage and passed through serverUrl,
                    // and the vaccine icon covers both loading and failure.
                    binding.ivVaccine.load(
                        serverUrl("https://files.example/UploadedFiles/Vaccination_Profile/${dtoVaccine.vaccinationImage}")
                    ) {
                        placeholder(R.drawable.ic_vaccine_36)
                        error(R.drawable.ic_vaccine_36)
                    }
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val view =
            VaccineCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
