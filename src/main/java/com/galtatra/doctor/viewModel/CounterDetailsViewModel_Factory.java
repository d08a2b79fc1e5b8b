/*
 * Creates CounterDetailsViewModel instances. The factory stores only a Repository provider, and
 * get() resolves it per call before newInstance constructs a new view model with that repository.
 */
package com.galtatra.doctor.viewModel;

import com.galtatra.doctor.remote.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CounterDetailsViewModel_Factory implements Factory<CounterDetailsViewModel> {
  private final Provider<Repository> repositoryProvider;

  public CounterDetailsViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CounterDetailsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CounterDetailsViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new CounterDetailsViewModel_Factory(repositoryProvider);
  }

  /**
   * Usable without a provider when the repository is already in hand.
   */
  public static CounterDetailsViewModel newInstance(Repository repository) {
    return new CounterDetailsViewModel(repository);
  }
}
