/*
 * Fills a PhoneNoFragment's factory field for Dagger. The constructor stores a provider, and
 * injectMembers resolves it and calls injectFactory, which assigns the result to the fragment.
 */
package com.galtatra.doctor.view.fragment.updatephoneno;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneNoFragment_MembersInjector implements MembersInjector<PhoneNoFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PhoneNoFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PhoneNoFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PhoneNoFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(PhoneNoFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(PhoneNoFragment instance, ViewModelProvider.Factory factory) {
    // Package-level field access; making the field private would stop this assignment from
    // compiling.
    instance.factory = factory;
  }
}
