package com.galtatra.doctor.viewModel

import com.galtatra.doctor.model.ui.PrescriptionUiModel

/**
 * Maps a PrescriptionUiModel to its identifier, used when collecting
 * test ids from a list while saving a prescription.
 *
 * Parameters:
 * - it: source PrescriptionUiModel
 *
 * Returns:
 * - CharSequence containing the model id
 */
val SavePrescriptionTestIds: (PrescriptionUiModel) -> CharSequence = { it.id }
