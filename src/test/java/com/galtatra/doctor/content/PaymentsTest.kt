/*
 * Opens the payments list and its filter panel, then filters by patient, clinic and date. The
 * list's adapter is a ConcatAdapter whose first member is the paged InvoicePageAdapter. ids reads
 * invoice ids from that adapter's snapshot, so checks see the loaded items rather than only the
 * drawn rows. Dates are set through the material date picker: open the field's picker, select a
 * day, press OK, drain the queue.
 */
package com.galtatra.doctor.content

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.R
import com.galtatra.doctor.view.activity.invoice.InvoicePageAdapter
import com.galtatra.doctor.view.activity.invoice.PaymentActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.time.LocalDate
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PaymentsTest : ContentTest() {

    private lateinit var activity: PaymentActivity
    /**
     * Taken once per test object; every date used is an offset from it.
     */
    private val today = LocalDate.now()

    /**
     * The cast assumes the invoice pager is the first adapter in the ConcatAdapter.
     */
    private fun pages() = (activity.view<RecyclerView>(R.id.recycler_view).adapter as ConcatAdapter).adapters[0]
        as InvoicePageAdapter

    private fun ids() = pages().snapshot().items.map { it.iD }

    /** Opens the payments and their filter panel, once the filter suggestions have come. */
    private fun open() {
        login()
        activity = start(PaymentActivity::class.java).get()
        // Twelve ids plus a clinic suggestion adapter mean the first page and the filter
        // suggestions have both arrived.
        waitUntil { ids().size == 12 && activity.view<AutoCompleteTextView>(R.id.et_clinic).adapter != null }
        activity.view<View>(R.id.iv_notification).performClick()
    }

    /** Opens the date picker of [field] and returns it. */
    private fun picker(field: Int): DatePickerDialog {
        activity.view<View>(field).performClick()
        idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<DatePickerDialog>().last()
    }

    private fun pick(field: Int, date: LocalDate) = picker(field).run {
        // The picker takes a zero-based month, so LocalDate's month 1 (January) is passed as 0.
        onDayOfMonthSelected(date.year, date.monthValue - 1, date.dayOfMonth)
        requireDialog().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        idle()
    }

    /**
     * Calendar.MONTH is zero-based, so +1 converts back: a March Calendar gives MONTH 2 and
     * becomes LocalDate month 3.
     */
    private fun Calendar.date() = LocalDate.of(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DATE))

    @Test
    fun seePaymentsAndFilter() {
        open()
        // The expected order is the order in which the invoices arrive, not sorted by id.
        assertEquals(listOf(3, 2, 12, 1, 11, 10, 9, 8, 7, 6, 5, 4), ids())
        var ended = false
        // Scrolling to the 12th row makes the pager append. The listener raises ended once append
        // reports the end of pagination, so filtering starts from a fully loaded list.
        pages().addLoadStateListener { ended = it.append.endOfPaginationReached }
        activity.view<RecyclerView>(R.id.recycler_view).scrollToPosition(11)
        waitUntil { ended }
        activity.view<EditText>(R.id.et_patient).setText("Meera Shah")
        activity.view<EditText>(R.id.et_clinic).setText("City Care Hospital")
        pick(R.id.et_from_date, today.minusDays(20))
        activity.view<View>(R.id.btn_filter).performClick()
        // Patient, clinic and a from-date 20 days back leave only invoice 9.
        waitUntil { ids() == listOf(9) }
        val shown = texts(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("Meera Shah", "City Care Hospital", "Rs. 500.00")))
    }

    @Test
    fun datesBoundEachOtherAndEmptyRangeSaysNoRecords() {
        open()
        pick(R.id.et_from_date, today.minusDays(40))
        // Once a from-date is chosen, the to-date picker's minimum equals it; the picker opened
        // only to read that minimum is dismissed.
        assertEquals(today.minusDays(40), picker(R.id.et_to_date).apply { dismiss() }.minDate.date())
        pick(R.id.et_to_date, today.minusDays(35))
        // In the same way, a chosen to-date becomes the from-date picker's maximum.
        assertEquals(today.minusDays(35), picker(R.id.et_from_date).apply { dismiss() }.maxDate.date())
        activity.view<View>(R.id.btn_filter).performClick()
        // The range from 40 to 35 days back holds no payments.
        waitUntil { app.getString(R.string.no_records_found) in texts(activity) }
    }
}
