/*
 * Fills the factory field of a ManageClinicActivity. injectMembers asks the stored provider for a
 * ViewModelProvider.Factory and passes it to the static injectFactory, which holds the only
 * assignment to that field.
 */
package com.galtatra.doctor.view.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageClinicActivity_MembersInjector implements MembersInjector<ManageClinicActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ManageClinicActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ManageClinicActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ManageClinicActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ManageClinicActivity instance) {
    // The provider is queried at injection time, once for each injectMembers call.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(ManageClinicActivity instance,
      ViewModelProvider.Factory factory) {
    // This is a direct field write, so the field must be visible from this package. A null factory
    // is stored as it is.
    instance.factory = factory;
  }
}
