/*
 * Shows clinics and hospitals in two tabs of a ViewPager, with a toolbar plus button that opens
 * the add-clinic screen for a result. ClinicViewModel is asked to fetch clinics at creation. It is
 * asked again after a successful delete reported on deleteClinicState, or after the add screen
 * returns RESULT_OK. Both of those events also send a local broadcast asking the dashboard to
 * refresh.
 */
package com.galtatra.doctor.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.ActivityManageClinicBinding
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.fragment.ClinicFragment
import com.galtatra.doctor.view.fragment.HospitalFragment
import com.galtatra.doctor.viewModel.ClinicViewModel
import javax.inject.Inject

class ManageClinicActivity : BaseActivity(), Injectable {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * The delegate creates the view model on first access, which is fetchClinics in onCreate,
     * after factory has been injected.
     */
    private val viewModel: ClinicViewModel by viewModels {
        factory
    }

    /**
     * Inflation is deferred until setContentView first reads binding, when layoutInflater is
     * usable.
     */
    private val binding by lazy {
        ActivityManageClinicBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        init()
        viewModel.fetchClinics()
        viewModel.deleteClinicState.observe(this, ::onDeleteClinic)
    }

    private fun init() {
        binding.iToolbar.tvTitle.setText(R.string.manage_clinics)
        binding.iToolbar.ivMenu.setOnClickListener {
            onBackPressed()
        }

        // The notification icon is reused as the add button, shown with a plus image.
        with(binding.iToolbar.ivNotification) {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_plus_white)
        }
        binding.iToolbar.ivNotification.setOnClickListener {
            startActivityForResult(Intent(this, AddClinic2Activity::class.java), REQUEST_CODE)
        }

        // The title order must match getItem's positions: 0 is clinics and 1 is hospitals.
        val titles = listOf(getString(R.string.clinics_sm), getString(R.string.hospitals))
        val adapter = ViewPagerAdapter(supportFragmentManager, titles)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun onDeleteClinic(networkState: NetworkState<String>) {
        // Progress is hidden for every state, and Loading shows it again.
        hideProgress()
        when(networkState) {
            is NetworkState.Success -> {
                toast("Successfully Deleted")
                LocalBroadcastManager.getInstance(this)
                    .sendBroadcast(Intent("com.galtatra.doctor.action.refresh.dashboard"))
                viewModel.fetchClinics()
            }
            is NetworkState.Error -> {
                // An Error with a message passes the text to onError; one with a null message
                // passes the throwable t instead.
                networkState.message?.let {
                    onError(it)
                } ?: onError(networkState.t)
            }
            is NetworkState.Loading -> {
                showProgress()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled result, or one for another request code, leaves the list and the dashboard
        // untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(Intent("com.galtatra.doctor.action.refresh.dashboard"))
            viewModel.fetchClinics()
        }
    }

    companion object {
        private const val REQUEST_CODE = 13
    }

    private class ViewPagerAdapter(
        fm: FragmentManager,
        private val titles: List<String>
    ) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            return when (position) {
                // FragmentPagerAdapter calls getItem only when no fragment for the position
                // already exists in the manager, so a new instance is not created on every swipe.
                0 -> ClinicFragment()
                1 -> HospitalFragment()
                else -> throw IllegalStateException("Unexpected position $position")
            }
        }

        /**
         * The count is fixed at 2, so titles needs at least two entries or getPageTitle throws
         * IndexOutOfBoundsException.
         */
        override fun getCount(): Int = 2

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }
}
