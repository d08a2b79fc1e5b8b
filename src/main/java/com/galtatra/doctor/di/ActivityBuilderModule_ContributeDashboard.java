/*
 * Registers a subcomponent for DashboardActivity and maps its factory under
 * DashboardActivity.class in the multibound injector-factory map. Installing this module makes the
 * subcomponent a child of the installing component.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.activity.DashboardActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilderModule_ContributeDashboard.DashboardActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeDashboard {
  private ActivityBuilderModule_ContributeDashboard() {}

  @Binds
  @IntoMap
  @ClassKey(DashboardActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DashboardActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface DashboardActivitySubcomponent extends AndroidInjector<DashboardActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DashboardActivity> {}
  }
}
