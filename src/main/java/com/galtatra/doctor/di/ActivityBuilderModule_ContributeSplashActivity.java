/*
 * Registers SplashActivity with dagger.android. A subcomponent is declared for it, and its factory
 * goes into the map of injector factories keyed by activity class, so injecting a SplashActivity
 * runs through that subcomponent.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.activity.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilderModule_ContributeSplashActivity.SplashActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeSplashActivity {
  /**
   * Never instantiated; only the binding below is read.
   */
  private ActivityBuilderModule_ContributeSplashActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {}
  }
}
