/*
 * Returns a Dosage's medicinesId as a CharSequence, the shape joinToString's transform takes.
 */
package com.galtatra.doctor.viewModel

import com.galtatra.doctor.model.Dosage

val SearchMedicinesExistingIds: (Dosage) -> CharSequence = { it.medicinesId }
