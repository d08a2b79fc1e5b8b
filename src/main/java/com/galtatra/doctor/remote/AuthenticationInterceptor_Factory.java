/*
 * Builds AuthenticationInterceptor instances for Dagger. The constructor stores a SessionManager
 * provider, and each get call pulls one SessionManager from it and passes it to the static
 * newInstance, which calls the interceptor constructor.
 */
package com.galtatra.doctor.remote;

import com.galtatra.doctor.util.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationInterceptor_Factory implements Factory<AuthenticationInterceptor> {
  private final Provider<SessionManager> sessionManagerProvider;

  public AuthenticationInterceptor_Factory(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AuthenticationInterceptor get() {
    // The provider is read on every get call, not when the factory is built, so the SessionManager
    // comes from the binding as it stands at that moment.
    return newInstance(sessionManagerProvider.get());
  }

  public static AuthenticationInterceptor_Factory create(
      Provider<SessionManager> sessionManagerProvider) {
    return new AuthenticationInterceptor_Factory(sessionManagerProvider);
  }

  public static AuthenticationInterceptor newInstance(SessionManager sessionManager) {
    return new AuthenticationInterceptor(sessionManager);
  }
}
