/*
 * Builds the HTTP stack as one chain of singletons: an OkHttpClient with the authentication and
 * logging interceptors, a Retrofit over that client with Gson conversion and a coroutine call
 * adapter, and the Repository service created from that Retrofit.
 */
package com.galtatra.doctor.di

import com.galtatra.doctor.remote.AuthenticationInterceptor
import com.galtatra.doctor.remote.Repository
import com.galtatra.doctor.util.serverUrl
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(authInterceptor: AuthenticationInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
            .apply {
                // Application interceptors run in the order added, so the auth interceptor sees
                // the request before the logger; with Level.NONE the logger writes nothing.
                interceptors().add(authInterceptor)
                interceptors().add(
                    HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.NONE
                    }
                )
                readTimeout(60, TimeUnit.SECONDS)
                connectTimeout(60, TimeUnit.SECONDS)
                writeTimeout(90, TimeUnit.SECONDS)
            }
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(serverUrl("https://api.clinic.example/Api/"))
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .client(okHttpClient)
        .build()


    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): Repository =
        retrofit.create(Repository::class.java)
}
