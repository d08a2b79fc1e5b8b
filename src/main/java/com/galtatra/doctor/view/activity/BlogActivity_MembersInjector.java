/*
 * Sets the factory field on a BlogActivity. injectMembers gets one ViewModelProvider.Factory from
 * the stored provider and forwards it to the static injectFactory, which other injection code can
 * call as well.
 */
package com.galtatra.doctor.view.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlogActivity_MembersInjector implements MembersInjector<BlogActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BlogActivity_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<BlogActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BlogActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(BlogActivity instance) {
    // The provider's get runs on each injection rather than when the injector is built.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(BlogActivity instance, ViewModelProvider.Factory factory) {
    // This is a direct write, so the field must be visible from this package. A null factory is
    // stored as is.
    instance.factory = factory;
  }
}
