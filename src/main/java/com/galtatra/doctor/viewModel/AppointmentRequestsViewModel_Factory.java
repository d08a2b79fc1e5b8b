/*
 * Creates AppointmentRequestsViewModel instances from a Repository. create wraps the given
 * provider, and get() resolves the repository at call time and constructs a fresh view model
 * through newInstance.
 */
package com.galtatra.doctor.viewModel;

import com.galtatra.doctor.remote.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentRequestsViewModel_Factory implements
    Factory<AppointmentRequestsViewModel> {
  private final Provider<Repository> repositoryProvider;

  public AppointmentRequestsViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AppointmentRequestsViewModel get() {
    // Because the repository is fetched here, providers are not touched until a view model is
    // requested.
    return newInstance(repositoryProvider.get());
  }

  public static AppointmentRequestsViewModel_Factory create(
      Provider<Repository> repositoryProvider) {
    return new AppointmentRequestsViewModel_Factory(repositoryProvider);
  }

  public static AppointmentRequestsViewModel newInstance(Repository repository) {
    return new AppointmentRequestsViewModel(repository);
  }
}
