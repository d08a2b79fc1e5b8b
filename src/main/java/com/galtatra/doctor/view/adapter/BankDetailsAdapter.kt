/*
 * Lists a fixed set of bank accounts, one row per AccountDetails, with actions sent to a Listener
 * supplied at construction. ViewHolder.bind fills the holder name and a nested grid of label/value
 * pairs through PatientProfileInfoAdapter. It also sets the confirmed status and the primary
 * toggle from the account's flags. onBindViewHolder then attaches the delete, edit and
 * make-primary click handlers for the same item. The list is kept as given, and getItemCount reads
 * its size directly.
 */
package com.galtatra.doctor.view.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.BankDetailsItemBinding
import com.galtatra.doctor.model.AccountDetails

class BankDetailsAdapter(
    private val list: List<AccountDetails>,
    val listener: Listener
): RecyclerView.Adapter<BankDetailsAdapter.ViewHolder>() {

    interface Listener {
        fun onDeleteAccount(accountDetails: AccountDetails)
        fun onEditAccount(accountDetails: AccountDetails)
        fun onMakePrimary(accountDetails: AccountDetails)
    }


    class ViewHolder(val binding: BankDetailsItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(details: AccountDetails) {
            binding.apply {
                tvAccountName.text = details.nameinbankaccount

                var resources = itemView.resources

                // Four label/value pairs in display order; a null IFSC code, bank name or branch
                // is shown as an empty string.
                val list = listOf(
                    Pair(
                        resources.getString(R.string.account_number),
                        details.accountNumber
                    ),
                    Pair(
                        resources.getString(R.string.ifsc_code),
                        details.iFSCCode ?: ""
                    ),
                    Pair(
                        resources.getString(R.string.bank_name),
                        details.bankName ?: ""
                    ),
                    Pair(
                        resources.getString(R.string.bank_branch),
                        details.bankBranch ?: ""
                    ),
                )

                // A new inner adapter is created on every bind, so a recycled row never shows the
                // previous account's values.
                recyclerView.adapter = PatientProfileInfoAdapter(list)
                // Bank name and branch take the full row width
                (recyclerView.layoutManager as? GridLayoutManager)?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Matching is done on the localized label text rather than on position:
                        // positions 0 and 1 (account number, IFSC) return 1, while positions 2 and
                        // 3 return 2.
                        if (list[position].first == resources.getString(R.string.bank_name) || list[position].first == resources.getString(R.string.bank_branch)) {
                            return 2
                        }
                        return 1
                    }
                }


                // Only an explicit false counts as unconfirmed; a null isActive falls into the
                // else branch, showing confirmed with all actions visible.
                if(details.isActive == false) {
                    tvStatus.setText(R.string.unconformed)

                    ivDelete.visibility = View.GONE
                    ivEdit.visibility = View.GONE
                    tvMakePrimary.visibility = View.GONE
                } else {
                    tvStatus.setText(R.string.confirmed)

                    // Both branches set visibility because recycled holders would otherwise keep
                    // actions hidden from an earlier unconfirmed account.
                    ivDelete.visibility = View.VISIBLE
                    ivEdit.visibility = View.VISIBLE
                    tvMakePrimary.visibility = View.VISIBLE
                }

                // Only true marks the primary account; null or false shows the gray make-primary
                // prompt.
                if(details.isPrimary == true) {
                    tvMakePrimary.setText(R.string.primary_account)
                    tvMakePrimary.setTextColor(Color.BLUE)
                } else {
                    tvMakePrimary.setText(R.string.make_primary)
                    tvMakePrimary.setTextColor(Color.GRAY)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = BankDetailsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding happens before the listeners are set, and each handler captures the item at this
        // position for this bind.
        holder.bind(list[position])
        val item = list[position]
        holder.binding.apply {
            // Listeners are reassigned on each bind, replacing those of whatever account the
            // holder showed before.
            ivDelete.setOnClickListener {
                listener.onDeleteAccount(item)
            }
            ivEdit.setOnClickListener {
                listener.onEditAccount(item)
            }
            tvMakePrimary.setOnClickListener {
                listener.onMakePrimary(item)
            }
        }
    }

    override fun getItemCount(): Int = list.size
}
