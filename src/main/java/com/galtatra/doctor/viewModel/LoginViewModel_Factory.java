/*
 * Builds LoginViewModel for dependency injection, taking its Repository from the stored provider.
 */
package com.galtatra.doctor.viewModel;

import com.galtatra.doctor.remote.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<Repository> repositoryProvider;

  public LoginViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call fetches a Repository and builds a new view model; nothing is cached here.
    return newInstance(repositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new LoginViewModel_Factory(repositoryProvider);
  }

  public static LoginViewModel newInstance(Repository repository) {
    return new LoginViewModel(repository);
  }
}
