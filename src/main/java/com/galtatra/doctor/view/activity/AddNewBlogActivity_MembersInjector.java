/*
 * Sets the factory field of an AddNewBlogActivity for Dagger. injectMembers takes one
 * ViewModelProvider.Factory from the stored provider and hands it to the static injectFactory,
 * which other injection code can also call directly.
 */
package com.galtatra.doctor.view.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNewBlogActivity_MembersInjector implements MembersInjector<AddNewBlogActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public AddNewBlogActivity_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AddNewBlogActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new AddNewBlogActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(AddNewBlogActivity instance) {
    // Building this injector never touches the provider, because get is first called here, at
    // injection time.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(AddNewBlogActivity instance, ViewModelProvider.Factory factory) {
    // This is a plain field write, so the activity's factory field must be visible from this
    // package. A null argument is stored as it is.
    instance.factory = factory;
  }
}
