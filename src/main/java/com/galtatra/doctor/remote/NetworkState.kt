/*
 * Models a network call as Success, Error or Loading; Error and Loading are NetworkState<Nothing>,
 * so covariance lets them stand for any NetworkState<T>, and data() returns the payload only for
 * Success, otherwise null.
 */
package com.galtatra.doctor.remote

import androidx.annotation.StringRes

const val DEFAULT_ERROR_CODE = -1

sealed class NetworkState<out T> {
    data class Success<out T>(val data: T, val code: Int = DEFAULT_ERROR_CODE, val message: String? = null) : NetworkState<T>()
    data class Error(val message: String? = null,
                     val errCode: Int = DEFAULT_ERROR_CODE,
                     val t: Throwable = Throwable("Failed to connect. Make sure you have an active internet connection."),
                     @StringRes
                     val stringRes: Int? = null) : NetworkState<Nothing>()
    object Loading : NetworkState<Nothing>()
}

fun <T> NetworkState<T>.data(): T? {
    return (this as? NetworkState.Success)?.data
}
