/*
 * Registers AddNewSuggestionDialog for dagger.android injection. A subcomponent targeted at the
 * dialog is installed here, and its factory is placed into the multibound injector map keyed by
 * the dialog's class, so injection can locate it by type.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.AddNewSuggestionDialog;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuilderModule_AddNewSuggestionDialog.AddNewSuggestionDialogSubcomponent.class
)
public abstract class FragmentBuilderModule_AddNewSuggestionDialog {
  private FragmentBuilderModule_AddNewSuggestionDialog() {}

  /**
   * The map key is the concrete dialog class, so a subclass of AddNewSuggestionDialog would not
   * match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(AddNewSuggestionDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddNewSuggestionDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface AddNewSuggestionDialogSubcomponent extends AndroidInjector<AddNewSuggestionDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddNewSuggestionDialog> {}
  }
}
