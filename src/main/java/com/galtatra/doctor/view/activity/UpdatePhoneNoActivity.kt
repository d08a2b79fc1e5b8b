/*
 * Runs a three-step phone-number change flow (password, new phone number, OTP check) as three
 * fragments in one pager inside this activity. The view model's navigation LiveData moves the
 * pager forward one page, and the back button moves it back one page before leaving the activity.
 * Each page change sets the toolbar title to that step's name. The adapter's fragment mapping and
 * count, the titles list and setToolBarTitle all assume the same three positions, so adding a step
 * means changing each of them.
 */
package com.galtatra.doctor.view.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.galtatra.doctor.R
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.commons.NonSwipeableViewPager
import com.galtatra.doctor.view.fragment.updatephoneno.PasswordFragment
import com.galtatra.doctor.view.fragment.updatephoneno.PhoneNoFragment
import com.galtatra.doctor.view.fragment.updatephoneno.VerifyOTPFragment
import com.galtatra.doctor.viewModel.UpdatePhoneViewModel
import javax.inject.Inject

class UpdatePhoneNoActivity : BaseActivity(), Injectable {

    @Inject
    lateinit var factory : ViewModelProvider.Factory

    /**
     * Resolved lazily through the injected factory; it is first read in onCreate when the
     * navigation observer is registered, so factory must be set by then.
     */
    private val viewModel : UpdatePhoneViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_phoneno)

        findViewById<AppCompatTextView>(R.id.toolbar_common_title).text = getString(R.string.update_phone_no)

        findViewById<AppCompatImageView>(R.id.toolbar_back).setOnClickListener(object : View.OnClickListener {  //For back navigation
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        // Title order must match the adapter's positions: 0 password, 1 phone number, 2 OTP.
        findViewById<NonSwipeableViewPager>(R.id.viewPager).adapter = ViewPagerAdapter(supportFragmentManager, listOf(
            getString(R.string.password),
            getString(R.string.phone_no),
            getString(R.string.verify_otp)
            //to add one fragment, you have to modify this class too
        ))

        findViewById<NonSwipeableViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the toolbar title in line with the page, whether it was reached by moving
            // forward or back.
            override fun onPageSelected(position: Int) {
                setToolBarTitle(position)
            }
        })

        // Any emission advances the flow; the emitted value itself is ignored.
        viewModel.navigation.observe(this, Observer {
            navigateUp()
        })

    }

        /**
         * Positions other than 0, 1 and 2 leave the current title unchanged.
         */
        private fun setToolBarTitle(position: Int) {
            if (position == 0){
                findViewById<AppCompatTextView>(R.id.toolbar_common_title).text = getString(R.string.password)

            }
            else if (position == 1){
                findViewById<AppCompatTextView>(R.id.toolbar_common_title).text = getString(R.string.phone_no)

            }
            else if (position == 2){
                findViewById<AppCompatTextView>(R.id.toolbar_common_title).text = getString(R.string.verify_otp)

            }
        }

    override fun onBackPressed() {
        // On the OTP page, back returns to the phone-number page; only on the first page does back
        // close the activity.
        if (findViewById<NonSwipeableViewPager>(R.id.viewPager).currentItem != 0) {
            findViewById<NonSwipeableViewPager>(R.id.viewPager).currentItem =
                findViewById<NonSwipeableViewPager>(R.id.viewPager).currentItem - 1
        } else {
            super.onBackPressed()
        }
    }

    private fun navigateUp() {
        // With no adapter the bound falls back to Int.MIN_VALUE, so the check fails and the page
        // stays. Example: on page 1 with count 3, 1 < 3, so the pager moves to page 2.
        if (findViewById<NonSwipeableViewPager>(R.id.viewPager).currentItem < (findViewById<NonSwipeableViewPager>(R.id.viewPager).adapter?.count
                ?: Int.MIN_VALUE)
        ) {
            findViewById<NonSwipeableViewPager>(R.id.viewPager).currentItem =
                findViewById<NonSwipeableViewPager>(R.id.viewPager).currentItem + 1
        }
    }

    private class ViewPagerAdapter(manager: FragmentManager, private val titles: List<String>) :
            FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> PasswordFragment()
                    1 -> PhoneNoFragment()
                    2 -> VerifyOTPFragment()
                    else -> {
                        // Positions above 2 are never requested while getCount returns 3.
                        throw IllegalStateException("unexpected position $position")
                    }
                }
            }

            override fun getCount(): Int {
                return 3
            }

            override fun getPageTitle(position: Int): CharSequence {
                // Needs at least getCount titles, or an index past the list's end throws.
                return titles[position]
            }
        }
    }
