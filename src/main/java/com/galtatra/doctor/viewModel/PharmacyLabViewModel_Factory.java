/*
 * Produces PharmacyLabViewModel objects. get() fetches a Repository from the held provider and
 * hands it to newInstance, which constructs a fresh view model for each request.
 */
package com.galtatra.doctor.viewModel;

import com.galtatra.doctor.remote.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PharmacyLabViewModel_Factory implements Factory<PharmacyLabViewModel> {
  private final Provider<Repository> repositoryProvider;

  public PharmacyLabViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PharmacyLabViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PharmacyLabViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new PharmacyLabViewModel_Factory(repositoryProvider);
  }

  public static PharmacyLabViewModel newInstance(Repository repository) {
    return new PharmacyLabViewModel(repository);
  }
}
