/*
 * Provides a ManualAppointmentActivity with its ViewModelProvider.Factory. The constructor keeps
 * the provider. injectMembers gets one value from it and forwards it to the static injectFactory,
 * which other injection code may call directly.
 */
package com.galtatra.doctor.view.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualAppointmentActivity_MembersInjector implements MembersInjector<ManualAppointmentActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ManualAppointmentActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ManualAppointmentActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ManualAppointmentActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ManualAppointmentActivity instance) {
    // get runs on every injection, never during construction, so building this injector does not
    // require the factory binding.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(ManualAppointmentActivity instance,
      ViewModelProvider.Factory factory) {
    // This is a plain assignment to a field visible from this package. No null check is made.
    instance.factory = factory;
  }
}
