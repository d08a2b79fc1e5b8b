/*
 * Injects a ViewModelProvider.Factory into a RegistrationActivity2. injectMembers asks the stored
 * provider for one value and passes it to the static injectFactory, which holds the single
 * assignment and can also be called directly.
 */
package com.galtatra.doctor.view.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationActivity2_MembersInjector implements MembersInjector<RegistrationActivity2> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public RegistrationActivity2_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<RegistrationActivity2> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new RegistrationActivity2_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity2 instance) {
    // The provider's get runs only at injection time, never in the constructor.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(RegistrationActivity2 instance,
      ViewModelProvider.Factory factory) {
    // This is a direct field write, so the field must be visible from this package. A null factory
    // is stored unchanged.
    instance.factory = factory;
  }
}
