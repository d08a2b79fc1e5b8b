/*
 * Shows a pregnancy screen for one patient and doctor, with a toolbar and a three-tab pager for
 * details, history and recommendation pages. onCreate inflates the layout and builds the toolbar
 * and pager through init. It then requires both the patient_reg_id and doctor_id intent extras to
 * be at least 1, and copies them into the PregnancyViewModel, which is built through the injected
 * factory.
 */
package com.galtatra.doctor.view.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.ActivityPregnancyBinding
import com.galtatra.doctor.di.InjectableAppCompatActivity
import com.galtatra.doctor.view.fragment.pregnancy.PregnancyDetailsFragment
import com.galtatra.doctor.view.fragment.pregnancy.PregnancyHistoryFragment
import com.galtatra.doctor.view.fragment.pregnancy.PregnancyRecomdFragment
import com.galtatra.doctor.viewModel.PregnancyViewModel
import javax.inject.Inject

class PregnancyActivity
    : InjectableAppCompatActivity() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    // The factory lambda runs only on the first access to viewModel, which happens in onCreate, so
    // factory must be injected before then.
    private val viewModel by viewModels<PregnancyViewModel> { factory }

    private val binding by lazy { ActivityPregnancyBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init()
        // A missing extra yields the default -1; takeIf turns that into null and the elvis throws.
        // For example, 0 also fails and 5 passes.
        intent?.getLongExtra("patient_reg_id", -1)
            ?.takeIf { it >= 1 }
            ?: throw IllegalStateException("patient_reg_id missing")
        intent?.getLongExtra("doctor_id", -1)
            ?.takeIf { it >= 1 }
            ?: throw IllegalStateException("doctor_id missing")
        // Reads the extras again; after the checks above, both values are known to be at least 1.
        viewModel.patientRegId =  intent?.getLongExtra("patient_reg_id", -1)
        viewModel.doctorId = intent?.getLongExtra("doctor_id", -1)
    }

    private fun init() {
        binding.iToolbar.toolbarCommonTitle.text = getString(R.string.pregnancy)
        binding.iToolbar.toolbarBack.setOnClickListener {
            onBackPressed()
        }
        val titles = listOf(
            getString(R.string.details),
            getString(R.string.history),
            getString(R.string.recommendation)
        )
        val adapter = ViewPagerAdapter(supportFragmentManager, titles)
        binding.viewPager.adapter = adapter
    }

    private class ViewPagerAdapter(
        fm: FragmentManager, private val titles: List<String>
    ) : FragmentPagerAdapter(
        fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

        /**
         * Must equal the size of titles and the number of getItem branches.
         */
        private val count = 3

        override fun getItem(position: Int): Fragment = when (position) {
            0 -> PregnancyDetailsFragment()
            1 -> PregnancyHistoryFragment()
            2 -> PregnancyRecomdFragment()
            else -> throw IllegalStateException("Unexpected position $position")
        }

        override fun getCount(): Int = count
        /**
         * Position indexes straight into titles, so the list must keep the same order as the
         * getItem branches.
         */
        override fun getPageTitle(position: Int): CharSequence = titles[position]

    }

}
