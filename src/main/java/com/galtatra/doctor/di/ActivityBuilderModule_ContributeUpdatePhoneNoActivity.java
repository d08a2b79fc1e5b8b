/*
 * Makes UpdatePhoneNoActivity injectable through dagger.android. Its subcomponent is a members
 * injector for that activity, and the @IntoMap binding puts the subcomponent's factory into the
 * class-keyed factory map.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.activity.UpdatePhoneNoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilderModule_ContributeUpdatePhoneNoActivity.UpdatePhoneNoActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeUpdatePhoneNoActivity {
  private ActivityBuilderModule_ContributeUpdatePhoneNoActivity() {}

  @Binds
  @IntoMap
  @ClassKey(UpdatePhoneNoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpdatePhoneNoActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface UpdatePhoneNoActivitySubcomponent extends AndroidInjector<UpdatePhoneNoActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdatePhoneNoActivity> {}
  }
}
