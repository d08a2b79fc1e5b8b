/*
 * Supplies an AddMedicineFragment with its ViewModelProvider.Factory. The static create wraps a
 * Provider in a new injector, and injectMembers pulls one factory from it per call. injectFactory
 * writes that factory straight into the fragment's package-visible factory field.
 */
package com.galtatra.doctor.view.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddMedicineFragment_MembersInjector implements MembersInjector<AddMedicineFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public AddMedicineFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AddMedicineFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new AddMedicineFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(AddMedicineFragment instance) {
    // get() runs on each injection, so the provider's binding decides whether fragments share one
    // factory.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(AddMedicineFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
