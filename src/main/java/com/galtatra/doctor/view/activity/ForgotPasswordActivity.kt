/*
 * Runs the forgot-password flow as three fixed pages in a non-swipeable pager: phone number, OTP,
 * then new password. Pages move forward only when ForgotPasswordViewModel's navigation emits,
 * which calls navigationUp. Back steps one page back and leaves the activity only from the first
 * page.
 */
package com.galtatra.doctor.view.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.R
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.commons.NonSwipeableViewPager
import com.galtatra.doctor.view.fragment.forgotpassword.ForgotPasswordOTPFragment
import com.galtatra.doctor.view.fragment.forgotpassword.NewPasswordFragment
import com.galtatra.doctor.view.fragment.forgotpassword.PhoneNumberFragment
import com.galtatra.doctor.viewModel.ForgotPasswordViewModel
import javax.inject.Inject

class ForgotPasswordActivity : BaseActivity(), Injectable {

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed; the state
     * adapter may destroy off-screen page fragments and keep their saved state.
     */
    private class ViewPagerAdapter(supportFragmentManager: FragmentManager) : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    PhoneNumberFragment()
                }
                1 -> {
                    ForgotPasswordOTPFragment()
                }
                2 -> {
                    NewPasswordFragment()
                }
                else -> {
                    // Not reached while getCount returns 3, since the pager only asks for
                    // positions 0 to 2.
                    throw IllegalStateException("unexpected position $position")
                }
            }
        }

        // Number of pages to display
        override fun getCount(): Int {
            return 3
        }
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private val viewModel: ForgotPasswordViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        init()
    }

    private fun init() {
        findViewById<ImageView>(R.id.ivBackArrow).setOnClickListener {
            onBackPressed()
        }

        findViewById<NonSwipeableViewPager>(R.id.viewPager).adapter = ViewPagerAdapter(supportFragmentManager)

        // The emitted value is ignored; any emission moves forward one page.
        viewModel.navigation.observe(this) {
            navigationUp()
        }
    }

    override fun onBackPressed() {
        // Each back press moves one page back, for example from OTP (1) to phone number (0).
        if (findViewById<NonSwipeableViewPager>(R.id.viewPager).currentItem != 0) {
            findViewById<NonSwipeableViewPager>(R.id.viewPager).currentItem = findViewById<NonSwipeableViewPager>(R.id.viewPager).currentItem - 1
        } else {
            super.onBackPressed()
        }
    }

    fun navigationUp() {
        // When no adapter is set, the count falls back to 0, so the guard fails and the page does
        // not change.
        if (findViewById<NonSwipeableViewPager>(R.id.viewPager).currentItem < (findViewById<NonSwipeableViewPager>(R.id.viewPager).adapter?.count ?: 0)) {
            findViewById<NonSwipeableViewPager>(R.id.viewPager).currentItem = findViewById<NonSwipeableViewPager>(R.id.viewPager).currentItem + 1
        }
    }

}
