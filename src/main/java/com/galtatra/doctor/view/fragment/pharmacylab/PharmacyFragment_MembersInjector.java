package com.galtatra.doctor.view.fragment.pharmacylab;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives a PharmacyFragment its ViewModelProvider.Factory; injectMembers takes a fresh value from
 * the stored Provider each time and passes it to the static injectFactory.
 */
public final class PharmacyFragment_MembersInjector implements MembersInjector<PharmacyFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PharmacyFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PharmacyFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PharmacyFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(PharmacyFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the fragment's factory field directly, replacing any earlier value and performing no
   * null check.
   */
  public static void injectFactory(PharmacyFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
