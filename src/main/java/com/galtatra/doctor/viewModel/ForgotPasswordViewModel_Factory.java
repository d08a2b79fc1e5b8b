/*
 * Builds ForgotPasswordViewModel for dependency injection from a Repository provider. Use create
 * to wrap a provider, or newInstance when a Repository is already at hand.
 */
package com.galtatra.doctor.viewModel;

import com.galtatra.doctor.remote.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ForgotPasswordViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Asks the provider for a Repository on every call and returns a new view model each time.
    return newInstance(repositoryProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new ForgotPasswordViewModel_Factory(repositoryProvider);
  }

  public static ForgotPasswordViewModel newInstance(Repository repository) {
    return new ForgotPasswordViewModel(repository);
  }
}
