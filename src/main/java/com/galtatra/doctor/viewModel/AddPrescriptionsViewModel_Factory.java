/*
 * Builds AddPrescriptionsViewModel objects for Dagger. get() pulls a Repository from the stored
 * provider and passes it to newInstance, which calls the constructor, so every get() returns a new
 * view model.
 */
package com.galtatra.doctor.viewModel;

import com.galtatra.doctor.remote.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPrescriptionsViewModel_Factory implements Factory<AddPrescriptionsViewModel> {
  private final Provider<Repository> repositoryProvider;

  public AddPrescriptionsViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddPrescriptionsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static AddPrescriptionsViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new AddPrescriptionsViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets a caller that already has a Repository build the view model without going through a
   * provider.
   */
  public static AddPrescriptionsViewModel newInstance(Repository repository) {
    return new AddPrescriptionsViewModel(repository);
  }
}
