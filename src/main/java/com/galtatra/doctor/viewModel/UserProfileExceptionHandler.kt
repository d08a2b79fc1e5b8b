/*
 * Coroutine exception handler that turns any uncaught failure into an error on the given
 * ProfileViewModel's profile info state. HTTP failures keep their status code, every other
 * throwable gets -1, and all use the same string resource.
 */
package com.galtatra.doctor.viewModel

import com.galtatra.doctor.R
import com.galtatra.doctor.remote.NetworkState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.HttpException

class UserProfileExceptionHandler(key: CoroutineContext.Key<*>, private val model: ProfileViewModel): AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model._profileInfoState.value = NetworkState.Error(
            errCode = (exception as? HttpException)?.code() ?: -1,
            stringRes = R.string.error_message
        )
    }

}
