/*
 * Injects the view model factory into an OTPFragment. The stored provider is resolved inside
 * injectMembers and the result goes to injectFactory, which assigns it straight to the fragment's
 * package-visible factory field.
 */
package com.galtatra.doctor.view.fragment.registration;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OTPFragment_MembersInjector implements MembersInjector<OTPFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public OTPFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<OTPFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new OTPFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(OTPFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static so a caller that already holds a factory can set it without building an injector or a
   * provider.
   */
  public static void injectFactory(OTPFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
