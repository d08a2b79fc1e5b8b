/*
 * Registers ClinicFragment for dagger.android injection. Despite the module's name, the key,
 * subcomponent and factory all target ClinicFragment, whose factory goes into the multibound
 * injector map under that class.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.ClinicFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuilderModule_AwaitedClinicFragment.ClinicFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_AwaitedClinicFragment {
  private FragmentBuilderModule_AwaitedClinicFragment() {}

  /**
   * Lookups by ClinicFragment.class reach this factory; no other class key is bound here.
   */
  @Binds
  @IntoMap
  @ClassKey(ClinicFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ClinicFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ClinicFragmentSubcomponent extends AndroidInjector<ClinicFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ClinicFragment> {}
  }
}
