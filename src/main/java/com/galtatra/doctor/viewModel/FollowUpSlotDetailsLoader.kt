package com.galtatra.doctor.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads the follow-up slot details and publishes them to [_followUpSlotDetails].
 *
 * Behavior:
 *  - Fetches the follow-up count and the follow-up slot details concurrently.
 *  - If the repository returns no details, [_followUpSlotDetails] is set to `null`.
 *    Otherwise the first detail is augmented with the fetched count and published.
 *  - On any exception [_followUpSlotDetails] is cleared.
 *
 * Side effects:
 *  - Calls [getDefaultFollowUpSlots] with the published detail on success.
 *
 * @param scope The coroutine scope used to launch the repository calls.
 * @param appointmentId The appointment to use when fetching the follow-up count.
 * @param slotId The follow-up slot to fetch details for.
 */
internal suspend fun AddPrescriptionsViewModel.loadFollowUpSlotDetails(
    scope: CoroutineScope,
    appointmentId: Long,
    slotId: Long,
) {
    try {
        // Both requests are started before either is awaited, so the count and the details load at
        // the same time rather than one after the other.
        val countDeferred = scope.async { repository.followUpCount(appointmentId) }
        val detailsDeferred = scope.async { repository.followUpSlotDetails(slotId) }
        val count = countDeferred.await()
        val details = detailsDeferred.await()
        // An empty details list publishes null; otherwise only the first entry is kept.
        _followUpSlotDetails.value = details.firstOrNull()?.copy(followUpAppointmentCount = count.toInt())
        // Reads the published value back so default slots are requested only when a detail exists.
        _followUpSlotDetails.value?.let {
            getDefaultFollowUpSlots(it)
        }
    } catch (_: Exception) {
        _followUpSlotDetails.value = null
    }
}
