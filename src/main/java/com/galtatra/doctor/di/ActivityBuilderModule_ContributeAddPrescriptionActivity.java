/*
 * Gives AddPrescriptionActivity its own Dagger subcomponent. The @Binds method adds the
 * subcomponent's factory to the class-keyed map of AndroidInjector factories, and the activity's
 * members are injected through that factory.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.activity.AddPrescriptionActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilderModule_ContributeAddPrescriptionActivity.AddPrescriptionActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeAddPrescriptionActivity {
  private ActivityBuilderModule_ContributeAddPrescriptionActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AddPrescriptionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddPrescriptionActivitySubcomponent.Factory builder);

  /**
   * The factory's create takes the activity instance, and the resulting injector can use every
   * binding of the parent component.
   */
  @Subcomponent
  public interface AddPrescriptionActivitySubcomponent extends AndroidInjector<AddPrescriptionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddPrescriptionActivity> {}
  }
}
