/*
 * Sets a PregnancyRecomdFragment's factory field: the Provider passed to create or the constructor
 * is asked for a value on each injectMembers call, and the static injectFactory writes that value
 * into the fragment.
 */
package com.galtatra.doctor.view.fragment.pregnancy;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PregnancyRecomdFragment_MembersInjector implements MembersInjector<PregnancyRecomdFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PregnancyRecomdFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PregnancyRecomdFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PregnancyRecomdFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(PregnancyRecomdFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Usable without a Provider, for example to hand an existing factory to the fragment; it
   * replaces any earlier value.
   */
  public static void injectFactory(PregnancyRecomdFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
