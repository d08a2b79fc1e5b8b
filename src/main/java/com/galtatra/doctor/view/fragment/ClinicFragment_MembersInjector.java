/*
 * Writes a ViewModelProvider.Factory into a ClinicFragment. create and the constructor store a
 * Provider, and injectMembers asks it for a factory on every call. The factory goes through
 * injectFactory, whose single assignment needs the fragment's factory field reachable from this
 * package.
 */
package com.galtatra.doctor.view.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClinicFragment_MembersInjector implements MembersInjector<ClinicFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ClinicFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ClinicFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ClinicFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ClinicFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(ClinicFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
