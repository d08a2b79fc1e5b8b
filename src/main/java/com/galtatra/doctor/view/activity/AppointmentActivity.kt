/*
 * The activity makes itself the calendar's listener. A month change closes any open day, sets the
 * title and requests that month's range, and the result comes back through appointmentsState into
 * showMonth. showMonth rebuilds the date-keyed map that day taps read and the calendar's dots. A
 * tapped day fills two containers with AppointmentDetailsFragment lists.
 */
package com.galtatra.doctor.view.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galtatra.doctor.databinding.FragmentMothViewBinding
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.model.appointment.month.Appointment
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.util.DateTime
import com.galtatra.doctor.util.SessionManager
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.fragment.appointment.AppointmentDetailsFragment
import com.galtatra.doctor.viewModel.AppointmentsViewModel
import com.github.sundeepk.compactcalendarview.CompactCalendarView
import com.github.sundeepk.compactcalendarview.domain.Event
import java.util.Date
import javax.inject.Inject

/**
 * The doctor's appointments by month: the days with appointments carry a dot on the calendar, the
 * arrows change the month, and a tapped day lists its new and rescheduled appointments.
 */
class AppointmentActivity : BaseActivity(), Injectable, CompactCalendarView.CompactCalendarViewListener {
    @Inject
    lateinit var sessionManager: SessionManager

    private val viewModel: AppointmentsViewModel by viewModels()

    private lateinit var binding: FragmentMothViewBinding

    /** The shown month's appointments by date (yyyy-MM-dd). */
    private var appointments: Map<String, Appointment> = emptyMap()

    /** A cancel or a reschedule from a day's list changes the shown month: it is fetched again. */
    private val refreshReceiver = object : BroadcastReceiver() {
        // Reads binding when the broadcast arrives; the receiver is registered only after onCreate
        // has set binding.
        override fun onReceive(context: Context, intent: Intent) = fetchMonth(binding.compactcalendarView.firstDayOfCurrentMonth)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentMothViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding) {
            compactcalendarView.setListener(this@AppointmentActivity)
            ivPrevious.setOnClickListener { compactcalendarView.showPreviousMonth() }
            ivNext.setOnClickListener { compactcalendarView.showNextMonth() }
            buttonBack.setOnClickListener { closeDay() }
        }
        viewModel.appointmentsState.observe(this, ::onAppointments)
        // Runs the month-change path once for the month the calendar opens on, which sets the
        // title and requests that month.
        onMonthScroll(binding.compactcalendarView.firstDayOfCurrentMonth)
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(refreshReceiver, IntentFilter("com.galtatra.doctor.action.refresh_appointments"))
    }

    override fun onDestroy() {
        // Unregistered first, so refresh broadcasts stop reaching this activity once it is
        // destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver)
        super.onDestroy()
    }

    override fun onMonthScroll(firstDayOfNewMonth: Date) {
        closeDay()
        binding.monthTitle.text = DateTime.format(firstDayOfNewMonth, "MMMM yyyy")
        fetchMonth(firstDayOfNewMonth)
    }

    private fun fetchMonth(firstDay: Date) {
        // When either end of the range is null, nothing is requested, so the calendar keeps the
        // events it already shows.
        val (start, end) = DateTime.getFirstLastDatePair(firstDay)
        if (start != null && end != null) viewModel.fetchAppointments(start, end)
    }

    override fun onDayClick(dateClicked: Date) {
        // This default format has to give the same yyyy-MM-dd text that showMonth uses as keys, or
        // taps find no appointment.
        val date = DateTime.format(dateClicked)
        val appointment = appointments[date]
        with(binding) {
            bookingDate.text = DateTime.format(dateClicked, "dd MMM yyyy")
            patientName.text = appointment?.title ?: ""
            bookingTime.text = appointment?.timeOfAppointment?.joinToString(", ") ?: ""
            layCurrentEvent.visibility = View.VISIBLE
        }
        // replace swaps out the fragments of any earlier tap in the same containers, so at most
        // one list of each type is shown.
        supportFragmentManager.beginTransaction()
            .replace(binding.newAppointments.id,
                AppointmentDetailsFragment.newInstance(date, AppointmentDetailsFragment.TYPE_NEW))
            .replace(binding.rescheduledAppointments.id,
                AppointmentDetailsFragment.newInstance(date, AppointmentDetailsFragment.TYPE_RESCHEDULED))
            .commit()
    }

    private fun closeDay() {
        binding.layCurrentEvent.visibility = View.GONE
        // Only AppointmentDetailsFragment instances are removed, and no transaction is committed
        // when there are none.
        val fragments = supportFragmentManager.fragments.filterIsInstance<AppointmentDetailsFragment>()
        if (fragments.isNotEmpty()) {
            supportFragmentManager.beginTransaction().apply { fragments.forEach { remove(it) } }.commit()
        }
    }

    private fun onAppointments(state: NetworkState<List<Appointment>>) {
        when (state) {
            is NetworkState.Loading -> binding.noData.visibility = View.GONE
            is NetworkState.Success -> showMonth(state.data ?: emptyList())
            is NetworkState.Error -> {
                // An error empties the map and the dots, so taps show nothing from an earlier
                // month; a toast appears only when there is a message.
                showMonth(emptyList())
                state.message?.let { toast(it) }
            }
        }
    }

    /**
     * Two appointments that start on the same day share one key, and associateBy keeps only the
     * later one in the list.
     */
    private fun showMonth(list: List<Appointment>) {
        // The server may send a date or a date-time; the day is its first ten characters.
        appointments = list.associateBy { it.start.take(10) }
        with(binding.compactcalendarView) {
            removeAllEvents()
            // A key that does not parse as yyyy-MM-dd gets no dot but stays in the map.
            addEvents(appointments.keys.mapNotNull { date ->
                DateTime.parseAsCalendar(date, "yyyy-MM-dd")?.let { Event(Color.RED, it.timeInMillis, appointments[date]) }
            })
        }
        binding.noData.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }
}
