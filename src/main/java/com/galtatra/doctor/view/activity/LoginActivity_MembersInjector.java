/*
 * Injects two members into a LoginActivity: a SessionManager and a ViewModelProvider.Factory. Each
 * comes from its own provider, which the constructor stores. injectMembers pulls from both
 * providers and passes each value to its own static injector method, so either field can also be
 * set on its own.
 */
package com.galtatra.doctor.view.activity;

import androidx.lifecycle.ViewModelProvider;

import com.galtatra.doctor.util.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public LoginActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new LoginActivity_MembersInjector(sessionManagerProvider, factoryProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The SessionManager is fetched and assigned before the factory. If getting the factory
    // throws, the session manager field has already been set.
    injectSessionManager(instance, sessionManagerProvider.get());
    // The factory provider is read only after the SessionManager has been written. The two writes
    // do not depend on each other's value.
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectSessionManager(LoginActivity instance, SessionManager sessionManager) {
    // This is a direct assignment to the sessionManager field, which must be visible from this
    // package. Null is stored unchecked.
    instance.sessionManager = sessionManager;
  }

  public static void injectFactory(LoginActivity instance, ViewModelProvider.Factory factory) {
    // This is a plain write of the factory field, which must be visible from this package. The
    // argument is not checked for null.
    instance.factory = factory;
  }
}
