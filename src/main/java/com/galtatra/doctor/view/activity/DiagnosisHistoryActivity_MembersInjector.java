/*
 * Injects a ViewModelProvider.Factory into a DiagnosisHistoryActivity. The constructor keeps only
 * the provider. injectMembers takes a value from it and routes it through the static
 * injectFactory, which performs the assignment.
 */
package com.galtatra.doctor.view.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiagnosisHistoryActivity_MembersInjector implements MembersInjector<DiagnosisHistoryActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public DiagnosisHistoryActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DiagnosisHistoryActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new DiagnosisHistoryActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(DiagnosisHistoryActivity instance) {
    // Reading the provider here, not in the constructor, keeps the factory binding from being
    // needed until an activity is actually injected.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(DiagnosisHistoryActivity instance,
      ViewModelProvider.Factory factory) {
    // This assigns directly to a field that must be visible from this package. A null factory is
    // accepted as it is.
    instance.factory = factory;
  }
}
