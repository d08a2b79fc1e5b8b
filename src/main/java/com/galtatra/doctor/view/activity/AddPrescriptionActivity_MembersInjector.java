/*
 * Supplies an AddPrescriptionActivity with its ViewModelProvider.Factory. injectMembers asks the
 * stored provider for one value and delegates the assignment to the static injectFactory. That
 * static method also lets other injection code set the field directly.
 */
package com.galtatra.doctor.view.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPrescriptionActivity_MembersInjector implements MembersInjector<AddPrescriptionActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public AddPrescriptionActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AddPrescriptionActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new AddPrescriptionActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(AddPrescriptionActivity instance) {
    // The provider is queried once for each injectMembers call, so injecting two activities makes
    // two get calls.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(AddPrescriptionActivity instance,
      ViewModelProvider.Factory factory) {
    // This is a direct assignment to a field that must be visible from this package. Nothing is
    // checked, so a null factory is stored unchanged.
    instance.factory = factory;
  }
}
