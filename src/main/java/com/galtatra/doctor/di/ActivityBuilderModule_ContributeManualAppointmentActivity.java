/*
 * Adds ManualAppointmentActivity to the class-keyed map of injector factories through its own
 * subcomponent. The @Binds method maps that subcomponent's Factory under the activity class, from
 * which an injector for the activity is created.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.activity.ManualAppointmentActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilderModule_ContributeManualAppointmentActivity.ManualAppointmentActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeManualAppointmentActivity {
  private ActivityBuilderModule_ContributeManualAppointmentActivity() {}

  /**
   * Keyed by ManualAppointmentActivity.class; a duplicate key in the same component is a Dagger
   * build error.
   */
  @Binds
  @IntoMap
  @ClassKey(ManualAppointmentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ManualAppointmentActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ManualAppointmentActivitySubcomponent extends AndroidInjector<ManualAppointmentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ManualAppointmentActivity> {}
  }
}
