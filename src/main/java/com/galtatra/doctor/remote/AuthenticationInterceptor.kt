/*
 * Adds a bearer Authorization header to each outgoing OkHttp request, reading the access token
 * from the session's user details on every call and leaving the request unchanged when no token is
 * stored.
 */
package com.galtatra.doctor.remote

import com.galtatra.doctor.util.SessionManager
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class AuthenticationInterceptor
@Inject
constructor(private val sessionManager: SessionManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val requestBuilder = original.newBuilder()
        val token = sessionManager.userDetails[sessionManager.KEY_ACESS_TOKEN] as String?
        if (token != null) {
            // header() replaces any existing Authorization value rather than adding a second one.
            requestBuilder.header("Authorization", "Bearer $token")
        }
        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
