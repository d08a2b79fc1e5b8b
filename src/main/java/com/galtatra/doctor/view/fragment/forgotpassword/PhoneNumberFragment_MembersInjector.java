package com.galtatra.doctor.view.fragment.forgotpassword;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives a PhoneNumberFragment its ViewModelProvider.Factory; injectMembers fetches the factory
 * from the stored Provider on each call and delegates the field assignment to injectFactory.
 */
public final class PhoneNumberFragment_MembersInjector implements MembersInjector<PhoneNumberFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PhoneNumberFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PhoneNumberFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PhoneNumberFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(PhoneNumberFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Overwrites whatever the factory field held before, so calling injection twice leaves only the
   * latest value.
   */
  public static void injectFactory(PhoneNumberFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
