/*
 * Shows the doctor's languages in a list, lets the user add, edit or delete entries, and keeps the
 * list in step with the server through ProfileViewModel. Two LiveData streams from the view model,
 * language details and delete state, drive the screen: each NetworkState becomes a progress
 * spinner, a toast or list contents. Adding and editing both open AddLanguageDetailActivity for a
 * result, and an OK result triggers a refetch. A delete first asks for confirmation, sends the
 * entry's mapping id, and refetches once a success message arrives.
 */
package com.galtatra.doctor.view.fragment.languages

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.FragmentLanuageBinding
import com.galtatra.doctor.model.language.DtoLanguages
import com.galtatra.doctor.model.language.LanguageFieldModel
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.data
import com.galtatra.doctor.util.Event
import com.galtatra.doctor.util.extensions.toast
import com.galtatra.doctor.view.adapter.LanguageAdapter
import com.galtatra.doctor.view.extensions.hideKeyboard
import com.galtatra.doctor.viewModel.ProfileViewModel

class LanguageFragment : Fragment() {

    companion object {
        const val LANGUAGE_DETAILS = "language_details"
        /**
         * Shared by the add and edit launches, so onActivityResult refetches after either one
         * returns OK.
         */
        private const val ADD_UPDATE_LANGUAGE = 171
    }

    private var _binding: FragmentLanuageBinding? = null
    private val binding
        /**
         * Valid only between onCreateView and onDestroyView, because the non-null assertion throws
         * outside that window.
         */
        inline get() = _binding!!

    private val viewModel: ProfileViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentLanuageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both observers are bound to the view lifecycle, so they stop delivering before
        // onDestroyView clears the binding.
        viewModel.doctorLanguageDetails.observe(viewLifecycleOwner, ::onDoctorLanguage)
        viewModel.deleteLanguageState.observe(viewLifecycleOwner, ::onDeleteLanguage)

        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvAddLanguageDetails.setOnClickListener {
            activity?.apply {

                // Collects the IDs of the languages currently loaded so the add screen receives
                // the existing types; the result is null when there is no current value or data()
                // yields null.
                val languageTypes =
                    viewModel.doctorLanguageDetails.value?.data()?.map {
                        it.languageId
                    }?.toLongArray()

                val mIntent = Intent(this, AddLanguageDetailActivity::class.java).apply {
                    putExtra("key_existing_language_type_ids", languageTypes)
                }

                this@LanguageFragment.startActivityForResult(mIntent, ADD_UPDATE_LANGUAGE)
            }
        }

        // The adapter's two callbacks send edit and delete taps back to this fragment.
        binding.recyclerViewLanguage.adapter = LanguageAdapter({ onEditClick(it) }, { onDeleteClick(it) })

        // Initial load; the same call with 0 runs again after a successful delete and after an OK
        // activity result.
        viewModel.fetchDoctorLanguageDetails(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onEditClick(language: DtoLanguages) {
        activity?.apply {

            val mIntent = Intent(this, AddLanguageDetailActivity::class.java).apply {
                // The edit path sends the whole existing entry, whereas the add path sends only
                // the existing IDs.
                putExtra(LANGUAGE_DETAILS, language)
            }

            this@LanguageFragment.startActivityForResult(mIntent, ADD_UPDATE_LANGUAGE)
        }
    }

    private fun onDeleteClick(language: DtoLanguages) {
        showDeleteLanguageConfirmation(language)
    }

    private fun showDeleteLanguageConfirmation(language: DtoLanguages) {
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        // The language name fills the placeholder in the confirmation string.
        alertDialogBuilder.setMessage(
            String.format(
                getString(R.string.delete_hospital_message),
                language.languageName
            )
        )

        alertDialogBuilder.setPositiveButton(getString(R.string.yes)) { _, _ ->
            deleteLanguage(language)
        }

        alertDialogBuilder.setNegativeButton(getString(R.string.no)) { dialog, _ ->
            dialog.dismiss()
        }

        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    private fun deleteLanguage(language: DtoLanguages) {
        // The server entry is identified by its mapping id, widened to Long, not by its language
        // id.
        val deleteField = LanguageFieldModel(language.languageMappingId.toLong())
        viewModel.deleteLanguage(deleteField)
    }

    private fun onDeleteLanguage(networkResponse: NetworkState<Event<String?>>?) {
        // Updates are ignored while the fragment has no activity.
        val mContext = activity ?: return
        networkResponse?.let {

            // Every non-null state first clears the spinner, and Loading then turns it back on.
            hideProgress()

            when (networkResponse) {
                is NetworkState.Success -> {
                    // The toast and the refetch happen only when consume() yields a non-null
                    // message.
                    networkResponse.data?.consume()?.let {
                        Toast.makeText(mContext, it, Toast.LENGTH_LONG)
                            .show()
                        viewModel.fetchDoctorLanguageDetails(0)
                    }
                    return
                }
                is NetworkState.Error -> onError(networkResponse.message)
                is NetworkState.Loading -> showProgress()
            }
        }
    }

    private fun onError(error: String?) {
        // Null or empty messages are dropped without feedback.
        if (error.isNullOrEmpty()) return

        Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
    }

    private fun onDoctorLanguage(networkResponse: NetworkState<List<DtoLanguages>?>?) {
        val mContext = context ?: return
        networkResponse?.let {

            hideProgress()

            when (networkResponse) {
                is NetworkState.Success -> {
                    val data = networkResponse.data
                    // A null success payload leaves the list as it was.
                    if (data != null) {
                        updateList(data)
                    }
                }
                is NetworkState.Error -> {
                    networkResponse.message?.let {
                        mContext.toast(it)
                    }
                }
                is NetworkState.Loading -> showProgress()
            }
        }
    }

    private fun updateList(languages: List<DtoLanguages>) {
        // Because hideProgress has just made the list visible, the empty case has to hide it again
        // and show the placeholder text with an icon instead.
        if (languages.isEmpty()) {
            binding.recyclerViewLanguage.isGone = true

            binding.emptyList.tvEmptyList.apply {
                isVisible = true
                text = getString(R.string.no_records_found)
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_no_events, 0, 0)
            }
        } else {
            (binding.recyclerViewLanguage.adapter as? LanguageAdapter)?.submitList(languages)
        }
    }

    private fun showProgress() {
        // Both the list and the empty text are hidden, so only the spinner shows while loading.
        binding.recyclerViewLanguage.isGone = true
        binding.emptyList.tvEmptyList.isGone = true

        binding.progress.progressBar.isVisible = true
    }

    private fun hideProgress() {
        // The list is made visible by default, and updateList hides it again for an empty result.
        binding.recyclerViewLanguage.isVisible = true
        binding.emptyList.tvEmptyList.isGone = true

        binding.progress.progressBar.isGone = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results leave the list untouched.
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == ADD_UPDATE_LANGUAGE) {
            viewModel.fetchDoctorLanguageDetails(0)
        }
    }

}
