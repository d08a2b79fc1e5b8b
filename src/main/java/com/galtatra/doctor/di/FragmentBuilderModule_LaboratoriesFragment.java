/*
 * Makes LaboratoryFragment injectable through dagger.android. Although the module is named for
 * laboratories in the plural, the key and subcomponent target LaboratoryFragment, and its factory
 * is contributed to the multibound map keyed by that class.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.pharmacylab.LaboratoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuilderModule_LaboratoriesFragment.LaboratoryFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_LaboratoriesFragment {
  private FragmentBuilderModule_LaboratoriesFragment() {}

  /**
   * Lookup uses LaboratoryFragment.class, so the module's name plays no part in finding this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(LaboratoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LaboratoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface LaboratoryFragmentSubcomponent extends AndroidInjector<LaboratoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LaboratoryFragment> {}
  }
}
