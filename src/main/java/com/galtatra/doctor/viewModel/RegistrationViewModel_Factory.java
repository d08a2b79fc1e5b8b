/*
 * Builds RegistrationViewModel objects from an Application held in a provider named
 * contextProvider. get() resolves that provider and newInstance passes the Application to the
 * constructor, giving a new view model per call.
 */
package com.galtatra.doctor.viewModel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  private final Provider<Application> contextProvider;

  public RegistrationViewModel_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RegistrationViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static RegistrationViewModel_Factory create(Provider<Application> contextProvider) {
    return new RegistrationViewModel_Factory(contextProvider);
  }

  public static RegistrationViewModel newInstance(Application context) {
    return new RegistrationViewModel(context);
  }
}
