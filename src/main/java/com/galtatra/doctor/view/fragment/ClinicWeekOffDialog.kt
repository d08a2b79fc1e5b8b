/*
 * Shows a dialog of seven day checkboxes where the user picks a clinic's weekly days off, backed
 * by the activity-scoped ModifyClinicViewModel. When the dialog is built, the current weekOffState
 * list of day indices is read once and each index in WEEK_DAYS_RANGE ticks its box. On confirm the
 * boxes are read back in Sunday-to-Saturday order and the checked indices go to setWeekOffDays,
 * while cancel leaves the view model untouched.
 */
package com.galtatra.doctor.view.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.galtatra.doctor.R
import com.galtatra.doctor.viewModel.ModifyClinicViewModel
import com.google.android.material.checkbox.MaterialCheckBox

class ClinicWeekOffDialog: DialogFragment() {

    /**
     * Same instance that other activityViewModels users in the host activity get, so the chosen
     * days stay visible after this dialog closes.
     */
    private val viewModel : ModifyClinicViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent and kept as a local, then passed to both helpers, which find
        // the checkboxes in it by id.
        val viewDay = View.inflate(requireContext(), R.layout.dialog_clinic_week_off_days, null)
        val dialog = AlertDialog.Builder(requireContext() ,R.style.WeekOffDialog)
                .setView(viewDay)
                .setTitle(R.string.title_week_off_days)
                .setCancelable(false)
                .setPositiveButton(
                        getString(R.string.confirm)
                ) { dialogInterface, _ ->
                    onConfirm(viewDay)
                    dialogInterface.dismiss()
                }
                .setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .create()
        // Transparent window background, so only the layout's own background is drawn around the
        // content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Ticks boxes from the value at creation time only: a null state leaves all boxes at their
        // layout default, later changes are not observed, and only indices inside WEEK_DAYS_RANGE
        // reach setWeekOfDays.
        viewModel.weekOffState.value?.filter { it in ModifyClinicViewModel.WEEK_DAYS_RANGE }?.forEach {
            setWeekOfDays(viewDay, it)
        }

        return dialog
    }

    private fun onConfirm(viewDay: View) {
        // The list order must match the index mapping in setWeekOfDays; for example, with Monday
        // and Friday ticked this list is [false, true, false, false, false, true, false] and the
        // view model receives [1, 5].
        val state = listOf(
            viewDay.findViewById<MaterialCheckBox>(R.id.cbSun).isChecked,
            viewDay.findViewById<MaterialCheckBox>(R.id.cbMon).isChecked,
            viewDay.findViewById<MaterialCheckBox>(R.id.cbTue).isChecked,
            viewDay.findViewById<MaterialCheckBox>(R.id.cbWed).isChecked,
            viewDay.findViewById<MaterialCheckBox>(R.id.cbThr).isChecked,
            viewDay.findViewById<MaterialCheckBox>(R.id.cbFri).isChecked,
            viewDay.findViewById<MaterialCheckBox>(R.id.cbSat).isChecked
        )
        // Day indices of the checked boxes, starting with Sunday as 0
        viewModel.setWeekOffDays(
            state.mapIndexedNotNull { index, checkedItem -> if (checkedItem) index else null }
        )
    }

    private fun setWeekOfDays(
        viewDay: View,
        day: Int
    ) {
        // Maps indices 0 to 6 onto Sunday to Saturday, the same order onConfirm reads; any other
        // value throws IllegalStateException.
        when(day) {
            0 -> viewDay.findViewById<MaterialCheckBox>(R.id.cbSun).isChecked = true
            1 -> viewDay.findViewById<MaterialCheckBox>(R.id.cbMon).isChecked = true
            2 -> viewDay.findViewById<MaterialCheckBox>(R.id.cbTue).isChecked = true
            3 -> viewDay.findViewById<MaterialCheckBox>(R.id.cbWed).isChecked = true
            4 -> viewDay.findViewById<MaterialCheckBox>(R.id.cbThr).isChecked = true
            5 -> viewDay.findViewById<MaterialCheckBox>(R.id.cbFri).isChecked = true
            6 -> viewDay.findViewById<MaterialCheckBox>(R.id.cbSat).isChecked = true
            else -> {
                throw IllegalStateException("Unexpected value $day")
            }
        }
    }
}
