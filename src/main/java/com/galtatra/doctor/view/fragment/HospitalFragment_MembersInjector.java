/*
 * Injects a HospitalFragment's ViewModelProvider.Factory. The Provider given to create is kept for
 * the injector's life, and each injectMembers call takes a factory from it. injectFactory assigns
 * that factory to the fragment's factory field, so injecting twice replaces the first one.
 */
package com.galtatra.doctor.view.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HospitalFragment_MembersInjector implements MembersInjector<HospitalFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public HospitalFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<HospitalFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new HospitalFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(HospitalFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(HospitalFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
