/*
 * Provides a CounterDetailsActivity with a ViewModelProvider.Factory. The stored provider is
 * queried inside injectMembers, and the value goes through the static injectFactory, which holds
 * the only assignment to the field.
 */
package com.galtatra.doctor.view.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CounterDetailsActivity_MembersInjector implements MembersInjector<CounterDetailsActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public CounterDetailsActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CounterDetailsActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new CounterDetailsActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(CounterDetailsActivity instance) {
    // Each call to injectMembers makes exactly one get call on the provider. Creating the injector
    // makes none.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(CounterDetailsActivity instance,
      ViewModelProvider.Factory factory) {
    // This is a plain assignment to a field visible from this package. No null check is made
    // before the value is stored.
    instance.factory = factory;
  }
}
