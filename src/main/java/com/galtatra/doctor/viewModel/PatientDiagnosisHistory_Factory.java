/*
 * Builds PatientDiagnosisHistory objects from a Repository. get() resolves the stored provider at
 * call time and passes the repository to newInstance, which calls the constructor, so each get()
 * yields a separate instance.
 */
package com.galtatra.doctor.viewModel;

import com.galtatra.doctor.remote.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatientDiagnosisHistory_Factory implements Factory<PatientDiagnosisHistory> {
  private final Provider<Repository> repositoryProvider;

  public PatientDiagnosisHistory_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PatientDiagnosisHistory get() {
    return newInstance(repositoryProvider.get());
  }

  public static PatientDiagnosisHistory_Factory create(Provider<Repository> repositoryProvider) {
    return new PatientDiagnosisHistory_Factory(repositoryProvider);
  }

  public static PatientDiagnosisHistory newInstance(Repository repository) {
    return new PatientDiagnosisHistory(repository);
  }
}
