/*
 * Provides a PatientDocumentsFragment with its ViewModelProvider.Factory. The injector holds one
 * Provider from create, and injectMembers calls get on it and passes the result to injectFactory.
 */
package com.galtatra.doctor.view.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PatientDocumentsFragment_MembersInjector implements MembersInjector<PatientDocumentsFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PatientDocumentsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PatientDocumentsFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PatientDocumentsFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(PatientDocumentsFragment instance) {
    // Whether every fragment gets the same factory depends on how the provider's binding is
    // scoped, since get runs on each injection.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(PatientDocumentsFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
