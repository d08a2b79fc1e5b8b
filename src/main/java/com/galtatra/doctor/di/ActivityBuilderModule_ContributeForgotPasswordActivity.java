/*
 * Declares the injector subcomponent for ForgotPasswordActivity. The factory is added to the
 * multibound map keyed by ForgotPasswordActivity.class, which is where the factory is looked up
 * for that activity.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.activity.ForgotPasswordActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilderModule_ContributeForgotPasswordActivity.ForgotPasswordActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeForgotPasswordActivity {
  private ActivityBuilderModule_ContributeForgotPasswordActivity() {}

  /**
   * Two modules contributing this same class key to one component would clash and fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(ForgotPasswordActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ForgotPasswordActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ForgotPasswordActivitySubcomponent extends AndroidInjector<ForgotPasswordActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ForgotPasswordActivity> {}
  }
}
