/*
 * Gives a PatientVaccinationFragment its ViewModelProvider.Factory. create builds the injector
 * from a Provider, and injectMembers requests a factory on every call. The static injectFactory
 * performs the field assignment and is usable directly when a factory is already available.
 */
package com.galtatra.doctor.view.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PatientVaccinationFragment_MembersInjector implements MembersInjector<PatientVaccinationFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PatientVaccinationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PatientVaccinationFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PatientVaccinationFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(PatientVaccinationFragment instance) {
    // Each call fetches afresh, so repeated injection may hand the fragment a different factory
    // object depending on the provider's scope.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(PatientVaccinationFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
