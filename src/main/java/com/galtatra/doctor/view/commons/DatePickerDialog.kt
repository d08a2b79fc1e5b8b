/*
 * Dialog fragment that wraps the platform date picker, keeping its start date and optional bounds
 * in fragment arguments. newInstance stores day, month and year plus the nullable min and max
 * dates as serializable Date values, and keeps the listener in a field. onCreateDialog reads them
 * back, builds the platform dialog with that listener or a no-op one, and applies each bound that
 * is present in epoch milliseconds.
 */
package com.galtatra.doctor.view.commons

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar
import java.util.Date

class DatePickerDialog: DialogFragment() {
    companion object {
        private const val KEY_DAY = "day"
        private const val KEY_MONTH = "month"
        private const val KEY_YEAR = "year"
        private const val KEY_MIN_DATE = "minDate"
        private const val KEY_MAX_DATE = "maxDate"

        @JvmStatic
        fun newInstance(
            day: Int, month: Int, year: Int,
            minDate: Date? = null, maxDate: Date? = null,
            listener: android.app.DatePickerDialog.OnDateSetListener? = null
        ): DatePickerDialog {
            val fragment =
                DatePickerDialog()
            fragment.arguments = Bundle().apply {
                putInt(KEY_DAY, day)
                // Month goes straight to the platform picker, which counts from zero, so 0 means
                // January.
                putInt(KEY_MONTH, month)
                putInt(KEY_YEAR, year)
                putSerializable(KEY_MIN_DATE, minDate)
                putSerializable(KEY_MAX_DATE, maxDate)
            }
            fragment.mDateSetListener = listener
            return fragment
        }
    }

    private var mDateSetListener: android.app.DatePickerDialog.OnDateSetListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A picker that the system recreates after a rotation or a process restart has lost its
        // listener, so a date picked there would go nowhere; that copy closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val now = Calendar.getInstance()
        // The calendar fallback applies only when a key is missing, and newInstance always sets
        // all three.
        val day = requireNotNull(arguments?.getInt(KEY_DAY, now.get(Calendar.DAY_OF_WEEK)))
        val month = requireNotNull(arguments?.getInt(KEY_MONTH, now.get(Calendar.MONTH)))
        val year = requireNotNull(arguments?.getInt(KEY_YEAR, now.get(Calendar.YEAR)))
        val dlg = android.app.DatePickerDialog(
            requireContext(),
            mDateSetListener ?: android.app.DatePickerDialog.OnDateSetListener { _, _, _, _ -> },
            year,
            month,
            day
        )
        val minDate = arguments?.getSerializable(KEY_MIN_DATE) as Date?
        val maxDate = arguments?.getSerializable(KEY_MAX_DATE) as Date?
        if (minDate != null)
            dlg.datePicker.minDate = minDate.time
        if (maxDate != null)
            dlg.datePicker.maxDate = maxDate.time
        return dlg
    }
}
