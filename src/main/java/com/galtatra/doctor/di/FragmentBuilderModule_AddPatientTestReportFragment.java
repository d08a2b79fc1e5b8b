/*
 * Registers PatientTestReportFragment with dagger.android. A subcomponent for the fragment is
 * installed through the module annotation, and the factory of that subcomponent is bound into the
 * multibound map keyed by class, which the dispatching injector reads when the fragment is
 * injected.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.PatientTestReportFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuilderModule_AddPatientTestReportFragment.PatientTestReportFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_AddPatientTestReportFragment {
  private FragmentBuilderModule_AddPatientTestReportFragment() {}

  /**
   * Without this binding the subcomponent exists but nothing maps the fragment class to its
   * factory, so injection fails.
   */
  @Binds
  @IntoMap
  @ClassKey(PatientTestReportFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PatientTestReportFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PatientTestReportFragmentSubcomponent extends AndroidInjector<PatientTestReportFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PatientTestReportFragment> {}
  }
}
