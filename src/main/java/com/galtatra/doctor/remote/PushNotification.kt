/*
 * Notifies a patient by an id parsed from the response; null or non-numeric input skips the call,
 * and failures are ignored.
 */
package com.galtatra.doctor.remote

class PushNotification (
    private val service : Repository
) {
    suspend fun notifyToPatient(response: String?) {
        val id = response?.toLongOrNull()?: return
        @Suppress("TooGenericExceptionCaught")
        try { service.pushNotifyToPatient(id) } catch (exception: Exception) {
        }
    }

}
