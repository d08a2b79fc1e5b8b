package com.galtatra.doctor.view.fragment.forgotpassword;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a NewPasswordFragment's factory field: create and the constructor keep a Provider, and
 * injectMembers gets a value from it and passes that value to injectFactory to assign.
 */
public final class NewPasswordFragment_MembersInjector implements MembersInjector<NewPasswordFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public NewPasswordFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<NewPasswordFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new NewPasswordFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(NewPasswordFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static and free of Provider state, so it can be called with any factory instance, including
   * one built by hand.
   */
  public static void injectFactory(NewPasswordFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
