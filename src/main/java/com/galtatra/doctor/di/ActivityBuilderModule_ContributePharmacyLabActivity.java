/*
 * Registers a PharmacyLabActivity subcomponent with Dagger and maps its factory under
 * PharmacyLabActivity.class in the AndroidInjector factory map. The installing component becomes
 * the subcomponent's parent.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.activity.PharmacyLabActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilderModule_ContributePharmacyLabActivity.PharmacyLabActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributePharmacyLabActivity {
  private ActivityBuilderModule_ContributePharmacyLabActivity() {}

  /**
   * The class key must be unique within a component, or map construction fails at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(PharmacyLabActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PharmacyLabActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PharmacyLabActivitySubcomponent extends AndroidInjector<PharmacyLabActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PharmacyLabActivity> {}
  }
}
