/*
 * Sets a MyBlogFragment's factory field: each injectMembers call takes a value from the Provider
 * given to create or the constructor and hands it to the static injectFactory.
 */
package com.galtatra.doctor.view.fragment.blog;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBlogFragment_MembersInjector implements MembersInjector<MyBlogFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public MyBlogFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<MyBlogFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new MyBlogFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(MyBlogFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Plain field assignment; the fragment's factory field must be visible within this package for
   * this to compile.
   */
  public static void injectFactory(MyBlogFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
