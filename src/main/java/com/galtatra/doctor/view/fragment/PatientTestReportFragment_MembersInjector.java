/*
 * Injects the ViewModelProvider.Factory into a PatientTestReportFragment. create returns an
 * injector around the given Provider, and injectMembers gets a factory from it. injectFactory
 * stores that factory in the fragment's factory field, replacing any earlier value.
 */
package com.galtatra.doctor.view.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PatientTestReportFragment_MembersInjector implements MembersInjector<PatientTestReportFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PatientTestReportFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PatientTestReportFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PatientTestReportFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(PatientTestReportFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(PatientTestReportFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
