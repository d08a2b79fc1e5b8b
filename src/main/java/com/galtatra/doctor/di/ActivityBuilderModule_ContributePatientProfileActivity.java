/*
 * Gives PatientProfileActivity an injector subcomponent. Its factory is stored in the class-keyed
 * multibound map, so the factory for this activity is found through its class.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.activity.PatientProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilderModule_ContributePatientProfileActivity.PatientProfileActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributePatientProfileActivity {
  private ActivityBuilderModule_ContributePatientProfileActivity() {}

  @Binds
  @IntoMap
  @ClassKey(PatientProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PatientProfileActivitySubcomponent.Factory builder);

  /**
   * The subcomponent inherits the parent's bindings, and its factory's create takes the
   * PatientProfileActivity instance.
   */
  @Subcomponent
  public interface PatientProfileActivitySubcomponent extends AndroidInjector<PatientProfileActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PatientProfileActivity> {}
  }
}
