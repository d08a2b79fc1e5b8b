/*
 * Gives a ProfileDetailsFragment its ViewModelProvider.Factory through Dagger member injection.
 * create or the constructor captures a provider, and injectMembers pulls one factory from it and
 * passes it to injectFactory, which overwrites the fragment's factory field.
 */
package com.galtatra.doctor.view.fragment.registration;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileDetailsFragment_MembersInjector implements
    MembersInjector<ProfileDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ProfileDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ProfileDetailsFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ProfileDetailsFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ProfileDetailsFragment instance) {
    // Whatever the provider returns is stored as is, null included, and a second call replaces the
    // earlier value.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(ProfileDetailsFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
