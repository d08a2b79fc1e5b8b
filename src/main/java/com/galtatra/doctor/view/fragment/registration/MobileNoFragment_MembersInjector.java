/*
 * Fills the ViewModelProvider.Factory field of a MobileNoFragment under Dagger's MembersInjector
 * contract. The constructor keeps a provider, and injectMembers resolves it and hands the result
 * to the static injectFactory, which writes the field directly.
 */
package com.galtatra.doctor.view.fragment.registration;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileNoFragment_MembersInjector implements MembersInjector<MobileNoFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public MobileNoFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<MobileNoFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new MobileNoFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(MobileNoFragment instance) {
    // The provider is asked again on every call, so whether fragments share one factory instance
    // depends on how that provider is bound.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(MobileNoFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
