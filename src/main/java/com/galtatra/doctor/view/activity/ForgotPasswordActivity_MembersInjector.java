/*
 * Sets up a ForgotPasswordActivity with its ViewModelProvider.Factory. injectMembers obtains one
 * from the stored provider and delegates to the static injectFactory, which other injection code
 * can also call directly.
 */
package com.galtatra.doctor.view.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ForgotPasswordActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ForgotPasswordActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // One get call is made on the provider for each activity injected. None is made when the
    // injector is created.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(ForgotPasswordActivity instance,
      ViewModelProvider.Factory factory) {
    // This is a plain field write, visible from this package. The argument is not checked, so null
    // is stored.
    instance.factory = factory;
  }
}
