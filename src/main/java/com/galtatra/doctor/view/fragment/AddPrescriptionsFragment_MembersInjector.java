/*
 * Gives an AddPrescriptionsFragment its ViewModelProvider.Factory. The injector keeps only the
 * Provider handed to create or the constructor, and injectMembers reads it on each call.
 * injectFactory sets the fragment's factory field, overwriting whatever it held.
 */
package com.galtatra.doctor.view.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddPrescriptionsFragment_MembersInjector implements MembersInjector<AddPrescriptionsFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public AddPrescriptionsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AddPrescriptionsFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new AddPrescriptionsFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(AddPrescriptionsFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(AddPrescriptionsFragment instance,
      ViewModelProvider.Factory factory) {
    // This is a direct field write, so the fragment's factory field must be reachable from this
    // package.
    instance.factory = factory;
  }
}
