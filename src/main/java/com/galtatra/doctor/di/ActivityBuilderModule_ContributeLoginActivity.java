/*
 * Puts a LoginActivity subcomponent factory into the class-keyed injector-factory map, so
 * LoginActivity can be injected through the subcomponent built by that factory.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.activity.LoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilderModule_ContributeLoginActivity.LoginActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeLoginActivity {
  private ActivityBuilderModule_ContributeLoginActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory builder);

  /**
   * The injector this subcomponent produces uses the parent component's bindings.
   */
  @Subcomponent
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
