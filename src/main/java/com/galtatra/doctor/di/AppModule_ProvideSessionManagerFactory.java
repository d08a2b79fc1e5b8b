/*
 * Supplies SessionManager to Dagger's object graph by wrapping AppModule's provider method in a
 * Factory. Each get() call resolves the Application from appProvider at that moment and passes it,
 * with the stored module, to the static provideSessionManager, which rejects a null result.
 */
package com.galtatra.doctor.di;

import android.app.Application;

import com.galtatra.doctor.util.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideSessionManagerFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SessionManager get() {
    return provideSessionManager(module, appProvider.get());
  }

  public static AppModule_ProvideSessionManagerFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideSessionManagerFactory(module, appProvider);
  }

  public static SessionManager provideSessionManager(AppModule instance, Application app) {
    // A null from the module method fails here with NullPointerException instead of reaching the
    // caller, since the binding is not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideSessionManager(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
