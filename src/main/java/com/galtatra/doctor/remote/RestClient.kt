/*
 * Builds a process-wide Retrofit Repository over OkHttp with three-minute timeouts, a bearer-token
 * interceptor and body logging with the Authorization header redacted. getInstance creates one
 * instance from the application context; init builds the API first, then loads the session's user
 * details, which the interceptor reads on each request.
 */
package com.galtatra.doctor.remote

import android.content.Context
import com.galtatra.doctor.util.SessionManager
import com.galtatra.doctor.util.serverUrl
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RestClient(context: Context) {
    val restApi: Repository
    /**
     * Read by the interceptor on every request, so replacing this map changes the token sent by
     * later calls.
     */
    var user: HashMap<String, String>? = null
    var sessionManager: SessionManager? = null
    private fun setupApI(context: Context): Repository {
        val user: HashMap<String, String>? = user
        print(user)
        val okHttpClient = OkHttpClient.Builder()
        okHttpClient.connectTimeout(3, TimeUnit.MINUTES)
            .writeTimeout(3, TimeUnit.MINUTES)
            .readTimeout(3, TimeUnit.MINUTES)

        // Adds the bearer token from the stored user details to every request
        okHttpClient.addInterceptor(object : Interceptor {
            @Throws(IOException::class)
            override fun intercept(chain: Interceptor.Chain): Response {
                val request: Request = chain.request()
                var acess_token: String? = null
                // Reads the field at request time rather than the local in setupApI, which is
                // still null when the client is built because init assigns user afterward.
                val currentUser = this@RestClient.user
                if (currentUser != null) {
                    acess_token = currentUser[sessionManager?.KEY_ACESS_TOKEN]
                }
                val original = request
                val newRequest: Request = original.newBuilder()
                    .header("Authorization", "Bearer $acess_token")
                    .build()
                return chain.proceed(newRequest)
            }
        })
        // Added after the token interceptor, so the logged request includes the Authorization
        // header, which redactHeader masks in the log output.
        okHttpClient.interceptors()
            .add(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
                .also { it.redactHeader(AUTHORIZATION) })
        val clientOkHttp = okHttpClient.build()

        // Retrofit requires the base URL returned by serverUrl to end with a slash.
        val retrofit = Retrofit.Builder()
            .baseUrl(serverUrl("https://api.service.example/Api/"))
            .client(clientOkHttp)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
        return retrofit.create(Repository::class.java)
    }

    companion object {
        private const val AUTHORIZATION = "Authorization"
        private const val KEY_USER_AGENT = "User-Agent"
        private const val KEY_VERSION_NAME = "version-name"
        private const val VALUE_USER_AGENT = "android"
        private var restClient: RestClient? = null
        /**
         * Synchronized so concurrent first calls create just one RestClient, built from the
         * application context rather than the caller's context.
         */
        @Synchronized
        fun getInstance(context: Context): RestClient? {
            if (restClient == null) {
                restClient = RestClient(context.applicationContext)
            }
            return restClient
        }
    }

    init {
        restApi = setupApI(context)
        sessionManager = SessionManager(context)
        user = sessionManager?.userDetails
    }
}
