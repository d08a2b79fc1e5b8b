/*
 * Registers AddPregnancyDialog for injection through dagger.android. The module's subcomponent
 * builds an injector for the dialog, and the @Binds method adds its factory to the multibound map
 * keyed by the dialog class, where it is found by type.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.pregnancy.AddPregnancyDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuilderModule_AddPregnancyDialog.AddPregnancyDialogSubcomponent.class
)
public abstract class FragmentBuilderModule_AddPregnancyDialog {
  private FragmentBuilderModule_AddPregnancyDialog() {}

  /**
   * Without this entry, the dialog's class has no factory in the map and injection fails.
   */
  @Binds
  @IntoMap
  @ClassKey(AddPregnancyDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddPregnancyDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface AddPregnancyDialogSubcomponent extends AndroidInjector<AddPregnancyDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddPregnancyDialog> {}
  }
}
