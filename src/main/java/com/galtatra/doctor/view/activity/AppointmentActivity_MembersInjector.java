/*
 * Gives an AppointmentActivity its SessionManager. Unlike most injectors here, it takes no
 * ViewModelProvider.Factory. injectMembers pulls one SessionManager from the provider and passes
 * it to the static injectSessionManager, which writes the field.
 */
package com.galtatra.doctor.view.activity;

import com.galtatra.doctor.util.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentActivity_MembersInjector implements MembersInjector<AppointmentActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  public AppointmentActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<AppointmentActivity> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new AppointmentActivity_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(AppointmentActivity instance) {
    // get is called only here, during injection, so the SessionManager binding does not need to be
    // resolvable when the injector is created.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(AppointmentActivity instance,
      SessionManager sessionManager) {
    // This writes straight into the activity's sessionManager field, which must be visible from
    // this package. The argument is not checked for null.
    instance.sessionManager = sessionManager;
  }
}
