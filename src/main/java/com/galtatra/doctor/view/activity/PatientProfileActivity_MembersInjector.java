/*
 * Injects a ViewModelProvider.Factory into a PatientProfileActivity. injectMembers takes one from
 * the stored provider and routes it through the static injectFactory, which can also be called
 * without building an injector.
 */
package com.galtatra.doctor.view.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatientProfileActivity_MembersInjector implements MembersInjector<PatientProfileActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PatientProfileActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PatientProfileActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PatientProfileActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(PatientProfileActivity instance) {
    // Each injectMembers call makes exactly one get call on the provider. The constructor makes
    // none.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(PatientProfileActivity instance,
      ViewModelProvider.Factory factory) {
    // This is a plain field write, visible from this package. A null factory is kept unchecked.
    instance.factory = factory;
  }
}
