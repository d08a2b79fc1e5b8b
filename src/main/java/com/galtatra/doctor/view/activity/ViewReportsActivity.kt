/*
 * Hosts two report tabs in a ViewPager under a toolbar with a back button. init builds the tab
 * titles and hands them, with the fragment manager, to a private adapter that creates the
 * recent-investigation fragment at position 0 and the awaited-reports fragment at position 1.
 */
package com.galtatra.doctor.view.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.ActivityViewReportBinding
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.fragment.reports.AwaitedReportFragment
import com.galtatra.doctor.view.fragment.reports.RecentInvestigationFragment

class ViewReportsActivity : BaseActivity(), Injectable {

    private val binding by lazy { ActivityViewReportBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        binding.iToolbar.toolbarCommonTitle.setText(R.string.view_reports)
        binding.iToolbar.toolbarBack.setOnClickListener { onBackPressed() }

        // The title order must match the position constants, because getPageTitle indexes this
        // list directly.
        val titles = listOf(
            getString(R.string.recent_investigation),
            getString(R.string.awaited_reports)
        )
        val adapter = ViewPagerAdapter(supportFragmentManager, titles)
        binding.viewPager.adapter = adapter
    }

    private class ViewPagerAdapter(fm: FragmentManager, private val titles: List<String>) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * The count is fixed at two pages; any position past the two constants hits the exception
         * in getItem.
         */
        override fun getCount() = 2
        override fun getItem(position: Int): Fragment {
            return when (position) {
                POSITION_RECENT_INVESTIGATION -> RecentInvestigationFragment()
                POSITION_AWAITED_REPORTS -> AwaitedReportFragment()
                else -> throw IllegalStateException("Unexpected position $position")
            }
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }

        companion object {
            private const val POSITION_RECENT_INVESTIGATION = 0
            private const val POSITION_AWAITED_REPORTS = 1
        }
    }
}
