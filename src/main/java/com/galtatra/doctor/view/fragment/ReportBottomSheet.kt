package com.galtatra.doctor.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.galtatra.doctor.databinding.BottomSheetReportBinding
import com.galtatra.doctor.model.PatientReport
import com.galtatra.doctor.view.commons.RoundedBottomSheetDialog

/**
 * Lists the reports of one test. Tapping a report's view icon passes its test id and its
 * documented report id to onClick.
 */
class ReportBottomSheet : RoundedBottomSheetDialog() {

    private lateinit var binding: BottomSheetReportBinding

    // Not kept across recreation; a recreated sheet closes (see onCreate).
    private var onClick: (String, Long) -> Unit = { _, _ -> }

    companion object {
        fun newInstance(reports: ArrayList<PatientReport>, onClick: (String, Long) -> Unit) =
            ReportBottomSheet().also {
                val bundle = Bundle()
                bundle.putParcelableArrayList("reports", reports)
                it.arguments = bundle
                it.onClick = onClick
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet that the system recreates after a rotation or a process restart has lost
        // onClick, so its taps would do nothing; that copy closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val reports = arguments?.getParcelableArrayList<PatientReport>("reports") ?: return

        binding.tvTitle.text = reports.firstOrNull()?.testName
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = ReportAdapter(reports, onClick)
    }
}
