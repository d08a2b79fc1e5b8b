/*
 * Hooks OTPFragment into dagger.android. The module's subcomponent produces an injector for the
 * fragment, and the @Binds method contributes that subcomponent's factory to the map keyed by
 * class, where the dispatching injector finds it.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.registration.OTPFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuilderModule_AddOTPFragment.OTPFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_AddOTPFragment {
  private FragmentBuilderModule_AddOTPFragment() {}

  /**
   * Removing this entry means the map holds no factory under OTPFragment, so injecting it fails.
   */
  @Binds
  @IntoMap
  @ClassKey(OTPFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OTPFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface OTPFragmentSubcomponent extends AndroidInjector<OTPFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OTPFragment> {}
  }
}
