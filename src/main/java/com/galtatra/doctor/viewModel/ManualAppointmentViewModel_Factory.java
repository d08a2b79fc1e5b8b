/*
 * Produces ManualAppointmentViewModel objects. get() pulls a Repository from the stored provider
 * and routes it through newInstance, which constructs a new view model every time it is called.
 */
package com.galtatra.doctor.viewModel;

import com.galtatra.doctor.remote.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualAppointmentViewModel_Factory implements
    Factory<ManualAppointmentViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ManualAppointmentViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ManualAppointmentViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static entry point that wraps the provider in a factory without exposing the constructor call
   * site.
   */
  public static ManualAppointmentViewModel_Factory create(
      Provider<Repository> repositoryProvider) {
    return new ManualAppointmentViewModel_Factory(repositoryProvider);
  }

  public static ManualAppointmentViewModel newInstance(Repository repository) {
    return new ManualAppointmentViewModel(repository);
  }
}
