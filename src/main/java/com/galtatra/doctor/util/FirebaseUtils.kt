package com.galtatra.doctor.util

import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until the token task finishes. It resumes with the token on success, and with null on
 * failure or cancellation.
 */
suspend fun FirebaseMessaging.awaitToken(): String? {
    return suspendCoroutine { cont ->
        this.token
            .addOnCanceledListener {
                cont.resume(null)
            }
            .addOnSuccessListener {
                cont.resume(it)
            }
            .addOnFailureListener {
                cont.resume(null)
            }
    }
}
