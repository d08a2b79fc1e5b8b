/*
 * Builds PregnancyViewModel objects from a Repository. get() resolves the stored provider each
 * time and newInstance wraps the result in a newly constructed view model.
 */
package com.galtatra.doctor.viewModel;

import com.galtatra.doctor.remote.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PregnancyViewModel_Factory implements Factory<PregnancyViewModel> {
  private final Provider<Repository> repositoryProvider;

  public PregnancyViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PregnancyViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PregnancyViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new PregnancyViewModel_Factory(repositoryProvider);
  }

  public static PregnancyViewModel newInstance(Repository repository) {
    return new PregnancyViewModel(repository);
  }
}
