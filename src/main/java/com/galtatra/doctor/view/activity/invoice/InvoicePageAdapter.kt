/*
 * Shows payment transactions as invoice cards inside a paged list. PagingDataAdapter receives the
 * pages, the comparator decides which rows changed between pages, and each ViewHolder fills the
 * card's key/value rows from one transaction.
 */
package com.galtatra.doctor.view.activity.invoice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.InvoiceItemBinding
import com.galtatra.doctor.model.payment.PaymentTransactionList

class InvoicePageAdapter : PagingDataAdapter<PaymentTransactionList,
        InvoicePageAdapter.ViewHolder>(PaymentTransactionComparator) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null only for placeholder positions, so this binding expects a paged
        // list without placeholders; a null item would throw here.
        val invoice = getItem(position)!!
        holder.bindTo(invoice)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = InvoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    companion object {
        private val PaymentTransactionComparator =
            object : DiffUtil.ItemCallback<PaymentTransactionList>() {
                override fun areItemsTheSame(
                    oldItem: PaymentTransactionList,
                    newItem: PaymentTransactionList
                ): Boolean {
                    // Identity is the transaction's iD, so an edited transaction with the same iD
                    // is treated as an update to its existing row rather than a removal and an
                    // insertion.
                    return oldItem.iD == newItem.iD
                }

                override fun areContentsTheSame(
                    oldItem: PaymentTransactionList, newItem: PaymentTransactionList
                ): Boolean {
                    // Relies on the model's equals; any difference it detects makes the row
                    // rebind.
                    return oldItem == newItem
                }

            }
    }

    class ViewHolder(val binding: InvoiceItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindTo(transaction: PaymentTransactionList) {
            // The hospital wins when both ids are set, so a transaction with hospitalId 3 and
            // clinicID 5 shows the hospital name under the hospital label; a null, zero or
            // negative id falls through to the next check.
            if (transaction.hospitalId != null && transaction.hospitalId > 0) {
                binding.clinicName.tvValue.text = transaction.hospitalName
                binding.clinicName.tvKey.text =
                    binding.root.resources.getString(R.string.hospital_name)
            } else if (transaction.clinicID != null && transaction.clinicID > 0) {
                binding.clinicName.tvValue.text = transaction.clinicName
                binding.clinicName.tvKey.text =
                    binding.root.resources.getString(R.string.clinic_name)
            } else {
                // Views are recycled, so both texts must be cleared here or the previous
                // transaction's name and label would stay visible.
                binding.clinicName.tvValue.text = ""
                binding.clinicName.tvKey.text = ""
            }

            binding.patientName.tvValue.text = transaction.patientName
            binding.patientName.tvKey.text =
                binding.root.resources.getString(R.string.patient_name)

            // The amount is inserted into the rs_balance format string with String.format, which
            // uses the default locale.
            binding.amount.tvValue.text =
                String.format(
                    binding.root.resources.getString(R.string.rs_balance), transaction.transactionAmount
                )
            // These text sizes are in sp, and the colors and background below are set again on
            // every bind, so the amount row always looks different from the other rows.
            binding.amount.tvValue.textSize = 18f
            binding.amount.tvKey.text = binding.root.resources.getString(R.string.amount)
            binding.amount.tvKey.textSize = 18f
            binding.amount.tvValue.setTextColor(
                binding.root.resources.getColor(R.color.colorPrimaryDark)
            )
            binding.amount.tvKey.setTextColor(
                binding.root.resources.getColor(R.color.colorPrimaryDark)
            )

            binding.amount.parentView.setBackgroundColor(
                binding.root.context.resources.getColor(R.color.grey_900)
            )

            binding.appointmentDate.tvValue.text = transaction.dateOfAppointment
            binding.appointmentDate.tvKey.text =
                binding.root.resources.getString(R.string.appointment_date)

            binding.appointmentTime.tvValue.text = transaction.timeOfAppointment
            binding.appointmentTime.tvKey.text =
                binding.root.resources.getString(R.string.appointment_time)

            binding.transId.tvValue.text = transaction.transactionId
            binding.transId.tvKey.text = binding.root.resources.getString(R.string.trans_id)

            // The value's own toString is shown, not a localized label.
            binding.isFollowUp.tvValue.text = transaction.isFollowUp.toString()
            binding.isFollowUp.tvKey.text = binding.root.resources.getString(R.string.is_follow_up)

            // These two labels are literal strings, not string resources, so they are not
            // translated.
            binding.paymentMode.tvValue.text =
                if (transaction.paymentOffline) "Offline" else "Online"
            binding.paymentMode.tvKey.text = binding.root.resources.getString(R.string.payment_mode)

            // As with the follow-up field, the raw toString of the value is displayed.
            binding.paymentRecieved.tvValue.text = transaction.paymentRecieved.toString()
            binding.paymentRecieved.tvKey.text = binding.root.resources.getString(R.string.payment_recieved)

        }
    }
}
