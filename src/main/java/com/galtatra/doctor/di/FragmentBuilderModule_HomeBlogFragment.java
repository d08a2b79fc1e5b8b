/*
 * Registers HomeBlogFragment with dagger.android. The module installs a subcomponent that injects
 * the fragment's members and binds that subcomponent's factory into the class-keyed injector map,
 * where it is looked up by type.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.blog.HomeBlogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuilderModule_HomeBlogFragment.HomeBlogFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_HomeBlogFragment {
  private FragmentBuilderModule_HomeBlogFragment() {}

  /**
   * Removing this binding leaves the subcomponent unreachable by class lookup, so HomeBlogFragment
   * injection fails.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeBlogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeBlogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HomeBlogFragmentSubcomponent extends AndroidInjector<HomeBlogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeBlogFragment> {}
  }
}
