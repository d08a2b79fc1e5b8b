/*
 * Builds ClinicViewModel objects from an Application rather than a Repository. get() resolves the
 * Application provider and newInstance passes that object to the constructor, creating a new view
 * model each time.
 */
package com.galtatra.doctor.viewModel;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClinicViewModel_Factory implements Factory<ClinicViewModel> {
  private final Provider<Application> appProvider;

  public ClinicViewModel_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ClinicViewModel get() {
    return newInstance(appProvider.get());
  }

  public static ClinicViewModel_Factory create(Provider<Application> appProvider) {
    return new ClinicViewModel_Factory(appProvider);
  }

  public static ClinicViewModel newInstance(Application app) {
    return new ClinicViewModel(app);
  }
}
