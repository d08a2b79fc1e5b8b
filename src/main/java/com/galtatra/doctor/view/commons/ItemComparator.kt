/*
 * DiffUtil callback for lab reports: rows are matched by testId, and a matched row is redrawn when
 * equals reports a difference.
 */
package com.galtatra.doctor.view.commons

import androidx.recyclerview.widget.DiffUtil
import com.galtatra.doctor.model.LabReport

internal class ItemComparator : DiffUtil.ItemCallback<LabReport>() {
    override fun areItemsTheSame(
        oldItem: LabReport, newItem: LabReport
    ) = oldItem.testId == newItem.testId

    override fun areContentsTheSame(
        oldItem: LabReport, newItem: LabReport
    ) = oldItem == newItem
}
