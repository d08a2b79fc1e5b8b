/*
 * Shows a patient's test reports as checkable chips and opens a chosen document in an outside
 * viewer. When the view is created it asks the activity-scoped view model for the tests documented
 * for the current appointment's patient, then observes three network-state streams: reports, tests
 * and documents. Checking a chip sends that chip's id to patientDocumentedReport, a test list
 * opens a bottom sheet whose pick calls documentFile, and the first document's fileName is
 * launched with ACTION_VIEW. Each observer hides progress first and shows it again only while
 * loading.
 */
package com.galtatra.doctor.view.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.galtatra.doctor.R
import com.galtatra.doctor.databinding.FragmentPatientProfileDocumentBinding
import com.galtatra.doctor.di.Injectable
import com.galtatra.doctor.model.PatientDocument
import com.galtatra.doctor.model.PatientReport
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.view.commons.BaseActivity
import com.galtatra.doctor.view.commons.BaseFragment
import com.galtatra.doctor.viewModel.PatientProfileViewModel
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import javax.inject.Inject

class PatientDocumentsFragment : BaseFragment(), Injectable {

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws through the !! in the getter.
     */
    private var _binding: FragmentPatientProfileDocumentBinding? = null
    private val binding
        get() = _binding!!

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * The view model is shared with the host activity, so the appointment and the streams outlive
     * this fragment; factory must be injected before the first access in onViewCreated.
     */
    private val viewModel: PatientProfileViewModel by activityViewModels { factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPatientProfileDocumentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no appointment or no patient id, no request is made and the report stream is not
        // observed, so the empty message stays.
        val patientRegId = viewModel.appointment?.patientRegId
        if (patientRegId != null) {
            viewModel.patientDocumentedTestsDone(patientRegId)
            viewModel.patientReportState.observe(viewLifecycleOwner, ::reportsStateObserver)
        } else {
            showEmptyList()
        }
        // These two streams are observed in both branches, so results started from chips or the
        // bottom sheet still arrive.
        viewModel.patientTestState.observe(viewLifecycleOwner, ::patientTestStateObserver)
        viewModel.patientDocumentState.observe(viewLifecycleOwner, ::patientDocumentObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding does not keep a destroyed view hierarchy alive.
        _binding = null
    }

    private fun showEmptyList() {
        binding.emptyList.tvEmptyList.visibility = View.VISIBLE
        binding.emptyList.tvEmptyList.text = getString(R.string.no_records_found)
        binding.emptyList.tvEmptyList.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_no_events, 0, 0)
        binding.progress.progressBar.visibility = View.GONE
        binding.chipGroup.visibility = View.GONE
    }

    private fun reportsStateObserver(state: NetworkState<List<PatientReport>>) {
        // Clearing first means Success and Error both leave the spinner hidden; a Success with
        // null data changes nothing else.
        hideProgress()
        if (state is NetworkState.Loading) {
            showProgress()
        } else if (state is NetworkState.Success) {
            if (state.data != null) {
                onReports(state.data)
            }

        } else if (state is NetworkState.Error) {
            onError(state)
        }
    }

    private fun onError(state: NetworkState.Error) {
        // Skips the UI update when the fragment is detached, where getString would throw.
        if (context != null) {
            (activity as? BaseActivity)?.onError(state)
            binding.emptyList.tvEmptyList.text = getString(R.string.error_message)
            binding.emptyList.tvEmptyList.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.ic_warning,
                0,
                0
            )
            binding.emptyList.tvEmptyList.visibility = View.VISIBLE
        }
    }

    private fun onReports(patientReportTestAll: List<PatientReport>?) {
        // Guards requireContext and requireView below, which throw when no view exists.
        if (view != null) {
            if (patientReportTestAll.isNullOrEmpty()) {
                showEmptyList()
                return
            }
            // Each call appends chips to the group without removing earlier ones.
            for (patientReport in patientReportTestAll) {
                val chip = Chip(requireContext()).apply {
                    text = patientReport.testName
                    ellipsize = TextUtils.TruncateAt.END
                    isClickable = true
                    isCheckable = true
                    // Only chips with a non-empty testId get an id and a listener, so a testId of
                    // "12" gives chip id 12, later sent as 12L; other chips can be checked with no
                    // effect.
                    if (!patientReport.testId.isNullOrEmpty()) {
                        id = patientReport.testId.toInt()
                        setOnCheckedChangeListener { _, isChecked ->
                            if (isChecked) {
                                // The id is read at check time, so it follows whatever appointment
                                // the shared view model holds by then.
                                val p_RegId = viewModel.appointment?.patientRegId
                                if (p_RegId != null) {
                                    viewModel.patientDocumentedReport(p_RegId, id.toLong())
                                }
                            }
                        }
                    }
                }
                requireView().findViewById<ChipGroup>(R.id.chip_group).addView(chip)
            }
        }
    }

    private fun patientDocumentObserver(state: NetworkState<List<PatientDocument>>) {
        hideProgress()
        if (state is NetworkState.Loading) {
            showProgress()
        } else if (state is NetworkState.Success) {
            if (state.data != null) {
                onPatientDocument(state.data)
            }
        } else if (state is NetworkState.Error) {
            onDocError(state)
        }
    }

    private fun onPatientDocument(patientDocument: List<PatientDocument>) {
        // Only the first document is opened; an empty list gives null, which showDocument ignores.
        showDocument(patientDocument.firstOrNull()?.fileName)
    }

    private fun onDocError(state: NetworkState.Error) {
        (activity as? BaseActivity)?.onError(state)
    }

    private fun patientTestStateObserver(state: NetworkState<List<PatientReport>>) {
        hideProgress()
        if (state is NetworkState.Loading) {
            showProgress()
        } else if (state is NetworkState.Success) {
            if (state.data != null) {
                onPatientReport(state.data)
            }
        } else if (state is NetworkState.Error) {
            onTestError(state)
        }
    }

    private fun onTestError(state: NetworkState.Error) {
        (activity as? BaseActivity)?.onError(state)
    }

    private fun onPatientReport(patientReport: List<PatientReport>?) {
        // A null or empty list only shows a toast, and no sheet opens.
        if (patientReport.isNullOrEmpty()) {
            Toast.makeText(requireContext(), "Reports are not available", Toast.LENGTH_SHORT).show()
            return
        }
        // The cast holds only when the emitted list is an ArrayList at runtime; the pick callback
        // ignores testName and passes just testId on.
        ReportBottomSheet.newInstance(patientReport as ArrayList<PatientReport>) { testName, testId ->
            viewModel.documentFile(testId)
        }.show(childFragmentManager, "ReportBottomSheet")
    }

    private fun showDocument(path: String?) {
        // A null path does nothing; otherwise the string is parsed as a URI for any app that can
        // view it.
        path?.let {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            } catch (e: Exception) {
                // Nothing can open this document; tell the user
                Toast.makeText(requireContext(), "Document cannot be opened", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
