/*
 * Shows an edit-profile screen with a toolbar and a six-tab pager for basic info, address,
 * curriculum, pricing, bank details and language. onCreate builds the views and registers LiveData
 * observers on ProfileViewModel, then asks it for the user profile and blood groups. When a
 * basic-details or profile-picture update succeeds, the server message is toasted, the profile is
 * fetched again and a local broadcast announces the change. Errors from those updates and from
 * profile loading go to onError, which closes the screen for HTTP 4xx and 5xx codes.
 */
package com.galtatra.doctor.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.ActivityProfile2Binding
import com.galtatra.doctor.databinding.CustumTabPricingBinding
import com.galtatra.doctor.model.ProfileData
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.fragment.languages.LanguageFragment
import com.galtatra.doctor.view.fragment.profile.AddressFragment
import com.galtatra.doctor.view.fragment.profile.BankDetails
import com.galtatra.doctor.view.fragment.profile.CurriculumFragment
import com.galtatra.doctor.view.fragment.profile.PersonalFragment
import com.galtatra.doctor.view.fragment.profile.PricingFragment
import com.galtatra.doctor.viewModel.ProfileViewModel

class ProfileActivity2 : BaseActivity() {

    private lateinit var binding: ActivityProfile2Binding
    private val viewModel by viewModels<ProfileViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfile2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        // init runs first, so all observers are registered before these fetches start.
        viewModel.getUserProfile()
        viewModel.fetchBloodGroup()
    }

    private fun init() {
        binding.iToolbar.toolbarCommonTitle.setText(R.string.edit_profile)
        binding.iToolbar.toolbarBack.setOnClickListener {
            onBackPressed()
        }
        val titles = listOf(
            getString(R.string.basic_info),
            getString(R.string.address),
            getString(R.string.curiculum),
            CustumTabPricingBinding.inflate(layoutInflater).tvHome.text,
            getString(R.string.bank_details),
            getString(R.string.language)
        )
        val adapter = ViewPagerAdapter(supportFragmentManager, titles)
        binding.viewPager.adapter = adapter

        // Each observer is bound to this activity's lifecycle, so it stops receiving values once
        // the activity is destroyed.
        viewModel.updateUserBasicDetailsState.observe(this) {
            onBasicDetailsUpdated(it)
        }

        viewModel.profilePicState.observe(this) {
            onProfilePicChange(it)
        }

        viewModel.profileInfoState.observe(this) {
            onProfileInfo(it)
        }

        // Only a true value shows the toast; false is ignored.
        viewModel.noInternetState.observe(this) {
            if (it) {
                toast("Failed to connect. Make sure you have an active internet connection.")
            }
        }

    }

    private fun onBasicDetailsUpdated(state: NetworkState<String?>) {
        when (state) {
            is NetworkState.Success -> {
                state.data?.let {
                    toast(it)
                }
                // Refetching keeps profileInfoState current after the change, and the broadcast
                // lets any receiver registered with LocalBroadcastManager for this action refresh
                // its own data.
                viewModel.getUserProfile()
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent("com.galtatra.doctor.action.profile.updated"))
            }
            is NetworkState.Error -> {
                onError(state)
            }
            else -> {}
        }
    }

    /**
     * Follows the same flow as onBasicDetailsUpdated; a null state falls through to the empty else
     * branch.
     */
    private fun onProfilePicChange(state: NetworkState<String?>?) {
        when (state) {
            is NetworkState.Success -> {
                state.data?.let {
                    toast(it)
                }
                viewModel.getUserProfile()
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent("com.galtatra.doctor.action.profile.updated"))
            }
            is NetworkState.Error -> {
                onError(state)
            }
            else -> {}
        }
    }

    /**
     * Only errors are acted on here; success and the other states do nothing.
     */
    private fun onProfileInfo(state: NetworkState<ProfileData>?) {
        when (state) {
            is NetworkState.Error -> {
                onError(state)
            }
            else -> {}
        }
    }

    /**
     * Base handling always runs first. Then, for example, errCode 404 or 500 calls onBackPressed,
     * while 302 or 600 leaves the screen open.
     */
    override fun onError(error: NetworkState.Error) {
        super.onError(error)
        // Leave the screen on HTTP client or server errors
        if (error.errCode in 400..599)
            onBackPressed()
    }

    private class ViewPagerAdapter(
        fm: FragmentManager, private val titles: List<CharSequence>
    ) : FragmentPagerAdapter(
        fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

        /**
         * Must match the size of titles and the getItem branches. For example, 7 would make
         * getPageTitle(6) throw.
         */
        private val count = 6

        /**
         * Positions follow the order of titles, so index 3 pairs PricingFragment with the pricing
         * tab title.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            0 -> PersonalFragment()
            1 -> AddressFragment()
            2 -> CurriculumFragment()
            3 -> PricingFragment()
            4 -> BankDetails()
            5 -> LanguageFragment()
            else -> throw IllegalStateException("Unexpected position $position")
        }

        override fun getCount(): Int = count
        /**
         * Titles are typed CharSequence so the TextView text at index 3 fits alongside the plain
         * strings.
         */
        override fun getPageTitle(position: Int): CharSequence = titles[position]

    }

}
