/*
 * Returns a PrescriptionUiModel's id as a CharSequence, the shape joinToString's transform takes.
 */
package com.galtatra.doctor.viewModel

import com.galtatra.doctor.model.ui.PrescriptionUiModel

val SavePrescriptionDiagnosisIds: (PrescriptionUiModel) -> CharSequence = { it.id }
