/*
 * Provides a VerifyOTPFragment with its ViewModelProvider.Factory. The provider held by the
 * injector is resolved on each injectMembers call, and injectFactory writes the result into the
 * fragment's factory field.
 */
package com.galtatra.doctor.view.fragment.updatephoneno;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyOTPFragment_MembersInjector implements MembersInjector<VerifyOTPFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public VerifyOTPFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<VerifyOTPFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new VerifyOTPFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(VerifyOTPFragment instance) {
    // Each injection asks the provider afresh, so two injected fragments may or may not get the
    // same factory.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(VerifyOTPFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
