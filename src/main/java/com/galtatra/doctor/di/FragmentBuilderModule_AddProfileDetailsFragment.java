/*
 * Makes ProfileDetailsFragment injectable with dagger.android. The subcomponent named in the
 * module annotation injects the fragment, and its factory is contributed to the multibound
 * injector map under the fragment's class for lookup during injection.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.registration.ProfileDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuilderModule_AddProfileDetailsFragment.ProfileDetailsFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_AddProfileDetailsFragment {
  private FragmentBuilderModule_AddProfileDetailsFragment() {}

  /**
   * Only this binding links ProfileDetailsFragment.class to its subcomponent factory; dropping it
   * makes the fragment's injection fail.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileDetailsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ProfileDetailsFragmentSubcomponent extends AndroidInjector<ProfileDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileDetailsFragment> {}
  }
}
