/*
 * Gives a HomeBlogFragment its ViewModelProvider.Factory: injectMembers asks the stored Provider
 * for a value on every call and passes it to injectFactory, which assigns the fragment's factory
 * field.
 */
package com.galtatra.doctor.view.fragment.blog;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeBlogFragment_MembersInjector implements MembersInjector<HomeBlogFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public HomeBlogFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<HomeBlogFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new HomeBlogFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(HomeBlogFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly, so a caller that already holds a factory can set it without going
   * through a Provider.
   */
  public static void injectFactory(HomeBlogFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
