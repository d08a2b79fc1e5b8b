/*
 * Injects a ViewModelProvider.Factory into an AppointmentRequestsActivity. The constructor only
 * keeps the provider. injectMembers fetches a factory from it and passes it to the static
 * injectFactory, which performs the single field write that this class makes.
 */
package com.galtatra.doctor.view.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentRequestsActivity_MembersInjector implements MembersInjector<AppointmentRequestsActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public AppointmentRequestsActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AppointmentRequestsActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new AppointmentRequestsActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(AppointmentRequestsActivity instance) {
    // The provider is read lazily, once for each activity injected, never at construction.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(AppointmentRequestsActivity instance,
      ViewModelProvider.Factory factory) {
    // The assignment requires a factory field visible from this package. A null argument is stored
    // without complaint.
    instance.factory = factory;
  }
}
