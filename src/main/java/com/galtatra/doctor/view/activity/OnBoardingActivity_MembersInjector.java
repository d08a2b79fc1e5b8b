/*
 * Gives an OnBoardingActivity its AppPreferences instance. It injects no
 * ViewModelProvider.Factory. injectMembers pulls one value from the stored provider and passes it
 * to the static injectAppPref, which writes the appPref field.
 */
package com.galtatra.doctor.view.activity;

import com.galtatra.doctor.preferences.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingActivity_MembersInjector implements MembersInjector<OnBoardingActivity> {
  private final Provider<AppPreferences> appPrefProvider;

  public OnBoardingActivity_MembersInjector(Provider<AppPreferences> appPrefProvider) {
    this.appPrefProvider = appPrefProvider;
  }

  public static MembersInjector<OnBoardingActivity> create(
      Provider<AppPreferences> appPrefProvider) {
    return new OnBoardingActivity_MembersInjector(appPrefProvider);
  }

  @Override
  public void injectMembers(OnBoardingActivity instance) {
    // The AppPreferences provider is read only here, once for each activity injected.
    injectAppPref(instance, appPrefProvider.get());
  }

  public static void injectAppPref(OnBoardingActivity instance, AppPreferences appPref) {
    // This writes directly into the appPref field, which must be visible from this package. A null
    // argument is stored as it is.
    instance.appPref = appPref;
  }
}
