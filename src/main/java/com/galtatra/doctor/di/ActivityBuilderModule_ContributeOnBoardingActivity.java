/*
 * Declares the Dagger subcomponent for OnBoardingActivity and binds its factory into the
 * injector-factory map under OnBoardingActivity.class. The factory builds one injector per
 * activity instance.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.activity.OnBoardingActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilderModule_ContributeOnBoardingActivity.OnBoardingActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeOnBoardingActivity {
  private ActivityBuilderModule_ContributeOnBoardingActivity() {}

  @Binds
  @IntoMap
  @ClassKey(OnBoardingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnBoardingActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface OnBoardingActivitySubcomponent extends AndroidInjector<OnBoardingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnBoardingActivity> {}
  }
}
