/*
 * Registers an AndroidInjector subcomponent for AppointmentActivity. Its factory enters the
 * multibound map under AppointmentActivity.class, so the factory is found from the activity's
 * class.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.activity.AppointmentActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilderModule_ContributeAppointmentActivity.AppointmentActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeAppointmentActivity {
  /**
   * Private and abstract: Dagger only reads the annotations here and never creates an instance.
   */
  private ActivityBuilderModule_ContributeAppointmentActivity() {}

  /**
   * The map value type is the wildcard factory, so entries for different activities share one map.
   */
  @Binds
  @IntoMap
  @ClassKey(AppointmentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppointmentActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AppointmentActivitySubcomponent extends AndroidInjector<AppointmentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppointmentActivity> {}
  }
}
