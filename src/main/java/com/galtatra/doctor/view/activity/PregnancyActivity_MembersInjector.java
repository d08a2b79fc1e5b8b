/*
 * Supplies a PregnancyActivity with a ViewModelProvider.Factory. injectMembers gets one value from
 * the stored provider and hands it to the static injectFactory, which other injection code may use
 * directly.
 */
package com.galtatra.doctor.view.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PregnancyActivity_MembersInjector implements MembersInjector<PregnancyActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PregnancyActivity_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PregnancyActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PregnancyActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(PregnancyActivity instance) {
    // The provider is only queried here, so creating the injector needs no factory yet.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(PregnancyActivity instance,
      ViewModelProvider.Factory factory) {
    // This is a plain write of a field visible from this package. A null argument is stored as it
    // is.
    instance.factory = factory;
  }
}
