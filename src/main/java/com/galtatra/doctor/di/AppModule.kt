/*
 * Pulls in the network, interceptor and view-model modules and supplies one SessionManager and one
 * AppPreferences per component, both built from the Application the component was given.
 */
package com.galtatra.doctor.di

import android.app.Application
import com.galtatra.doctor.preferences.AppPreferences
import com.galtatra.doctor.util.SessionManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module(
    includes = [NetworkModule::class, AuthenticationModule::class, ViewModelsModule::class]
)
class AppModule {

    @Provides
    @Singleton
    fun provideSessionManager(app: Application): SessionManager {
        return SessionManager(app)
    }

    @Singleton
    @Provides
    fun provideAppPreferences(app: Application): AppPreferences {
        return AppPreferences(app.applicationContext)
    }

}
