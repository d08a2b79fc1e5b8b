/*
 * Registers member injection for ForgotPasswordOTPFragment. The module installs a subcomponent,
 * and it binds that subcomponent's factory into a map keyed by the fragment class, so a map-based
 * Android injector can find the factory and inject the fragment.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.forgotpassword.ForgotPasswordOTPFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuilderModule_AddForgotPasswordOTPFragment.ForgotPasswordOTPFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_AddForgotPasswordOTPFragment {
  private FragmentBuilderModule_AddForgotPasswordOTPFragment() {}

  /**
   * Without this map entry, the dispatching injector has no factory for this fragment class and
   * injection fails.
   */
  @Binds
  @IntoMap
  @ClassKey(ForgotPasswordOTPFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ForgotPasswordOTPFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ForgotPasswordOTPFragmentSubcomponent extends AndroidInjector<ForgotPasswordOTPFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ForgotPasswordOTPFragment> {}
  }
}
