/*
 * Declares an injector subcomponent for PregnancyActivity and adds its factory to the class-keyed
 * factory map. The factory creates an injector for each activity instance it receives.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.activity.PregnancyActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilderModule_ContributePregnancyActivity.PregnancyActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributePregnancyActivity {
  private ActivityBuilderModule_ContributePregnancyActivity() {}

  /**
   * Contributes the entry keyed by PregnancyActivity.class to the multibound factory map.
   */
  @Binds
  @IntoMap
  @ClassKey(PregnancyActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PregnancyActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PregnancyActivitySubcomponent extends AndroidInjector<PregnancyActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PregnancyActivity> {}
  }
}
