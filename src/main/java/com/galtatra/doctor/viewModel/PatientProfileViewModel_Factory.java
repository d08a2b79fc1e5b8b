/*
 * Creates PatientProfileViewModel instances. The provider given to create is resolved inside
 * get(), and newInstance constructs a new view model around that repository on every call.
 */
package com.galtatra.doctor.viewModel;

import com.galtatra.doctor.remote.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatientProfileViewModel_Factory implements Factory<PatientProfileViewModel> {
  private final Provider<Repository> repositoryProvider;

  public PatientProfileViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PatientProfileViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PatientProfileViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new PatientProfileViewModel_Factory(repositoryProvider);
  }

  /**
   * Can be called directly when a Repository is already available.
   */
  public static PatientProfileViewModel newInstance(Repository repository) {
    return new PatientProfileViewModel(repository);
  }
}
