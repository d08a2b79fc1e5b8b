/*
 * Sets the factory field of a MedicalDosageFragment to a ViewModelProvider.Factory. create wraps
 * the Provider, and injectMembers fetches from it and delegates to the static injectFactory.
 * injectFactory can also be used on its own when a factory is already at hand.
 */
package com.galtatra.doctor.view.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MedicalDosageFragment_MembersInjector implements MembersInjector<MedicalDosageFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public MedicalDosageFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<MedicalDosageFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new MedicalDosageFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(MedicalDosageFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(MedicalDosageFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
