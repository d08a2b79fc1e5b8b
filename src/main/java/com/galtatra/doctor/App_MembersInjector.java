/*
 * Assigns a DispatchingAndroidInjector to an App instance: create wraps a provider, and
 * injectMembers asks that provider for a value on each call and passes it to injectInjector, which
 * writes the injector field.
 */
package com.galtatra.doctor;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  public App_MembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<App> create(Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
    return new App_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectInjector(instance, injectorProvider.get());
  }

  /**
   * Being public and static, this can set the field without any provider; the direct assignment
   * requires App.injector to be non-private.
   */
  public static void injectInjector(App instance, DispatchingAndroidInjector<Object> injector) {
    instance.injector = injector;
  }
}
