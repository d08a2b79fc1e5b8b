/*
 * Lets dagger.android inject RegistrationActivity2. The module declares a subcomponent whose
 * injector fills the activity's @Inject members, and binds that subcomponent's factory into the
 * injector-factory map under the activity's class, where the dispatching injector looks it up.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.activity.RegistrationActivity2;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilderModule_ContributeRegistrationActivity2.RegistrationActivity2Subcomponent.class
)
public abstract class ActivityBuilderModule_ContributeRegistrationActivity2 {
  /**
   * Private, so the module is never instantiated; Dagger only reads its abstract binding.
   */
  private ActivityBuilderModule_ContributeRegistrationActivity2() {}

  @Binds
  @IntoMap
  @ClassKey(RegistrationActivity2.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationActivity2Subcomponent.Factory builder);

  @Subcomponent
  public interface RegistrationActivity2Subcomponent extends AndroidInjector<RegistrationActivity2> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegistrationActivity2> {}
  }
}
