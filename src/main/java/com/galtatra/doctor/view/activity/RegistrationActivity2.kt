/*
 * Runs a three-step registration flow (mobile number, OTP, profile details) inside a pager that
 * cannot be swiped, so pages change only in code. The shared RegistrationViewModel emits
 * navigation events that push the pager forward one page. The back arrow and the system back
 * button step it back one page, and they leave the activity only from the first page.
 */
package com.galtatra.doctor.view.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.R
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.commons.NonSwipeableViewPager
import com.galtatra.doctor.view.fragment.registration.MobileNoFragment
import com.galtatra.doctor.view.fragment.registration.OTPFragment
import com.galtatra.doctor.view.fragment.registration.ProfileDetailsFragment
import com.galtatra.doctor.viewModel.RegistrationViewModel
import javax.inject.Inject

class RegistrationActivity2 : BaseActivity(), Injectable {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Created lazily through the injected factory, so the first access (in init, after
     * super.onCreate) requires the factory to be injected already.
     */
    private val viewModel by viewModels<RegistrationViewModel> { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration2)
        init()
    }

    private fun init() {
        findViewById<ImageView>(R.id.ivBackArrow).setOnClickListener { onBackPressed() }
        findViewById<NonSwipeableViewPager>(R.id.viewPager).adapter =
            ViewPagerAdapter(supportFragmentManager)
        // Each navigation emission moves forward one page; the observer follows this activity's
        // lifecycle, so it stops receiving events once the activity is destroyed.
        viewModel.navigation.observe(this, Observer<Unit> {
            navigationUp()
        })
    }

    override fun onBackPressed() {
        if (findViewById<NonSwipeableViewPager>(R.id.viewPager).currentItem != 0)
            findViewById<NonSwipeableViewPager>(R.id.viewPager).currentItem =
                findViewById<NonSwipeableViewPager>(R.id.viewPager).currentItem - 1
        else super.onBackPressed()
    }

    /**
     * With no adapter set, the Int.MIN_VALUE fallback makes the comparison false, so nothing
     * moves.
     */
    private fun navigationUp() {
        if (findViewById<NonSwipeableViewPager>(R.id.viewPager)
                .currentItem < (findViewById<NonSwipeableViewPager>(R.id.viewPager).adapter?.count ?: Int.MIN_VALUE)
        ) {
            findViewById<NonSwipeableViewPager>(R.id.viewPager).currentItem += 1
        }
    }

    private class ViewPagerAdapter(manager: FragmentManager) :
        FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> MobileNoFragment()
                1 -> OTPFragment()
                2 -> ProfileDetailsFragment()
                else -> {
                    // Positions outside 0..2 throw, and getCount returning 3 keeps the pager
                    // inside that range.
                    throw IllegalStateException("unexpected position $position")
                }
            }
        }

        override fun getCount(): Int {
            return 3
        }

    }
}
