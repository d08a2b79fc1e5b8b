package com.galtatra.doctor.viewModel

import com.galtatra.doctor.model.Dosage

/**
 * Selects the medicine id of a [Dosage].
 *
 * Parameters:
 * - it: dose item whose [Dosage.medicinesId] is used.
 *
 * Returns:
 * - CharSequence containing the medicine ID (used when joining the medicine ids of a prescription).
 */
val SavePrescriptionMedicineIds: (Dosage) -> CharSequence = { it.medicinesId }
