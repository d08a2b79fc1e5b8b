/*
 * Fetches a symptom's image-or-question response off the main thread. The image list is stored in
 * the view model only when listType is 1; any failure leaves the state untouched.
 */
package com.galtatra.doctor.viewModel

import com.galtatra.doctor.model.SymptomImageQuesResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AddPrescriptionsViewModel.loadSymptomImageOrQues(symptomId: Long) {
    try {
        val response = withContext(Dispatchers.IO) { symptomImageOrQuesResponse(symptomId) }
        if (response.listType == 1) {
            val specialitiesList = response.images
            setSymptomImageState(symptomId, specialitiesList)
        }
    } catch (e: Exception) {
        // Failures are ignored; the symptom image state is left unchanged.
    }
}
