/*
 * Fills the factory field of an AddNewSuggestionDialog with a ViewModelProvider.Factory taken from
 * a Provider. create builds the injector around that provider, and injectMembers fetches the
 * factory and passes it to injectFactory. injectFactory does the plain field assignment and can
 * also be called directly with a ready factory.
 */
package com.galtatra.doctor.view.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddNewSuggestionDialog_MembersInjector implements MembersInjector<AddNewSuggestionDialog> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public AddNewSuggestionDialog_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AddNewSuggestionDialog> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new AddNewSuggestionDialog_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(AddNewSuggestionDialog instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(AddNewSuggestionDialog instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
