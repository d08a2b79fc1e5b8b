/*
 * Lets AddMedicineFragment receive its dependencies through dagger.android. A dedicated
 * subcomponent is declared here, and its factory is bound into the class-keyed injector map, where
 * lookup by the fragment's class finds it.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.AddMedicineFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuilderModule_AddMedicineFragment.AddMedicineFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_AddMedicineFragment {
  private FragmentBuilderModule_AddMedicineFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AddMedicineFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddMedicineFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AddMedicineFragmentSubcomponent extends AndroidInjector<AddMedicineFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddMedicineFragment> {}
  }
}
