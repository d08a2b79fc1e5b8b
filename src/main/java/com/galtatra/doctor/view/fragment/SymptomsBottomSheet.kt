package com.galtatra.doctor.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galtatra.doctor.databinding.SymtomsBottomsheetBinding
import com.galtatra.doctor.model.Symptom
import com.galtatra.doctor.model.SymptomOfDiagnosis
import com.galtatra.doctor.view.commons.RoundedBottomSheetDialog
import com.google.android.material.chip.Chip

/**
 * Shows the diagnosis title and one chip per symptom. Tapping a chip closes the sheet and passes
 * that symptom to onSelect.
 */
class SymptomsBottomSheet(
    private val diagnosis: SymptomOfDiagnosis = SymptomOfDiagnosis(emptyList(), "", null),
    private val onSelect: (Symptom) -> Unit = {}
) : RoundedBottomSheetDialog() {

    private var _binding: SymtomsBottomsheetBinding? = null

    // Valid only between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system recreates a shown sheet through the no-argument constructor after a rotation
        // or a process restart, without what it was given; that copy closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SymtomsBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            tvTitle.text = diagnosis.diagnosisTitle
            diagnosis.symptoms.forEach { symptom ->
                chipGroup.addView(Chip(chipGroup.context).apply {
                    text = symptom.title
                    isClickable = true
                    ellipsize = TextUtils.TruncateAt.END
                    setOnClickListener {
                        dismiss()
                        onSelect(symptom)
                    }
                })
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
