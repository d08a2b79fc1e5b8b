/*
 * Assigns a ViewModelProvider.Factory to a PatientProfileDetailsFragment. The constructor or
 * create stores the Provider, and injectMembers draws one factory from it per call. injectFactory
 * makes the plain assignment to the fragment's factory field, which therefore has to be visible
 * inside this package.
 */
package com.galtatra.doctor.view.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PatientProfileDetailsFragment_MembersInjector implements MembersInjector<PatientProfileDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PatientProfileDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PatientProfileDetailsFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PatientProfileDetailsFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(PatientProfileDetailsFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(PatientProfileDetailsFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
