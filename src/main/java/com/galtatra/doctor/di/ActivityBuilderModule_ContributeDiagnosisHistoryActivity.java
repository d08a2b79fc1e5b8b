/*
 * Gives DiagnosisHistoryActivity a Dagger subcomponent whose factory is bound into the class-keyed
 * AndroidInjector factory map. The subcomponent creates an injector for one activity instance at a
 * time.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.activity.DiagnosisHistoryActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilderModule_ContributeDiagnosisHistoryActivity.DiagnosisHistoryActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeDiagnosisHistoryActivity {
  private ActivityBuilderModule_ContributeDiagnosisHistoryActivity() {}

  /**
   * The map key is the activity class, so only one factory per activity type may exist in a
   * component.
   */
  @Binds
  @IntoMap
  @ClassKey(DiagnosisHistoryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DiagnosisHistoryActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface DiagnosisHistoryActivitySubcomponent extends AndroidInjector<DiagnosisHistoryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DiagnosisHistoryActivity> {}
  }
}
