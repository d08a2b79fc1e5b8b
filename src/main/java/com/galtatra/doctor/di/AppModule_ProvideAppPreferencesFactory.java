/*
 * Supplies AppPreferences to Dagger's object graph by wrapping AppModule's provider method in a
 * Factory. Each get() call fetches the current Application from appProvider and hands it, with the
 * stored module, to the static provideAppPreferences, which rejects a null result.
 */
package com.galtatra.doctor.di;

import android.app.Application;

import com.galtatra.doctor.preferences.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppPreferencesFactory implements Factory<AppPreferences> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideAppPreferencesFactory(AppModule module,
      Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppPreferences get() {
    return provideAppPreferences(module, appProvider.get());
  }

  public static AppModule_ProvideAppPreferencesFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideAppPreferencesFactory(module, appProvider);
  }

  public static AppPreferences provideAppPreferences(AppModule instance, Application app) {
    // Throws NullPointerException with this message when the module method returns null, because
    // the binding is not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideAppPreferences(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
