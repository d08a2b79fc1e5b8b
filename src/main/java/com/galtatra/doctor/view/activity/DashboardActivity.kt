/*
 * Checks the stored session first and sends the user to login if it is invalid; otherwise it binds
 * the included layouts, wires their clicks and observes MainViewModel's states. Loading runs as a
 * chain. getDoctorId delivers a doctor id, which is stored in the view model and used to request
 * dashboard details, which fill the counters and the chart. getProfile fills the name and picture
 * and decides which extra shortcuts the bottom sheet holds. The doctor id and bottom-sheet items
 * live in the view model, while the bindings are set only after the session check.
 */
package com.galtatra.doctor.view.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.util.Pair
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.galtatra.doctor.BuildConfig
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.DashboardContentBinding
import com.galtatra.doctor.databinding.DialogFeedbackBinding
import com.galtatra.doctor.databinding.DrawerLayoutBinding
import com.galtatra.doctor.databinding.LayoutLeftSideMainMenuBinding
import com.galtatra.doctor.databinding.ToolbarProfileBinding
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.model.DashboardDetails
import com.galtatra.doctor.model.GetDoctorIdResponse
import com.galtatra.doctor.model.UserGetProfileNameAndPicResponse
import com.galtatra.doctor.model.ui.BottomSheetItem
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.data
import com.galtatra.doctor.util.ACTION_PROFILE_UPDATED
import com.galtatra.doctor.util.ACTION_REFRESH_DASHBOARD
import com.galtatra.doctor.util.PLAY_STORE_LINK
import com.galtatra.doctor.util.PLAY_STORE_MARKET_LINK
import com.galtatra.doctor.util.extensions.EXTRA_TOKEN_NO
import com.galtatra.doctor.util.isValidEmail
import com.galtatra.doctor.util.isValidPhone
import com.galtatra.doctor.view.activity.invoice.PaymentActivity
import com.galtatra.doctor.view.adapter.BottomSheetRecycleAdapter
import com.galtatra.doctor.view.adapter.DrawerItemAdapter
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.commons.OnItemClickListener
import com.galtatra.doctor.view.commons.showSessionExpiredDialog
import com.galtatra.doctor.view.commons.showSuccessDialog
import com.galtatra.doctor.view.fragment.HelpCenterDialogFragment
import com.galtatra.doctor.viewModel.MainViewModel
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject

/**
 * Home screen after login: counters, per-clinic chart and banners, the drawer and the bottom sheet
 * of shortcuts to the other screens.
 */
class DashboardActivity : BaseActivity(), Injectable {
    /**
     * Provides the view model below, so it must be injected before viewModel is first read, which
     * happens at the session check in onCreate.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Created lazily on first access and scoped to the activity, so its LiveData values survive a
     * configuration change.
     */
    private val viewModel by viewModels<MainViewModel> { factory }

    /**
     * These bindings stay unset when onCreate leaves early for an invalid session; onBackPressed
     * checks drawer for that reason.
     */
    private lateinit var drawer: DrawerLayout
    private lateinit var toolbar: ToolbarProfileBinding
    private lateinit var content: DashboardContentBinding
    private lateinit var leftMenu: LayoutLeftSideMainMenuBinding
    private lateinit var drawerList: DrawerLayoutBinding
    /**
     * Built as a field so it exists before onCreate; it is given onBottomSheetItem as its
     * callback.
     */
    private val bottomSheetAdapter = BottomSheetRecycleAdapter(::onBottomSheetItem)

