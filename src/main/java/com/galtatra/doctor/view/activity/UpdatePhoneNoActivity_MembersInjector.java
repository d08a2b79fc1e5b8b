/*
 * Sets the factory field of an UpdatePhoneNoActivity. injectMembers takes one
 * ViewModelProvider.Factory from the stored provider and forwards it to the static injectFactory,
 * which other injection code can also call directly.
 */
package com.galtatra.doctor.view.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePhoneNoActivity_MembersInjector implements MembersInjector<UpdatePhoneNoActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public UpdatePhoneNoActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<UpdatePhoneNoActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new UpdatePhoneNoActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(UpdatePhoneNoActivity instance) {
    // The provider is queried here on each injection, so building the injector does not require
    // the factory binding.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(UpdatePhoneNoActivity instance,
      ViewModelProvider.Factory factory) {
    // This is a direct write to a field visible from this package. The argument is not checked, so
    // a null factory is stored.
    instance.factory = factory;
  }
}
