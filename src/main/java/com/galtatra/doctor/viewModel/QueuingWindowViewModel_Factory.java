/*
 * Creates QueuingWindowViewModel objects that depend on a SessionManager and a Repository. Unlike
 * the main view model's factory, the session manager comes first here in fields, constructor,
 * create and newInstance, and get() resolves both providers and passes them in that order to build
 * a new view model.
 */
package com.galtatra.doctor.viewModel;

import com.galtatra.doctor.remote.Repository;
import com.galtatra.doctor.util.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueuingWindowViewModel_Factory implements Factory<QueuingWindowViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Repository> repositoryProvider;

  public QueuingWindowViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<Repository> repositoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QueuingWindowViewModel get() {
    // The session manager provider is resolved before the repository provider because arguments
    // are evaluated left to right.
    return newInstance(sessionManagerProvider.get(), repositoryProvider.get());
  }

  public static QueuingWindowViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider, Provider<Repository> repositoryProvider) {
    return new QueuingWindowViewModel_Factory(sessionManagerProvider, repositoryProvider);
  }

  public static QueuingWindowViewModel newInstance(SessionManager sessionManager,
      Repository repository) {
    // Argument order mirrors the view model's constructor, so swapping the two would not compile.
    return new QueuingWindowViewModel(sessionManager, repository);
  }
}
