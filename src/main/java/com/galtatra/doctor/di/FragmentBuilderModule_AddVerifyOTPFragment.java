/*
 * Hooks VerifyOTPFragment into dagger.android. A subcomponent for the fragment is installed by the
 * module, and its factory is bound into the class-keyed map that the dispatching injector searches
 * when injecting.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.updatephoneno.VerifyOTPFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuilderModule_AddVerifyOTPFragment.VerifyOTPFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_AddVerifyOTPFragment {
  private FragmentBuilderModule_AddVerifyOTPFragment() {}

  /**
   * The key names VerifyOTPFragment from the updatephoneno package, distinct from OTPFragment in
   * registration, so each gets its own map entry.
   */
  @Binds
  @IntoMap
  @ClassKey(VerifyOTPFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerifyOTPFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface VerifyOTPFragmentSubcomponent extends AndroidInjector<VerifyOTPFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VerifyOTPFragment> {}
  }
}
