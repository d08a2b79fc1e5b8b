package com.galtatra.doctor.viewModel

/**
 * Fetches the image or question data for the given symptom.
 *
 * Behavior:
 * - Delegates to repository.symptomImageOrQues(symptomId) and returns
 *   its response.
 *
 * Error modes:
 * - Throws if the underlying repository call fails.
 */
internal suspend fun AddPrescriptionsViewModel.symptomImageOrQuesResponse(symptomId: Long)
        = repository.symptomImageOrQues(symptomId)
