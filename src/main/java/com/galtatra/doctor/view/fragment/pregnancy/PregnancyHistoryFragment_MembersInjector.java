/*
 * Gives a PregnancyHistoryFragment its ViewModelProvider.Factory: injectMembers pulls a value from
 * the Provider kept since construction and passes it to injectFactory, which stores it in the
 * fragment's factory field.
 */
package com.galtatra.doctor.view.fragment.pregnancy;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PregnancyHistoryFragment_MembersInjector implements MembersInjector<PregnancyHistoryFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PregnancyHistoryFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PregnancyHistoryFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PregnancyHistoryFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(PregnancyHistoryFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Plain assignment with no null check; it replaces any factory the fragment already held.
   */
  public static void injectFactory(PregnancyHistoryFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
