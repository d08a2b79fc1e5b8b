/*
 * Enables dagger.android injection for PhoneNoFragment. The module installs a subcomponent that
 * injects the fragment and adds that subcomponent's factory to the injector map under
 * PhoneNoFragment's class, where the dispatching injector finds it.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.updatephoneno.PhoneNoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuilderModule_AddPhoneNoFragment.PhoneNoFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_AddPhoneNoFragment {
  private FragmentBuilderModule_AddPhoneNoFragment() {}

  /**
   * The key must match the class passed at injection time, here exactly PhoneNoFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(PhoneNoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhoneNoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PhoneNoFragmentSubcomponent extends AndroidInjector<PhoneNoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhoneNoFragment> {}
  }
}
