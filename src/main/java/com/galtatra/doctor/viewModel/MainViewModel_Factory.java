/*
 * Builds MainViewModel objects that need both a Repository and a SessionManager. Each dependency
 * has its own provider; get() resolves both and hands them to newInstance, which calls the
 * constructor with the repository first and the session manager second.
 */
package com.galtatra.doctor.viewModel;

import com.galtatra.doctor.remote.Repository;
import com.galtatra.doctor.util.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public MainViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public MainViewModel get() {
    // Arguments are evaluated left to right, so the repository is resolved before the session
    // manager on each call.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get());
  }

  public static MainViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    // Parameter order here must match the constructor's, repository then session manager.
    return new MainViewModel_Factory(repositoryProvider, sessionManagerProvider);
  }

  public static MainViewModel newInstance(Repository repository, SessionManager sessionManager) {
    return new MainViewModel(repository, sessionManager);
  }
}
