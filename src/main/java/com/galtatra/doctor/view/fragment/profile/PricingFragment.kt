/*
 * Shows a price taken from the loaded profile in an editable field and sends a changed price back
 * together with the rest of the profile. The fragment shares ProfileViewModel with its activity.
 * profileInfoState fills the field. The save button rebuilds both detail DTOs from
 * viewModel.profileData with the new price. updateUserBasicDetailsState then drives the progress
 * bar and any errors. The progress bar and the save button are always toggled together, so only
 * one of them is visible.
 */
package com.galtatra.doctor.view.fragment.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.FragmentPricing2Binding
import com.galtatra.doctor.model.ProfileData
import com.galtatra.doctor.model.adddetails.DTOOtherDetails
import com.galtatra.doctor.model.adddetails.DTOUserDetails
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.extensions.clearError
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.viewModel.ProfileViewModel

class PricingFragment: Fragment() {
    private lateinit var binding: FragmentPricing2Binding
    /**
     * Scoped to the activity, so profileData read in savePricing is whatever the shared instance
     * has already loaded.
     */
    private val viewModel: ProfileViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPricing2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.profileInfoState.observe(viewLifecycleOwner,
            this::onProfile)
        viewModel.updateUserBasicDetailsState.observe(viewLifecycleOwner,
            this::onBasicDetailsUpdated)
        // Only a true value shows the toast; false is ignored.
        viewModel.noInternetState.observe(viewLifecycleOwner) {
            if(it) {
                (activity as BaseActivity).toast("Failed to connect. Make sure you have an active internet connection.")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnSave.setOnClickListener {
            savePricing()
        }

        binding.etPricing.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    sequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Any edit removes the invalid-price error that savePricing sets, so the
                    // message disappears as soon as the user types.
                    binding.tilPricing.clearError()
                }

                override fun afterTextChanged(editable: Editable?) {
                }
            }
        )
    }

    private fun savePricing() {
        // Blank or non-numeric text becomes 0.0 and fails the check below. For example, "abc"
        // gives 0.0 and "0.5" gives 0.5, and both show the error, while "1" passes.
        val pricing = binding.etPricing.text?.toString()?.toDoubleOrNull() ?: 0.0

        if(pricing < 1) {
            binding.tilPricing.error = getString(R.string.invalid_pricing)
            return
        }

        // If the profile is not loaded yet or either list is empty, saving returns silently
        // without showing any message.
        val userProfile = viewModel.profileData
            ?.basicInfo
            ?.userBasicDetails
            ?.firstOrNull() ?: return
        val doctorProfile = viewModel.profileData
            ?.basicInfo
            ?.otherDetails
            ?.firstOrNull() ?: return

        // Every field is copied unchanged from the loaded profile, except the seventh argument,
        // which is sent as an empty string.
        val userBasicDetails = DTOUserDetails(
            userProfile.name,
            userProfile.email,
            userProfile.about,
            userProfile.address,
            userProfile.cityId.toString(),
            userProfile.state,
            "",
            userProfile.userPin
        )

        // Only the price differs from the loaded data; the qualification entries are reduced to
        // their ids.
        val userOtherDetails = DTOOtherDetails(
            doctorProfile.bloodGroupId?.toString(),
            doctorProfile.DOB,
            doctorProfile.departmentID?.toString(),
            doctorProfile.experience,
            doctorProfile.gender,
            doctorProfile.licenseNo,
            doctorProfile.locality,
            doctorProfile.location,
            doctorProfile.professionalStatement,
            doctorProfile.qualification,
            doctorProfile.specialityID,
            pricing,
            doctorProfile.qualificationDetails.map { it.qualificationId }
        )

        // The outcome comes back through updateUserBasicDetailsState to onBasicDetailsUpdated.
        viewModel.updateUserBasicDetail(userBasicDetails, userOtherDetails)
    }

    private fun onProfile(state: NetworkState<ProfileData>) {
        // Hiding first restores the save button for Error and Success; Loading then shows the
        // progress bar again.
        hideProgress()
        when(state) {
            is NetworkState.Loading -> { showProgress() }
            is NetworkState.Error -> { (activity as? BaseActivity)?.onError(state) }
            is NetworkState.Success -> { onSuccess(state.data) }
        }
    }

    private fun onSuccess(data: ProfileData?) {
        data?.also {
            val doctorProfile= it.basicInfo
                ?.otherDetails
                ?.firstOrNull() ?: return
            // A missing price is shown as 0.0, and Double.toString means a price of 500 appears as
            // "500.0".
            val pricing = doctorProfile.pricing ?: 0.0
            // setText fires onTextChanged, which also clears any leftover error.
            binding.etPricing.setText(pricing.toString())
        }
    }



    private fun showProgress() {
        binding.progress.progressBar.visibility = View.VISIBLE
        binding.btnSave.visibility = View.GONE
    }

    private fun hideProgress() {
        binding.progress.progressBar.visibility = View.GONE
        binding.btnSave.visibility = View.VISIBLE
    }

    private fun onBasicDetailsUpdated(state: NetworkState<String?>) {
        // Returns early when the fragment has no activity, because the error branch reports
        // through it.
        if(activity == null) return
        // Success and any other state only hide the progress bar, and no confirmation is shown
        // here.
        when(state) {
            is NetworkState.Loading -> { showProgress() }
            is NetworkState.Error -> {
                hideProgress()
                (activity as? BaseActivity)?.onError(state)
            }
            else -> { hideProgress() }
        }
    }
}
