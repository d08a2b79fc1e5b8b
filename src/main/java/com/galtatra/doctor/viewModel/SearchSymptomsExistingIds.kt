/*
 * Yields each PrescriptionUiModel's id, the same mapping SearchSaltNameExistingIds performs.
 */
package com.galtatra.doctor.viewModel

import com.galtatra.doctor.model.ui.PrescriptionUiModel

val SearchSymptomsExistingIds: (PrescriptionUiModel) -> CharSequence = { it.id }
