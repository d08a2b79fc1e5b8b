/*
 * Starts the app: loads ThreeTen time-zone data, builds the Dagger graph and injects itself, then
 * initialises Firebase with Crashlytics collection switched on, and returns the injected
 * dispatcher from androidInjector.
 */
package com.galtatra.doctor

import android.app.Application
import com.galtatra.doctor.di.DaggerAppComponent
import com.galtatra.teleclinic.signal.SignalServerClient
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.threetenabp.AndroidThreeTen
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class App : Application(), HasAndroidInjector {

    @Inject
    lateinit var injector: DispatchingAndroidInjector<Any>

    override fun onCreate() {
        super.onCreate()

        AndroidThreeTen.init(this)
        // injector is lateinit and is filled here, so androidInjector() throws if anything asks
        // for it before this line has run.
        DaggerAppComponent.builder()
            .application(this)
            .build()
            .inject(this)

        FirebaseApp.initializeApp(applicationContext)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    override fun androidInjector(): AndroidInjector<Any> = injector

    override fun onTerminate() {
        // Android invokes onTerminate only in emulated processes, so on devices this disconnect
        // does not run.
        SignalServerClient.disconnect()
        super.onTerminate()
    }
}
