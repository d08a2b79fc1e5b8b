/*
 * Connects PhoneNumberFragment to dagger.android injection. Its subcomponent is declared inside
 * the module, and the abstract @Binds method exposes that subcomponent's factory as a class-keyed
 * map entry, so the fragment can be injected by looking up its class.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.forgotpassword.PhoneNumberFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuilderModule_AddPhoneNumberFragment.PhoneNumberFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_AddPhoneNumberFragment {
  private FragmentBuilderModule_AddPhoneNumberFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PhoneNumberFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhoneNumberFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PhoneNumberFragmentSubcomponent extends AndroidInjector<PhoneNumberFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhoneNumberFragment> {}
  }
}
