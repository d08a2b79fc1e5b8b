/*
 * Registers a Dagger subcomponent that injects ManageClinicActivity, binding its factory into the
 * map of AndroidInjector factories under ManageClinicActivity.class. The subcomponent becomes a
 * child of whichever component installs the module.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.activity.ManageClinicActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilderModule_ContributeManageClinicActivity.ManageClinicActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeManageClinicActivity {
  private ActivityBuilderModule_ContributeManageClinicActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ManageClinicActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ManageClinicActivitySubcomponent.Factory builder);

  /**
   * Factory.create receives the activity and returns the injector for it.
   */
  @Subcomponent
  public interface ManageClinicActivitySubcomponent extends AndroidInjector<ManageClinicActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ManageClinicActivity> {}
  }
}
