/*
 * Wires MobileNoFragment into dagger.android injection. The module declares a subcomponent for the
 * fragment and binds that subcomponent's factory into the multibound map under the fragment's
 * class key, and the dispatching injector consults that map.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.registration.MobileNoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuilderModule_AddNMobileNoFragment.MobileNoFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_AddNMobileNoFragment {
  private FragmentBuilderModule_AddNMobileNoFragment() {}

  /**
   * Removing this binding leaves MobileNoFragment without an injector factory, so injecting it
   * fails at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(MobileNoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MobileNoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MobileNoFragmentSubcomponent extends AndroidInjector<MobileNoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MobileNoFragment> {}
  }
}
