/*
 * Makes NewPasswordFragment injectable through dagger.android. The subcomponent listed in the
 * module annotation builds an injector for the fragment, and the @Binds method adds its factory to
 * the class-keyed map that the dispatching injector searches.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.forgotpassword.NewPasswordFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuilderModule_AddNewPasswordFragment.NewPasswordFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_AddNewPasswordFragment {
  private FragmentBuilderModule_AddNewPasswordFragment() {}

  /**
   * Only one entry per class key is allowed in this map; a second module binding
   * NewPasswordFragment would clash.
   */
  @Binds
  @IntoMap
  @ClassKey(NewPasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewPasswordFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NewPasswordFragmentSubcomponent extends AndroidInjector<NewPasswordFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewPasswordFragment> {}
  }
}
