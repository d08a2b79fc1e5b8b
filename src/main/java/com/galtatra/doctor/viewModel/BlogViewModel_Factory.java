/*
 * Produces BlogViewModel objects. get() takes a Repository from the held provider and hands it to
 * newInstance, which calls the constructor, giving a new view model on every call.
 */
package com.galtatra.doctor.viewModel;

import com.galtatra.doctor.remote.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlogViewModel_Factory implements Factory<BlogViewModel> {
  private final Provider<Repository> repositoryProvider;

  public BlogViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BlogViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static BlogViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new BlogViewModel_Factory(repositoryProvider);
  }

  public static BlogViewModel newInstance(Repository repository) {
    return new BlogViewModel(repository);
  }
}
