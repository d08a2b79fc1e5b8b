/*
 * Fills the factory field of a QueuingWindowActivity. The constructor keeps the provider.
 * injectMembers fetches one ViewModelProvider.Factory from it and delegates the write to the
 * static injectFactory.
 */
package com.galtatra.doctor.view.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QueuingWindowActivity_MembersInjector implements MembersInjector<QueuingWindowActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public QueuingWindowActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<QueuingWindowActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new QueuingWindowActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(QueuingWindowActivity instance) {
    // One get call is made on the provider for each activity injected. None is made when the
    // injector is built.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(QueuingWindowActivity instance,
      ViewModelProvider.Factory factory) {
    // This assigns directly to a field that must be visible from this package. The value is not
    // checked for null.
    instance.factory = factory;
  }
}
