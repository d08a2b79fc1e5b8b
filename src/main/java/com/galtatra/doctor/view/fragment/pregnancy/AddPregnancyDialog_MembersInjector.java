/*
 * Supplies an AddPregnancyDialog with its ViewModelProvider.Factory: the Provider kept at
 * construction is asked for a value on each injectMembers call, and injectFactory assigns that
 * value to the dialog's factory field.
 */
package com.galtatra.doctor.view.fragment.pregnancy;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPregnancyDialog_MembersInjector implements MembersInjector<AddPregnancyDialog> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public AddPregnancyDialog_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AddPregnancyDialog> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new AddPregnancyDialog_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(AddPregnancyDialog instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static, so the dialog's factory can be set with an existing instance and no Provider.
   */
  public static void injectFactory(AddPregnancyDialog instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
