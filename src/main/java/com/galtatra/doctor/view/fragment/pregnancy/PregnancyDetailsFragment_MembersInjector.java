/*
 * Fills a PregnancyDetailsFragment's factory field; create or the constructor stores a Provider,
 * and each injectMembers call gets a factory from it and hands it to injectFactory for a direct
 * field assignment.
 */
package com.galtatra.doctor.view.fragment.pregnancy;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PregnancyDetailsFragment_MembersInjector implements MembersInjector<PregnancyDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PregnancyDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PregnancyDetailsFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PregnancyDetailsFragment_MembersInjector(factoryProvider);
  }

  /**
   * The Provider is asked again for each fragment injected, so whether fragments share one factory
   * instance depends on that Provider.
   */
  @Override
  public void injectMembers(PregnancyDetailsFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(PregnancyDetailsFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
