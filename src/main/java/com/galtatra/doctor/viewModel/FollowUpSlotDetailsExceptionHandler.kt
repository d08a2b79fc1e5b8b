package com.galtatra.doctor.viewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * A [CoroutineExceptionHandler] that resets [AddPrescriptionsViewModel._followUpSlotDetails]
 * to null when the coroutine loading the follow-up slot details fails.
 */
class FollowUpSlotDetailsExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val viewModel: AddPrescriptionsViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Observers get null instead of details left from an earlier load; the exception itself is
        // dropped.
        viewModel._followUpSlotDetails.value = null
    }
}
