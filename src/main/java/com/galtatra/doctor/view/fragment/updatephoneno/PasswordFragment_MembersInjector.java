/*
 * Injects a view model factory into a PasswordFragment. injectMembers gets a factory from the
 * stored provider and routes it through the static injectFactory, which performs the only write to
 * the fragment.
 */
package com.galtatra.doctor.view.fragment.updatephoneno;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordFragment_MembersInjector implements MembersInjector<PasswordFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PasswordFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PasswordFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PasswordFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(PasswordFragment instance) {
    // The factory is fetched at injection time rather than at construction, so the provider is not
    // asked until a fragment is injected.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(PasswordFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
