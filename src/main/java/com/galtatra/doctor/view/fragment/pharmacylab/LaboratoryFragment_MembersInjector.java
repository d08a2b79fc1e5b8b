package com.galtatra.doctor.view.fragment.pharmacylab;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets a LaboratoryFragment's factory field: the Provider given to create or the constructor is
 * asked for a value on every injectMembers call, and injectFactory writes that value into the
 * fragment.
 */
public final class LaboratoryFragment_MembersInjector implements MembersInjector<LaboratoryFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public LaboratoryFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LaboratoryFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new LaboratoryFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(LaboratoryFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * A direct assignment with no checks, so a null factory is stored as null.
   */
  public static void injectFactory(LaboratoryFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
