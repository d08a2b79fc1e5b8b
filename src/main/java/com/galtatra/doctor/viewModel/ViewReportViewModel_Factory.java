/*
 * Creates ViewReportViewModel instances. The factory holds only a Repository provider, resolved in
 * get() on each call, and newInstance builds the new view model from it.
 */
package com.galtatra.doctor.viewModel;

import com.galtatra.doctor.remote.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewReportViewModel_Factory implements Factory<ViewReportViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ViewReportViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewReportViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ViewReportViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new ViewReportViewModel_Factory(repositoryProvider);
  }

  public static ViewReportViewModel newInstance(Repository repository) {
    return new ViewReportViewModel(repository);
  }
}
