/*
 * Runs a four-page prescription entry flow in a non-swipeable pager. It moves forward one page
 * each time the view model's currentPage emits, and back press steps back one page unless a save
 * is loading. init copies the intent extras (appointment, follow-up flag, optional basic
 * prescription, pregnancy flag) into AddPrescriptionsViewModel before anything observes it. The
 * toolbar end icon is shown only while canTriggerPregnancy is true. Its popup opens a pregnancy
 * dialog whose callback clears that flag and broadcasts a patient-profile refresh.
 */
package com.galtatra.doctor.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galtatra.doctor.R
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.model.BasicPrescription
import com.galtatra.doctor.model.appointment.AppointmentDetails
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.commons.NonSwipeableViewPager
import com.galtatra.doctor.view.fragment.AddMedicineFragment
import com.galtatra.doctor.view.fragment.AddPrescriptionsFragment
import com.galtatra.doctor.view.fragment.pregnancy.AddPregnancyDialog
import com.galtatra.doctor.viewModel.AddPrescriptionsViewModel
import javax.inject.Inject

class AddPrescriptionActivity : BaseActivity(), Injectable {
    companion object {
        const val REQUEST_ADD_PRESCRIPTION = 63
        const val KEY_FOLLOW_UP_ENABLED = "key_follow_up_app_enabled"

        // key to check weather to trigger pregnancy option
        const val KEY_CAN_TRIGGER_PREGNANCY = "key_can_trigger_pregnancy"
    }

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Created lazily through the injected factory, so factory must be injected before the first
     * access in onCreate, or the lateinit read throws.
     */
    private val viewModel by viewModels<AddPrescriptionsViewModel> { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_prescription)
        init()
        viewModel.addNewPrescriptionState.observe(this) { newPrescriptionObserver(it) }
    }

    private fun init() {
        findViewById<AppCompatTextView>(R.id.toolbar_common_title).text = getString(R.string.add_prescription)
        findViewById<AppCompatImageView>(R.id.toolbar_back).setOnClickListener { onBackPressed() }
        findViewById<NonSwipeableViewPager>(R.id.view_pager).adapter = ViewPagerAdapter(supportFragmentManager)
        // The emitted page value is ignored; every emission just advances one page.
        viewModel.currentPage.observe(this) { navigateUp() }
        intent?.getParcelableExtra<AppointmentDetails>("appointment")?.let { viewModel.setAppointment(it) }
        // Follow-up defaults to true when the extra is missing.
        viewModel.setFollowupState(intent?.getBooleanExtra(KEY_FOLLOW_UP_ENABLED, true) ?: true)

        // create an appointment object from basic prescription object if it is passed through the intent.
        intent?.getParcelableExtra<BasicPrescription?>("prescription")?.let {
            viewModel.setBasicPrescription(it)
            // This runs after the "appointment" extra is read, so it replaces that appointment
            // when both extras are present; doctorId is fixed at 0.
            viewModel.setAppointment(AppointmentDetails(
                clinicId = it.clinicID,
                doctorId = 0,
                appointmentId = it.appointmentId,
                patientName = it.patientName,
                doctorName = it.doctorName,
                patientRegId = it.patientRegistrationId,
                clinicName = it.clnicName,
                slotId = it.slotID
            ))
        }

        // A missing extra counts as false, which hides the pregnancy menu icon.
        intent.getBooleanExtra(KEY_CAN_TRIGGER_PREGNANCY, false).let(viewModel::setCanTriggerPregnancy)
        viewModel.canTriggerPregnancy.observe(this) { setTriggerPregnancyView(it) }
    }

    override fun onBackPressed() {
        // Page 0 leaves the activity. Later pages go back one page, but while
        // savePrescriptionState is Loading only a toast is shown.
        if (findViewById<NonSwipeableViewPager>(R.id.view_pager).currentItem > 0) {
            if (isLoading()) showWarning()
            else findViewById<NonSwipeableViewPager>(R.id.view_pager).apply { currentItem -= 1 }
        } else super.onBackPressed()
    }

    private fun navigateUp() {
        val currentItem = findViewById<NonSwipeableViewPager>(R.id.view_pager).currentItem
        // With a null adapter the Int.MIN_VALUE fallback makes the check false. On the last page
        // (index 3 < count 4), index 4 is requested, which ViewPager clamps to the last page.
        if (currentItem < findViewById<NonSwipeableViewPager>(R.id.view_pager).adapter?.count ?: Int.MIN_VALUE)
            findViewById<NonSwipeableViewPager>(R.id.view_pager).currentItem = currentItem + 1
    }

    /**
     * Checks by equality against NetworkState.Loading, so any other state, including null, counts
     * as not loading.
     */
    private fun isLoading() = viewModel.savePrescriptionState.value == NetworkState.Loading

    private fun showWarning() {
        toast("Hold on! Saving the prescription.")
    }

    /**
     * Loading and null states are ignored; only the outcome of adding a prescription produces
     * feedback.
     */
    private fun newPrescriptionObserver(state: NetworkState<String>?) {
        state?.let {
            when (it) {
                is NetworkState.Success -> {
                    toast(getString(R.string.saved_success))
                }
                is NetworkState.Error -> onError(it)
                else -> {}
            }
        }
    }

    private fun setTriggerPregnancyView(canTriggerPregnancy: Boolean) {
        // Return if it cannot be enabled
        if (!canTriggerPregnancy) {
            // Hiding is enough; any click listener set earlier stays but cannot be reached.
            findViewById<AppCompatImageView>(R.id.iv_end).visibility = View.GONE
            return
        }

        // Set up the views
        findViewById<AppCompatImageView>(R.id.iv_end).apply {
            setImageResource(R.drawable.ic_menu_white)
            setOnClickListener { showPopMenu(it) }
            // These padding values are raw pixels, not dp.
            setPaddingRelative(12, 12, 0, 12)
            visibility = View.VISIBLE
        }
    }

    private fun showPopMenu(view: View) {
        PopupMenu(this, view).apply {
            menuInflater.inflate(R.menu.add_pres_menu, menu)
            setOnMenuItemClickListener { item -> onMenuItemClick(item) }
            show()
        }
    }

    private fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.menu_pregnancy -> showPregnancyDialog()
        }

        // Returns true for every item, so all clicks count as handled, even unknown ids.
        return true
    }

    private fun showPregnancyDialog() {
        // Does nothing when there is no appointment or it has no patientRegId.
        viewModel.appointment?.patientRegId?.let { id ->
            AddPregnancyDialog(id) {
                // Clearing the flag makes the observer hide the menu icon, so the dialog cannot be
                // opened again.
                viewModel.setCanTriggerPregnancy(false)
                // Refresh the patient profile details
                val intent = Intent("com.galtatra.doctor.action.refresh.patient_profile")
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            }.show(supportFragmentManager, "AddPregnancyDialog")
        }
    }

    /**
     * With this behavior only the visible page's fragment is resumed; other pages stay at most
     * started.
     */
    class ViewPagerAdapter(supportFragmentManager: FragmentManager) :
        FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Pages 0–2 reuse AddPrescriptionsFragment with a type key, and page 3 is medicines.
         * getCount of 4 keeps positions in range, so the throw is reached only for other
         * positions.
         */
        override fun getItem(position: Int) = when (position) {
            0 -> AddPrescriptionsFragment.newInstance("type_symptoms")
            1 -> AddPrescriptionsFragment.newInstance("type_diseases")
            2 -> AddPrescriptionsFragment.newInstance("type_investigation")
            3 -> AddMedicineFragment()
            else -> throw IllegalStateException("unexpected position value $position")
        }

        override fun getCount() = 4
    }
}
