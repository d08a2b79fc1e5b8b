/*
 * The app's root Singleton Dagger graph, built from the four listed modules. The builder must
 * receive the Application through application() before build(), and inject(app) then fills App's
 * @Inject members.
 */
package com.galtatra.doctor.di

import android.app.Application
import com.galtatra.doctor.App
import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class,
        ActivityBuilderModule::class,
        FragmentBuilderModule::class
    ]
)
interface AppComponent {

    fun inject(app: App)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
