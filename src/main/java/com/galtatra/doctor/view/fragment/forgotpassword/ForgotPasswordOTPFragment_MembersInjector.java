/*
 * Supplies a ForgotPasswordOTPFragment with its ViewModelProvider.Factory; the Provider is kept
 * from construction, and each injectMembers call gets a value from it and stores that value in the
 * fragment's factory field through injectFactory.
 */
package com.galtatra.doctor.view.fragment.forgotpassword;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordOTPFragment_MembersInjector implements MembersInjector<ForgotPasswordOTPFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ForgotPasswordOTPFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ForgotPasswordOTPFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ForgotPasswordOTPFragment_MembersInjector(factoryProvider);
  }

  /**
   * Calls the Provider again for every fragment instance, so whether two fragments share one
   * factory is up to that Provider.
   */
  @Override
  public void injectMembers(ForgotPasswordOTPFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(ForgotPasswordOTPFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
