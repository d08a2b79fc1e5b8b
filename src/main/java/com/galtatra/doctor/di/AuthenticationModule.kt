/*
 * Binds AuthenticationInterceptor as the plain okhttp3 Interceptor; NetworkModule instead requests
 * the concrete type directly.
 */
package com.galtatra.doctor.di

import com.galtatra.doctor.remote.AuthenticationInterceptor
import dagger.Binds
import dagger.Module
import okhttp3.Interceptor

@Module
abstract class AuthenticationModule {
    @Binds
    abstract fun bindAuthInterceptor(authInterceptor: AuthenticationInterceptor): Interceptor
}
