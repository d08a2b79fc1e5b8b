package com.galtatra.doctor.viewModel

import com.galtatra.doctor.model.ui.PrescriptionUiModel

/**
 * Returns the identifier of the given [PrescriptionUiModel], used when joining
 * the ids already present for a salt name search.
 *
 * @param pres The prescription model from which to extract the id.
 * @return A CharSequence containing the prescription id.
 */
val SearchSaltNameExistingIds: (PrescriptionUiModel) -> CharSequence = { pres -> pres.id }
