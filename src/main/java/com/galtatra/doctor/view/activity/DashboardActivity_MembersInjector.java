/*
 * Fills the factory field of a DashboardActivity. injectMembers asks the stored provider for a
 * ViewModelProvider.Factory and hands it to the static injectFactory, which callers may also use
 * on their own.
 */
package com.galtatra.doctor.view.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public DashboardActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DashboardActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new DashboardActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    // The provider is only read at injection time, once per call to injectMembers.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(DashboardActivity instance,
      ViewModelProvider.Factory factory) {
    // The field write needs a factory field that is visible from this package. A null argument is
    // kept as it is.
    instance.factory = factory;
  }
}
