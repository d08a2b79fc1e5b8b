/*
 * Gives a SplashActivity its Repository. It injects no ViewModelProvider.Factory. injectMembers
 * pulls one Repository from the stored provider and passes it to the static injectRepository,
 * which writes the field.
 */
package com.galtatra.doctor.view.activity;

import com.galtatra.doctor.remote.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<Repository> repositoryProvider;

  public SplashActivity_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<Repository> repositoryProvider) {
    return new SplashActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The Repository provider is read once for each injectMembers call, not when the injector is
    // created.
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(SplashActivity instance, Repository repository) {
    // This is a plain assignment to the repository field, which must be visible from this package.
    // Null is stored as it is.
    instance.repository = repository;
  }
}
