/*
 * Bottom sheet that lists LabReport entries under a title built from the first entry. newInstance
 * puts the list and two mode flags into the arguments, and onViewCreated reads them back and picks
 * one of three titles. Unless isNoGroup is set, it then hands the list to a LabReportAdapter.
 * isNoGroup shows only the first entry's reading in the title, isFileAvailable switches to a
 * horizontal list of document previews, and with neither flag the adapter shows name and value
 * rows.
 */
package com.galtatra.doctor.view.commons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.LabReportBottomSheetBinding
import com.galtatra.doctor.model.LabReport
import com.galtatra.doctor.util.DateTime
import com.galtatra.doctor.util.dateTimePatterns

class LabReportBottomSheet : RoundedBottomSheetDialog() {

    private lateinit var binding: LabReportBottomSheetBinding

    companion object {
        /**
         * The list and the two flags go into the arguments bundle. The flags are also assigned
         * straight onto the new instance.
         */
        fun newInstance(
            labReport: ArrayList<LabReport>,
            isFileAvailable: Boolean = false,
            isNoGroup: Boolean = false
        ) =
            LabReportBottomSheet().also {
                val bundle = Bundle()
                bundle.putParcelableArrayList("lab_report", labReport)
                bundle.putBoolean("is_file_available", isFileAvailable)
                bundle.putBoolean("is_no_group", isNoGroup)
                it.arguments = bundle
                it.isFileAvailable = isFileAvailable
                it.isNoGroup = isNoGroup
            }
    }

    /**
     * These fields default to false, and onViewCreated refreshes them from the arguments, which
     * survive the fragment being recreated while these fields do not.
     */
    private var isFileAvailable = false
    private var isNoGroup = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LabReportBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.recyclerView
        // If there is no list, the method returns before touching any view, leaving the title and
        // list as the layout inflated them.
        val labReport = arguments?.getParcelableArrayList<LabReport>("lab_report") ?: return
        isFileAvailable = arguments?.getBoolean("is_file_available", isFileAvailable) ?: isFileAvailable
        isNoGroup = arguments?.getBoolean("is_no_group", isNoGroup) ?: isNoGroup

        // Default title: the format gets a label, the first entry's testName, its testDate
        // formatted by DateTime.formatDate with pattern dd-MM-yyyy, and the raw testDate; the two
        // branches below overwrite it.
        binding.tvTitle.text = String.format(
            getString(R.string.test_report_of),
            "Test Reports ",
            labReport[0].testName,
            DateTime.formatDate(
                labReport[0].testDate,
                "dd-MM-yyyy",
                dateTimePatterns()
            ),
            labReport[0].testDate
        )

        // isNoGroup is checked first, so it wins when both flags are set: it appends the first
        // entry's value to the title, hides the group and returns before any adapter is attached.
        if (isNoGroup) {
            binding.tvTitle.text = String.format(
                getString(R.string.test_report_of),
                "Test Reading",
                labReport[0].testName,
                DateTime.formatDate(
                    labReport[0].testDate,
                    "dd-MM-yyyy",
                    dateTimePatterns()
                ),
                labReport[0].testDate
            ) + " is ${labReport[0].value}"
            binding.tvTitle.textSize = 16f
            binding.group.isVisible = false
            return
        }

        if (isFileAvailable) {
            binding.tvTitle.text = String.format(
                getString(R.string.test_report_of),
                "Report",
                labReport[0].testName,
                DateTime.formatDate(
                    labReport[0].testDate,
                    "dd-MM-yyyy",
                    dateTimePatterns()
                ),
                labReport[0].testDate
            ) + " is below"
            // File previews scroll sideways; in text mode this code sets no layout manager.
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            binding.group.isVisible = false
        }
        // The adapter gets the same flag, so its rows match the title chosen above.
        val adapter = LabReportAdapter(isFileAvailable)
        recyclerView.adapter = adapter
        adapter.submitList(labReport)
    }

}
