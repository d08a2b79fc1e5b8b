/*
 * Produces UpdatePhoneViewModel objects. get() pulls a Repository from the stored provider at call
 * time and passes it through newInstance, which calls the constructor for a new instance.
 */
package com.galtatra.doctor.viewModel;

import com.galtatra.doctor.remote.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePhoneViewModel_Factory implements Factory<UpdatePhoneViewModel> {
  private final Provider<Repository> repositoryProvider;

  public UpdatePhoneViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdatePhoneViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdatePhoneViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new UpdatePhoneViewModel_Factory(repositoryProvider);
  }

  /**
   * Bypasses the provider when a Repository is already at hand.
   */
  public static UpdatePhoneViewModel newInstance(Repository repository) {
    return new UpdatePhoneViewModel(repository);
  }
}
