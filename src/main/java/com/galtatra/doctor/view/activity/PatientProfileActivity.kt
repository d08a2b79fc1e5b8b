/*
 * Shows a patient's history as four swipeable tabs: details, documents, test reports and
 * vaccinations. onCreate copies the appointment and the patient-queue flag from the launching
 * intent into a PatientProfileViewModel. It then links the pager to its tab strip and registers a
 * local broadcast receiver. When the refresh action arrives, the activity reloads the profile
 * through the view model, but only if the appointment carries both an appointment id and a patient
 * registration id. The receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.galtatra.doctor.view.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.galtatra.doctor.R
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.fragment.PatientDocumentsFragment
import com.galtatra.doctor.view.fragment.PatientProfileDetailsFragment
import com.galtatra.doctor.view.fragment.PatientTestReportFragment
import com.galtatra.doctor.view.fragment.PatientVaccinationFragment
import com.galtatra.doctor.viewModel.PatientProfileViewModel
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

class PatientProfileActivity : BaseActivity(), Injectable {

    /**
     * Intent extra keys that callers use to pass the appointment and whether they came from the
     * patient queue.
     */
    companion object {
        const val KEY_APPOINTMENT = "appointment"
        const val KEY_FROM_PQUEUE = "key.from.pqueue"
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * The view model is resolved lazily on first access with the injected factory, so factory must
     * already be set by that point.
     */
    private val viewModel: PatientProfileViewModel by viewModels { factory }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(p0: Context?, intent: Intent?) {
                // Only the refresh action triggers a reload, and any other intent is ignored.
                if (intent?.action == "com.galtatra.doctor.action.refresh.patient_profile"){
                    fetchPatientDetails()
                }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_patient_profile)
        findViewById<AppCompatTextView>(R.id.toolbar_common_title).text =
            getString(R.string.patient_history)

        findViewById<AppCompatImageView>(R.id.toolbar_back).setOnClickListener {
            onBackPressed()
        }

        // A missing extra leaves appointment null, in which case refreshes do nothing. The queue
        // flag defaults to false.
        viewModel.appointment = intent?.getParcelableExtra(KEY_APPOINTMENT)
        viewModel.fromPatientQueue = intent?.getBooleanExtra(KEY_FROM_PQUEUE,false) ?: false

            // Tab titles come from a string-array resource that needs at least four entries,
            // because getPageTitle indexes it by position.
            findViewById<ViewPager>(R.id.view_pager).adapter = SwipeAdapter(
            supportFragmentManager, resources.getStringArray(R.array.patient_history_tabs)
        )
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById(R.id.view_pager))

        // Registration goes through LocalBroadcastManager, so only broadcasts sent through it
        // inside this app reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter("com.galtatra.doctor.action.refresh.patient_profile"))


    }

    override fun onDestroy() {
        super.onDestroy()

        // Undoes the registration from onCreate so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    private fun fetchPatientDetails() {

        // All three checks must pass before the !! reads below. If any value is null, the refresh
        // is skipped without notice.
        if (viewModel.appointment != null && viewModel.appointment?.appointmentId != null && viewModel.appointment?.patientRegId != null){
            val appointmentId = viewModel.appointment?.appointmentId!!
            val patientRegistrationId = viewModel.appointment?.patientRegId!!
            viewModel.fetchPatientProfile(appointmentId, patientRegistrationId)
        }

    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's fragment is resumed, and
     * the others stay at most started.
     */
    class SwipeAdapter(fm: FragmentManager, private val titles: Array<String>) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT ) {
        override fun getItem(position: Int): Fragment {
            // Positions follow the tab order. Any position past 3 throws IllegalStateException
            // through error().
            return when (position) {
                0 -> PatientProfileDetailsFragment()
                1 -> PatientDocumentsFragment()
                2 -> PatientTestReportFragment()
                3 -> PatientVaccinationFragment()
                else -> error("unexpected position $position")
            }
        }

        /**
         * Fixed at four to match the cases in getItem and the number of titles used.
         */
        override fun getCount() = 4

        override fun getPageTitle(position: Int) = titles[position]
    }
}
