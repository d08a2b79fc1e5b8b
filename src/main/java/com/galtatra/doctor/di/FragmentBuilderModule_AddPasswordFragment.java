/*
 * Provides dagger.android injection for PasswordFragment. The subcomponent declared below injects
 * the fragment's members, and its factory is contributed into the class-keyed injector map so
 * lookups by PasswordFragment's class resolve to it.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.updatephoneno.PasswordFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuilderModule_AddPasswordFragment.PasswordFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_AddPasswordFragment {
  private FragmentBuilderModule_AddPasswordFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PasswordFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PasswordFragmentSubcomponent extends AndroidInjector<PasswordFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PasswordFragment> {}
  }
}
