/*
 * Binds a Dagger subcomponent for AppointmentRequestsActivity into the class-keyed map of injector
 * factories. The subcomponent's Factory is the map value, and it builds an injector for one
 * activity instance.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.activity.AppointmentRequestsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilderModule_ContributeAppointmentRequestsActivity.AppointmentRequestsActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeAppointmentRequestsActivity {
  private ActivityBuilderModule_ContributeAppointmentRequestsActivity() {}

  /**
   * Keyed by AppointmentRequestsActivity.class; a duplicate of this key within one component is a
   * Dagger build error.
   */
  @Binds
  @IntoMap
  @ClassKey(AppointmentRequestsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppointmentRequestsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AppointmentRequestsActivitySubcomponent extends AndroidInjector<AppointmentRequestsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppointmentRequestsActivity> {}
  }
}