    /** Refresh requests from other screens run on the next resume (MainViewModel.refresh). */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // An intent without an action is ignored. The filter registered in onCreate admits the
            // dashboard-refresh and profile-updated actions.
            intent.action?.let(viewModel::addRefreshAction)
        }
    }

    /** A paid walk-in booking comes back with its appointment's number; it is confirmed here with its invoice. */
    private val manualAppointment = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val bookingId = result.data?.getLongExtra(EXTRA_TOKEN_NO, -1) ?: -1
        // Both a success code and a booking number of at least 0 are required. A cancelled screen,
        // or a result without the extra (read as -1), shows nothing. Booking 0 still counts.
        if (result.resultCode == Activity.RESULT_OK && bookingId >= 0)
            // Choosing the invoice button asks the view model for it; the invoice observer set up
            // in onCreate passes any emitted file to saveInvoice.
            showSuccessDialog(getString(R.string.dash_walk_in_booked, bookingId), textPositiveButton = R.string.dash_invoice,
                textNegativeButton = R.string.okay, positiveAction = { _, _ -> viewModel.generateInvoice(bookingId) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so an expired session never inflates the dashboard or
        // registers observers and receivers.
        if (!viewModel.hasValidSession()) {
            toLogin()
            return
        }
        // The views below are found by id inside the inflated layout and bound with their own
        // binding classes, so these ids must stay in activity_dashboard.
        setContentView(R.layout.activity_dashboard)
        drawer = findViewById(R.id.dashboard_drawer)
        toolbar = ToolbarProfileBinding.bind(findViewById(R.id.dashboard_toolbar_profile))
        content = DashboardContentBinding.bind(findViewById(R.id.dashboard_content_view))
        leftMenu = LayoutLeftSideMainMenuBinding.bind(findViewById(R.id.dashboard_left_menu))
        drawerList = DrawerLayoutBinding.bind(findViewById(R.id.dashboard_drawer_list))
        // The bottom sheet's list gets its adapter here; its items come from the bottomMenuItems
        // observer.
        findViewById<RecyclerView>(R.id.dashboard_bottom_sheet).adapter = bottomSheetAdapter
        // These steps need the bindings above to be assigned first.
        setUpToolbar()
        setUpDrawer()
        setUpCounters()

        // Lets the view model react to this activity's lifecycle events, which is where queued
        // refresh actions are handled.
        lifecycle.addObserver(viewModel)
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver,
            IntentFilter(ACTION_REFRESH_DASHBOARD).apply { addAction(ACTION_PROFILE_UPDATED) })

        viewModel.doctorIdState.observe(this, ::onDoctorId)
        viewModel.dashboardDetailsState.observe(this, ::onDashboardDetails)
        // A state with no data yields an empty list, which hides the slider instead of leaving an
        // empty carousel.
        viewModel.advBannerState.observe(this) { state ->
            val slides = state.data().orEmpty()
            content.imageSlider.isVisible = slides.isNotEmpty()
            content.imageSlider.setImageList(slides)
        }
        viewModel.doctorProfileState.observe(this, ::onProfile)
        // Only a true value shows the toast.
        viewModel.noInternetState.observe(this) { if (it) toast(getString(R.string.no_internet)) }
        // Confirming the dialog logs out and returns to login.
        viewModel.sessionExpired.observe(this) { message ->
            showSessionExpiredDialog(this, getString(R.string.alert), getString(message), { _, _ -> logout() })
        }
        // toList hands the adapter a separate list, so later changes to the view model's
        // collection do not alter the one displayed.
        viewModel.bottomMenuItems.observe(this) { bottomSheetAdapter.submitList(it.toList()) }
        // Each emission is a file name and Base64 text, which are written to disk.
        viewModel.invoice.observe(this) { (fileName, encoded) -> saveInvoice(fileName, encoded) }

        // Defaults are added only when the list has no value yet, so a recreated activity reusing
        // the same view model does not add them again.
        if (viewModel.bottomMenuItems.value == null) viewModel.addBottomMenuItems(defaultBottomMenuItems())
        // Starts the doctor-id, dashboard-details chain; the profile request runs alongside it.
        viewModel.getDoctorId()
        viewModel.getProfile()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver)
        super.onDestroy()
    }

    /** Back closes the drawer first. */
    override fun onBackPressed() {
        // drawer is unset when onCreate returned early, so it is checked before use.
        if (::drawer.isInitialized && drawer.isDrawerOpen(GravityCompat.START)) drawer.closeDrawer(GravityCompat.START)
        else super.onBackPressed()
    }

    private fun setUpToolbar() {
        toolbar.toolbar.ivDrawer.setOnClickListener { drawer.openDrawer(GravityCompat.START) }
        toolbar.ivUserPic.setOnClickListener { open(ProfileActivity2::class.java) }
        // Set once at creation using the pattern weekday, two-digit day, short month name and
        // four-digit year, in the default locale.
        content.tvDate.text = LocalDate.now().format(DateTimeFormatter.ofPattern("EEEE, dd MMM yyyy"))
    }

    private fun setUpDrawer() {
        leftMenu.closeCross.setOnClickListener { drawer.closeDrawer(GravityCompat.START) }
        // This is already the dashboard, so the item only closes the drawer.
        leftMenu.navDashboard.setOnClickListener { drawer.closeDrawer(GravityCompat.START) }
        leftMenu.navAppoinment.setOnClickListener { open(AppointmentActivity::class.java) }
        leftMenu.navManageClinic.setOnClickListener { open(ManageClinicActivity::class.java) }
        leftMenu.navChangePassword.setOnClickListener { open(ChangePasswordActivity::class.java) }
        leftMenu.navHelpCenter.setOnClickListener {
            drawer.closeDrawer(GravityCompat.START)
            HelpCenterDialogFragment().show(supportFragmentManager, HELP_CENTER)
        }
        leftMenu.navRateApp.setOnClickListener { rateApp() }
        leftMenu.navShare.setOnClickListener { shareApp() }
        leftMenu.navLogout.setOnClickListener { logout() }
        drawerList.tvLogout.setOnClickListener { logout() }
        drawerList.tvVersion.text = getString(R.string.dash_version_name, BuildConfig.VERSION_NAME)

        // Adapter positions follow this order, and the when below matches on them; reordering the
        // list means updating those branches.
        val items = listOf(
            Pair(R.drawable.ic_user, getString(R.string.dash_profile)),
            Pair(R.drawable.ic_file, getString(R.string.blogs)),
            Pair(R.drawable.ic_message, getString(R.string.dash_feedback))
        )
        drawerList.drawerRecyclerView.adapter = DrawerItemAdapter(items, OnItemClickListener { position ->
            when (position) {
                0 -> open(ProfileActivity2::class.java)
                1 -> open(BlogActivity::class.java)
                // The feedback dialog is not a screen, so the drawer is closed here rather than
                // through open.
                2 -> { drawer.closeDrawer(GravityCompat.START); showFeedbackDialog() }
            }
        })
    }

    private fun setUpCounters() {
        content.layoutClinicAssoc.setOnClickListener { openCounter(CounterDetailsActivity.CLINIC_ASSOCIATED) }
        content.layoutTotalAppointments.setOnClickListener { openCounter(CounterDetailsActivity.TOTAL_APPOINTMENTS) }
        content.layoutTodayAppointments.setOnClickListener { openCounter(CounterDetailsActivity.TODAYS_APPOINTMENTS) }
    }

    private fun openCounter(type: String) {
        // Taps do nothing until onDoctorId has stored an id.
        val doctorId = viewModel.selectedDoctorId ?: return
        startActivity(Intent(this, CounterDetailsActivity::class.java)
            .putExtra("type", type)
            .putExtra("doctor_id", doctorId))
    }

    private fun open(screen: Class<out Activity>) {
        // Closed first so the drawer is shut when the user comes back.
        drawer.closeDrawer(GravityCompat.START)
        startActivity(Intent(this, screen))
    }

    private fun defaultBottomMenuItems(): List<BottomSheetItem> {
        // Titles are matched to types and images by index, so the first four types must follow
        // this order. A fifth type would read past the end of titles.
        val titles = listOf(R.string.payment_list, R.string.view_reports, R.string.prescriptions, R.string.pharmacy_lab)
        return viewModel.bottomSheetItemType.mapIndexed { index, type ->
            BottomSheetItem(getString(titles[index]), viewModel.bottomSheetImagesRes[index], type)
        }
    }

    private fun onBottomSheetItem(item: BottomSheetItem) {
        when (item.type) {
            // Each item type maps to one screen; only the walk-in booking goes through the result
            // launcher to get a booking number back.
            BottomSheetItem.PaymentActivity -> open(PaymentActivity::class.java)
            BottomSheetItem.ViewReportsActivity -> open(ViewReportsActivity::class.java)
            BottomSheetItem.ViewAllPrescription -> open(ViewAllPrescription::class.java)
            BottomSheetItem.PharmacyLab -> open(PharmacyLabActivity::class.java)
            BottomSheetItem.ManualAppointment ->
                manualAppointment.launch(Intent(this, ManualAppointmentActivity::class.java))
            BottomSheetItem.AppointmentRequests -> open(AppointmentRequestsActivity::class.java)
        }
    }

    private fun onDoctorId(state: NetworkState<List<GetDoctorIdResponse>>) {
        when (state) {
            is NetworkState.Success -> state.data?.firstOrNull()?.doctorID?.let { doctorId ->
                viewModel.selectedDoctorId = doctorId
                // Only the first record is used. An empty list or a null id stores nothing and
                // never requests details, so counters and chart stay empty.
                viewModel.getDashboardDetails(doctorId.toString())
            }
            is NetworkState.Error -> onError(state)
            is NetworkState.Loading -> Unit
        }
    }

    private fun onDashboardDetails(state: NetworkState<DashboardDetails>) {
        when (state) {
            is NetworkState.Success -> {
                // Missing counts show as 0 rather than blank.
                val data = state.data?.dashboardData
                content.countClinic.text = (data?.clinicsAssociatedCount ?: 0).toString()
                content.countTottalAppo.text = (data?.totalAppointmentsCount ?: 0).toString()
                content.countDay.text = (data?.aptPerDayCount ?: 0).toString()
                // Clinics without a name are dropped before charting, so each bar has a label at
                // the same index.
                showChart(state.data?.clinicDetails.orEmpty().filter { it.name != null })
            }
            is NetworkState.Error -> onError(state)
            is NetworkState.Loading -> Unit
        }
    }

    /** One bar per clinic: its number of appointments. */
    private fun showChart(clinics: List<com.galtatra.doctor.model.GroupByClinicAppointmentDetails>) {
        // No clinics hides the whole card.
        content.barChartCard.isVisible = clinics.isNotEmpty()
        if (clinics.isEmpty()) return
        // Bar x is the clinic's index and height its count (null as 0). For clinics A with 5 and B
        // with null, bars are (0, 5) and (1, 0).
        val entries = clinics.mapIndexed { index, clinic -> BarEntry(index.toFloat(), (clinic.count ?: 0).toFloat()) }
        content.barChart.apply {
            data = BarData(BarDataSet(entries, getString(R.string.clinics)))
            description.text = ""
            // A step of 1 keeps axis labels on whole indices, one per bar, so the index formatter
            // never gets a fractional position.
            xAxis.granularity = 1f
            xAxis.isGranularityEnabled = true
            // Maps x 0 to the first clinic's name, 1 to the second, and so on.
            xAxis.valueFormatter = IndexAxisValueFormatter(clinics.map { it.name })
            // Animates the bars rising over 1000 ms; invalidate then redraws with the new data.
            animateY(1000)
            invalidate()
        }
    }

    private fun onProfile(state: NetworkState<UserGetProfileNameAndPicResponse>) {
        when (state) {
            is NetworkState.Success -> state.data?.let { profile ->
                toolbar.tvName.text = profile.getName()
                // The name shows in both the toolbar and the drawer header.
                leftMenu.txvHeaderMain.text = profile.getName()
                // A null or blank path leaves the current images unchanged; otherwise both are
                // loaded, with the placeholder shown while loading and on failure.
                profile.getImagePath()?.takeIf { it.isNotBlank() }?.let { path ->
                    listOf(toolbar.ivUserPic, leftMenu.imgProfilePhotoMain).forEach {
                        it.load(path) { placeholder(R.drawable.ic_user_placeholder); error(R.drawable.ic_user_placeholder) }
                    }
                }
                // Walk-in bookings and appointment requests belong to the home clinic.
                if (profile.hasHomeClinic) {
                    // The two home-clinic shortcuts are added on every successful profile load and
                    // removed when the profile has no home clinic.
                    viewModel.addBottomMenuItem(BottomSheetItem(getString(R.string.manual_appointment), R.drawable.ic_calendar_24, BottomSheetItem.ManualAppointment))
                    viewModel.addBottomMenuItem(BottomSheetItem(getString(R.string.appointment_requests), R.drawable.ic_clock_24, BottomSheetItem.AppointmentRequests))
                } else {
                    viewModel.removeBottomMenuItem(BottomSheetItem.ManualAppointment)
                    viewModel.removeBottomMenuItem(BottomSheetItem.AppointmentRequests)
                }
            }
            is NetworkState.Error -> onError(state)
            is NetworkState.Loading -> Unit
        }
    }

    private fun showFeedbackDialog() {
        val binding = DialogFeedbackBinding.inflate(LayoutInflater.from(this))
        val dialog = MaterialAlertDialogBuilder(this).setView(binding.root).create()
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        binding.btnSubmit.setOnClickListener {
            val email = binding.etEmail.text?.toString()?.trim().orEmpty()
            val phone = binding.etPhoneNo.text?.toString()?.trim().orEmpty()
            val subject = binding.etSubject.text?.toString()?.trim().orEmpty()
            val description = binding.etDescription.text?.toString()?.trim().orEmpty()
            // Every field is checked before submitting, so all invalid fields show their error at
            // once; a valid one clears its previous error.
            binding.tilEmail.error = if (email.isValidEmail) null else getString(R.string.invalid_email)
            binding.tilPhoneNo.error = if (phone.isValidPhone) null else getString(R.string.invalid_phone_no)
            binding.tilSubject.error = if (subject.isNotEmpty()) null else getString(R.string.required)
            binding.tilDescription.error = if (description.isNotEmpty()) null else getString(R.string.required)
            // Sends only when none of the four fields has an error.
            if (listOf(binding.tilEmail, binding.tilPhoneNo, binding.tilSubject, binding.tilDescription).all { it.error == null })
                viewModel.feedback(email, phone, description, subject)
        }
        // Registered for each dialog shown. Loading shows progress and disables submit so the form
        // cannot be sent twice.
        viewModel.feedbackState.observe(this) { state ->
            binding.progressBar.root.isVisible = state is NetworkState.Loading
            binding.btnSubmit.isEnabled = state !is NetworkState.Loading
            when (state) {
                is NetworkState.Success -> state.data?.consume()?.let { message ->
                    toast(message)
                    // Success closes the dialog only when consume() yields a message.
                    dialog.dismiss()
                }
                is NetworkState.Error -> onError(state)
                is NetworkState.Loading -> Unit
            }
        }
        // Removes this activity's observers of feedbackState on dismissal, so reopening the dialog
        // does not stack observers.
        dialog.setOnDismissListener { viewModel.feedbackState.removeObservers(this) }
        dialog.show()
    }

    private fun rateApp() {
        try {
            // Tries the store app's market link first. If no app handles it, the web link is
            // opened instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_MARKET_LINK)))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_LINK)))
        }
    }

    private fun shareApp() {
        val share = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, getString(R.string.dash_share_app_message, PLAY_STORE_LINK))
        // The chooser lets the user pick the sharing app each time.
        startActivity(Intent.createChooser(share, getString(R.string.dash_share_app)))
    }

    /** Writes the invoice PDF the server sent (Base64) to the app's documents folder. */
    private fun saveInvoice(fileName: String, encoded: String) {
        // getExternalFilesDir returns null when external storage is unavailable, and the app's
        // internal files folder is used then.
        val folder = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) ?: filesDir
        val file = File(folder, fileName)
        // A file with the same name is overwritten. Text that is not valid Base64 makes decode
        // throw.
        file.writeBytes(Base64.decode(encoded, Base64.DEFAULT))
        toast(getString(R.string.dash_invoice_saved, file.name))
    }

    private fun logout() {
        // The view model clears its session data before the login screen opens.
        viewModel.logout()
        toLogin()
    }

    private fun toLogin() {
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to the dashboard
        // after logout.
        startActivity(Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }

    companion object {
        /**
         * Fragment tag for the help-center dialog.
         */
        private const val HELP_CENTER = "help_center"
    }
}
