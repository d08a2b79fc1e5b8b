/*
 * Supplies a RecentInvestigationFragment with its ViewModelProvider.Factory. The provider passed
 * to create or the constructor is held in a final field, and injectMembers resolves it once per
 * call before injectFactory assigns the result to the fragment.
 */
package com.galtatra.doctor.view.fragment.reports;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentInvestigationFragment_MembersInjector implements
    MembersInjector<RecentInvestigationFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public RecentInvestigationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<RecentInvestigationFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new RecentInvestigationFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(RecentInvestigationFragment instance) {
    // The fragment's factory field keeps its earlier value until this call or a direct
    // injectFactory call runs.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(RecentInvestigationFragment instance,
      ViewModelProvider.Factory factory) {
    // A direct field write, so the field must stay reachable from this package.
    instance.factory = factory;
  }
}
