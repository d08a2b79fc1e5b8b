/*
 * Sets the factory field of a PharmacyLabActivity. The stored provider is queried inside
 * injectMembers, and the resulting ViewModelProvider.Factory is passed to the static
 * injectFactory, which performs the assignment.
 */
package com.galtatra.doctor.view.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PharmacyLabActivity_MembersInjector implements MembersInjector<PharmacyLabActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PharmacyLabActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PharmacyLabActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PharmacyLabActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(PharmacyLabActivity instance) {
    // The provider is read lazily, at injection time, once per call.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(PharmacyLabActivity instance,
      ViewModelProvider.Factory factory) {
    // This is a direct assignment to a field that must be visible from this package. Null is
    // stored without a check.
    instance.factory = factory;
  }
}
