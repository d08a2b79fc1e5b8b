/*
 * Fetches four pieces of profile data concurrently in the given scope, combines them into
 * ProfileData, stores it on the view model and publishes success. A failure from any await is
 * mapped instead: unknown host sets the no-internet flag, while other exceptions become a
 * NetworkState.Error whose content depends on the exception type.
 */
package com.galtatra.doctor.viewModel

import com.galtatra.doctor.model.ProfileData
import com.galtatra.doctor.remote.NetworkState
import com.galtatra.doctor.remote.Repository
import com.galtatra.doctor.remote.convertErrorBody
import com.galtatra.doctor.remote.getMessage
import com.galtatra.doctor.util.isValidJson
import java.io.IOException
import java.net.SocketException
import java.net.UnknownHostException
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import retrofit2.HttpException

// Loads profile, basic details, departments and home clinic status in parallel.
internal suspend fun ProfileViewModel.loadUserProfile(scope: CoroutineScope, repository: Repository) {
    try {
        val userProfileDeferred = scope.async {
            repository.getUserProfile()
        }

        val userBasicDetailsDeferred = scope.async {
            repository.getUserBasicDetails()
        }

        val departmentListDeferred = scope.async {
            repository.getDoctorDepartments()
        }

        val homeClinicStatusDeferred = scope.async {
            hasHomeClinic()
        }


        // All four requests are started before the first await so they overlap; the first await
        // that throws jumps straight to the catch.
        val userProfile = userProfileDeferred.await()
        val userBasicDetails = userBasicDetailsDeferred.await()
        val departmentList = departmentListDeferred.await()
        val homeClinic = homeClinicStatusDeferred.await()

        val profileData = ProfileData(
            userProfile,
            userBasicDetails,
            departmentList,
            homeClinic
        )
        this.profileData = profileData

        _profileInfoState.value = NetworkState.Success(profileData)
    } catch (e: Exception) {

        // Tested before the when because UnknownHostException is itself an IOException; returning
        // here leaves the profile state at its previous value.
        if (e is UnknownHostException) {
            _noInternetState.value = true
            return
        }

        // SocketException is also an IOException, so its branch must come first to get the
        // connection message instead of the raw throwable.
        _profileInfoState.value = when (e) {

            is SocketException -> {
                NetworkState.Error(
                    message = "Failed to connect. Make sure you have an active internet connection."
                )
            }

            is IOException -> {
                NetworkState.Error(t = e)
            }

            is HttpException -> {

                // Reading the body is blocking I/O, so it runs on the IO dispatcher; a missing
                // response or body gives null.
                val errorBody = withContext(Dispatchers.IO) {
                    e.response()?.errorBody()?.string()
                }

                // JSON bodies use their extracted message or the generic text, bodies containing
                // any tag such as <html> get the generic text, and anything else is shown raw.
                val message = if (isValidJson(errorBody)) {
                    val json = convertErrorBody(errorBody)
                    getMessage(json)
                        ?: "Failed to connect. Make sure you have an active internet connection."
                } else if (
                    // HTML error pages are replaced by a generic message
                    ".*<[^>]+>.*".toPattern(Pattern.DOTALL).matcher(errorBody ?: "").matches()
                ) {
                    "Failed to connect. Make sure you have an active internet connection."
                } else {
                    // A body of "Invalid token" with quotes becomes Invalid token; a null body
                    // leaves the message null.
                    errorBody?.replace("\"", "")
                }

                NetworkState.Error(
                    message = message,
                    errCode = e.code()
                )
            }

            else -> {
                NetworkState.Error(
                    t = Throwable(
                        message = "Failed to connect. Make sure you have an active internet connection."
                    )
                )
            }
        }
    }
}
