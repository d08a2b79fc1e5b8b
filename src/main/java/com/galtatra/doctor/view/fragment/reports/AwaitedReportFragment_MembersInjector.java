/*
 * Sets the factory field on an AwaitedReportFragment. The injector keeps only a provider, and each
 * injectMembers call resolves it and delegates the assignment to injectFactory.
 */
package com.galtatra.doctor.view.fragment.reports;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AwaitedReportFragment_MembersInjector implements
    MembersInjector<AwaitedReportFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public AwaitedReportFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AwaitedReportFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    // Builds the same injector as the public constructor but returns it typed as the
    // MembersInjector interface.
    return new AwaitedReportFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(AwaitedReportFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(AwaitedReportFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
