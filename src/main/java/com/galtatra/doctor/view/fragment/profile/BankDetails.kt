/*
 * Lists the user's bank accounts and lets them add, edit, delete or make one primary. The list,
 * delete and make-primary requests go through the activity-scoped ProfileViewModel, and this
 * fragment observes the three NetworkState LiveData that report on them. Loading shows the
 * progress bar, Success updates the screen or shows a toast, and Error is passed to the hosting
 * BaseActivity. A successful delete or primary change reloads the list, and so does an OK result
 * from AddBankDetailsActivity.
 */
package com.galtatra.doctor.view.fragment.profile

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.FragmentBankDetailsBinding
import com.galtatra.doctor.model.AccountDetails
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.data
import com.galtatra.doctor.util.extensions.MToast
import com.galtatra.doctor.view.activity.AddBankDetailsActivity
import com.galtatra.doctor.view.adapter.BankDetailsAdapter
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.extensions.hideKeyboard
import com.galtatra.doctor.viewModel.ProfileViewModel

class BankDetails : Fragment(), BankDetailsAdapter.Listener {

    private var _binding: FragmentBankDetailsBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the hosting activity, so its states and data are shared with anything else that
     * uses the same activity's ProfileViewModel.
     */
    private val viewModel: ProfileViewModel by activityViewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // These observers use the view lifecycle, so they stop before onDestroyView clears
        // _binding.
        viewModel.bankDetailListState.observe(viewLifecycleOwner) { onBankDetails(it) }
        viewModel.deletebankDetailState.observe(viewLifecycleOwner) { onDeleteBankDetails(it) }
        viewModel.primaryState.observe(viewLifecycleOwner) { onPrimaryAccount(it) }

        hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBankDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The add flow starts AddBankDetailsActivity with no extra. Edit uses the same request
        // code, so an OK result from either reloads the list.
        binding.tvAddBankDetails.setOnClickListener {
            val activity = activity ?: return@setOnClickListener
            val intent = Intent(activity, AddBankDetailsActivity::class.java)
            startActivityForResult(
                intent,
                ADD_UPDATE_ACCOUNT
            )
        }

        // The list is requested each time the view is created. The result arrives through the
        // bankDetailListState observer.
        viewModel.getBankDetailList()


    }

    /**
     * This only swaps the progress bar and the list. It leaves the empty-list text as it is.
     */
    private fun showProgress() {
        binding.progress.progressBar.visibility = View.VISIBLE
        binding.recyclerViewBankDetails.visibility = View.GONE
    }

    private fun hideProgress() {
        binding.progress.progressBar.visibility = View.GONE
        binding.recyclerViewBankDetails.visibility = View.VISIBLE
    }

    private fun onBankDetails(bankDetailList: NetworkState<List<AccountDetails>?>) {
        when (bankDetailList) {
            is NetworkState.Loading -> {
                showProgress()
            }
            is NetworkState.Success -> {
                // setUpRecyclerView hides the progress itself before it checks the data.
                setUpRecyclerView(bankDetailList.data)
            }
            is NetworkState.Error -> {
                hideProgress()
                (activity as? BaseActivity)?.onError(bankDetailList)
            }
        }
    }

    private fun setUpRecyclerView(accountDetails: List<AccountDetails>?) {
        hideProgress()
        // A null list and an empty list both show the no-records message. The list is hidden again
        // because hideProgress has just made it visible.
        if (accountDetails.isNullOrEmpty()) {
            binding.recyclerViewBankDetails.visibility = View.GONE
            binding.emptyList.tvEmptyList.apply {
                visibility = View.VISIBLE
                text = getString(R.string.no_records_found)
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_no_events, 0, 0)
            }
            return
        }
        // Hides any earlier empty message, for example after a reload brings accounts back. Each
        // call builds a new adapter.
        binding.emptyList.tvEmptyList.visibility = View.GONE
        binding.recyclerViewBankDetails.visibility = View.VISIBLE
        binding.recyclerViewBankDetails.adapter = BankDetailsAdapter(accountDetails, this)
    }

    private fun onDeleteBankDetails(bankDetail: NetworkState<String?>) {
        // The progress is hidden first, so Success and Error finish with the list visible, while
        // Loading shows the progress again right away.
        hideProgress()
        when (bankDetail) {
            is NetworkState.Loading -> {
                showProgress()
            }
            is NetworkState.Success -> {
                // A null message ends handling here, with no toast and no reload.
                val result = bankDetail.data() ?: return
                MToast.showToast(requireActivity(), result, Toast.LENGTH_SHORT)
                viewModel.getBankDetailList()
            }
            is NetworkState.Error -> {
                (activity as? BaseActivity)?.onError(bankDetail)
            }
        }
    }

    override fun onDeleteAccount(accountDetails: AccountDetails) {
        // Only an explicit false blocks deletion; a null or true isActive goes on to the dialog. A
        // null name becomes an empty string, and a null isPrimary counts as false.
        if (accountDetails.isActive == false) return

        val accountId = accountDetails.accountId
        val bankName = accountDetails.nameinbankaccount.orEmpty()
        val isPrimary = accountDetails.isPrimary ?: false
        showDeleteConfirmation(accountId, bankName, isPrimary)
    }

    private fun showDeleteConfirmation(accountId: Int, bankAccName: String, isPrimary: Boolean) {
        // If the fragment has no context, no dialog is shown. Because the dialog is not
        // cancelable, only the Yes button sends the delete.
        context?.let {
            val dialog =
                AlertDialog.Builder(it).setTitle(getString(R.string.delete_bank_account)).setMessage(
                    String.format(getString(R.string.delete_clinic_confirmation), bankAccName)
                ).setCancelable(false)
                    .setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                        dialog.cancel()
                        // The primary flag is passed along with the id. The result returns through
                        // deletebankDetailState to onDeleteBankDetails.
                        viewModel.deleteBankDetail(accountId, isPrimary)
                    }.setNegativeButton(getString(R.string.no)) { dialog, _ ->
                        dialog.cancel()
                    }.create()
            dialog.show()
        }
    }

    override fun onEditAccount(accountDetails: AccountDetails) {
        val activity = activity ?: return
        val intent = Intent(activity, AddBankDetailsActivity::class.java).apply {
            // Passes the selected account to AddBankDetailsActivity under "key_bank_details",
            // which the add flow never sets.
            putExtra("key_bank_details", accountDetails)
        }
        startActivityForResult(intent, ADD_UPDATE_ACCOUNT)
    }

    override fun onMakePrimary(accountDetails: AccountDetails) {
        // The outcome comes back through primaryState to onPrimaryAccount, which reloads the list
        // on success.
        viewModel.makePrimaryAccount(accountDetails.accountId)
    }

    private fun onPrimaryAccount(makePrimary: NetworkState<String?>) {
        hideProgress()
        when (makePrimary) {
            is NetworkState.Loading -> {
                showProgress()
            }
            is NetworkState.Success -> {
                // A null message ends handling here, with no toast and no reload.
                val result = makePrimary.data ?: return
                MToast.showToast(requireActivity(), result, Toast.LENGTH_SHORT)
                viewModel.getBankDetailList()
            }
            is NetworkState.Error -> {
                (activity as? BaseActivity)?.onError(makePrimary)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or failed result leaves the list as it is.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            ADD_UPDATE_ACCOUNT -> {
                viewModel.getBankDetailList()
            }
        }

    }

    companion object {
        /**
         * A single request code covers both the add and edit launches, so onActivityResult handles
         * both the same way.
         */
        private const val ADD_UPDATE_ACCOUNT = 0xAB
    }
}
