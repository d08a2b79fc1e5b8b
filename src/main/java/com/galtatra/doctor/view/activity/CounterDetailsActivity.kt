/*
 * Shows one detail screen, chosen by the "type" and "doctor_id" extras of the launching intent,
 * and fills a single RecyclerView from the result. The activity observes two LiveData streams from
 * CounterDetailsViewModel: a counter list state and a total appointment state. It then starts the
 * fetch and sets the toolbar title. Each emitted state first hides the progress bar, and only a
 * Loading state shows it again. A null or empty result shows tv_no_data and leaves the current
 * adapter in place.
 */
package com.galtatra.doctor.view.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.R
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.model.AppointmentDetailUi
import com.galtatra.doctor.model.CounterDetails
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.view.adapter.CounterDetailsAdapter
import com.galtatra.doctor.view.adapter.TotalAppointmentAdapter
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.viewModel.CounterDetailsViewModel
import javax.inject.Inject

class CounterDetailsActivity : BaseActivity(), Injectable {
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Created lazily through the injected factory, so factory must be set before the first read of
     * viewModel in onCreate.
     */
    private val viewModel by viewModels<CounterDetailsViewModel> { factory }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_counter_details)
        findViewById<AppCompatImageView>(R.id.toolbar_back).setOnClickListener { onBackPressed() }
        val type = intent.getStringExtra("type") ?: ""
        // A missing id falls back to 0 and is sent to the view model as the string "0".
        val doctorId = intent.getIntExtra("doctor_id", 0)

        // Both observers are registered before getCounterDetails is called, so states emitted by
        // that call reach this screen.
        viewModel.counterListState.observe(this) { onFetchList(it) }
        viewModel.totalAppointmentState.observe(this) { onFetchAppointments(it) }
        viewModel.getCounterDetails(type, doctorId.toString())
        setToolbarTitle(type)
    }

    private fun setToolbarTitle(method: String) {
        // There is no else branch, so a type matching none of the three keys keeps whatever title
        // the layout already shows.
        when (method) {
            CLINIC_ASSOCIATED -> {
                findViewById<AppCompatTextView>(R.id.toolbar_common_title).apply {
                    text = getString(R.string.clinics_associated)
                }
            }

            TOTAL_APPOINTMENTS -> {
                findViewById<AppCompatTextView>(R.id.toolbar_common_title).apply {
                    text = getString(R.string.total_appointments)
                }
            }

            TODAYS_APPOINTMENTS -> {
                findViewById<AppCompatTextView>(R.id.toolbar_common_title).apply {
                    text = getString(R.string.today_s_appointment_s)
                }
            }
        }
    }

    private fun onFetchList(status: NetworkState<CounterDetails>) {
        // Resetting first means Success and Error end with the list visible and the progress bar
        // hidden; only Loading turns the bar back on.
        hideProgressBar()
        when (status) {
            is NetworkState.Loading -> {
                showProgressBar()
            }

            is NetworkState.Success -> {
                onSuccess(status.data)
            }

            is NetworkState.Error -> {
                onError(status)
            }
        }
    }

    private fun onFetchAppointments(status: NetworkState<List<AppointmentDetailUi>>) {
        hideProgressBar()
        when (status) {
            is NetworkState.Loading -> {
                showProgressBar()
            }

            is NetworkState.Success -> {
                onSuccess(status.data)
            }

            is NetworkState.Error -> {
                onError(status)
            }
        }
    }

    /**
     * This overload is picked for the appointments stream; a new TotalAppointmentAdapter is
     * attached on every non-empty success and then given the list.
     */
    private fun onSuccess(items: List<AppointmentDetailUi>?) {
        if (items.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_no_data).visibility = View.VISIBLE
            return
        } else {
            findViewById<TextView>(R.id.tv_no_data).visibility = View.GONE
        }

        val adapter = TotalAppointmentAdapter()
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        adapter.submitList(items)
    }

    private fun onSuccess(items: CounterDetails?) {
        // A null CounterDetails and a null or empty dTOAssociatedList all count as empty here.
        if (items?.dTOAssociatedList.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_no_data).visibility = View.VISIBLE
            return
        } else {
            findViewById<TextView>(R.id.tv_no_data).visibility = View.GONE
        }

        items?.dTOAssociatedList?.let {
            // The adapter receives the response's own type together with the non-null list, and is
            // replaced on each non-empty success.
            val adapter = CounterDetailsAdapter(items.type, it)
            findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        }

    }

    /**
     * The progress bar and the list are always toggled in opposite directions, so only one of them
     * is visible at a time.
     */
    private fun showProgressBar() {
        findViewById<View>(R.id.progress_bar).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
    }

    private fun hideProgressBar() {
        findViewById<View>(R.id.progress_bar).visibility = View.GONE
        findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
    }

    companion object {
        /**
         * These values are compared with the "type" extra to pick the toolbar title.
         */
        const val CLINIC_ASSOCIATED = "GetClinicsAssociated"
        const val TOTAL_APPOINTMENTS = "GetTotalAppointments"
        const val TODAYS_APPOINTMENTS = "GetTodaysAppointments"
    }
}
