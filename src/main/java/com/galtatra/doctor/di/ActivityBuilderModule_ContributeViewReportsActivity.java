/*
 * Adds ViewReportsActivity to dagger.android's injection map. The nested subcomponent injects that
 * activity's members, and its Factory is bound into the map of AndroidInjector factories under
 * ViewReportsActivity's class key.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.activity.ViewReportsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilderModule_ContributeViewReportsActivity.ViewReportsActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeViewReportsActivity {
  private ActivityBuilderModule_ContributeViewReportsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ViewReportsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ViewReportsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ViewReportsActivitySubcomponent extends AndroidInjector<ViewReportsActivity> {
    /**
     * Takes the activity instance and returns the subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ViewReportsActivity> {}
  }
}
