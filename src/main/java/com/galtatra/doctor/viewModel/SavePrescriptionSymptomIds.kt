package com.galtatra.doctor.viewModel

import com.galtatra.doctor.model.ui.PrescriptionUiModel

/**
 * Map a PrescriptionUiModel to a CharSequence.
 *
 * Returns the model identifier, used to collect symptom ids when saving
 * a prescription.
 */
val SavePrescriptionSymptomIds: (PrescriptionUiModel) -> CharSequence = { it.id }
