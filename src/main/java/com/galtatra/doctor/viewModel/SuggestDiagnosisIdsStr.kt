/*
 * Maps a PrescriptionUiModel to its id, identical to SavePrescriptionDiagnosisIds's mapping.
 */
package com.galtatra.doctor.viewModel

import com.galtatra.doctor.model.ui.PrescriptionUiModel

val SuggestDiagnosisIdsStr: (PrescriptionUiModel) -> CharSequence = { it.id }
