/*
 * Enables injection of HospitalFragment via dagger.android. The module installs a subcomponent for
 * the fragment and binds its factory into the class-keyed injector map, so the dispatching
 * injector can resolve the fragment by class.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.HospitalFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuilderModule_AwaitedHospitalFragment.HospitalFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_AwaitedHospitalFragment {
  private FragmentBuilderModule_AwaitedHospitalFragment() {}

  /**
   * Without this map entry, HospitalFragment's class has no factory and injecting it fails.
   */
  @Binds
  @IntoMap
  @ClassKey(HospitalFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HospitalFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HospitalFragmentSubcomponent extends AndroidInjector<HospitalFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HospitalFragment> {}
  }
}
