/*
 * Registers AddPrescriptionsFragment with dagger.android. The module name and the injected class
 * differ, but the key, the subcomponent and its factory all refer to AddPrescriptionsFragment, and
 * the factory is bound into the class-keyed injector map.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.AddPrescriptionsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuilderModule_AddPrescriptionFragment.AddPrescriptionsFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_AddPrescriptionFragment {
  private FragmentBuilderModule_AddPrescriptionFragment() {}

  /**
   * The map key is AddPrescriptionsFragment.class, not the module's name, so lookup depends only
   * on that class.
   */
  @Binds
  @IntoMap
  @ClassKey(AddPrescriptionsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddPrescriptionsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AddPrescriptionsFragmentSubcomponent extends AndroidInjector<AddPrescriptionsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddPrescriptionsFragment> {}
  }
}
