/*
 * Supplies the Dagger subcomponent that injects QueuingWindowActivity. The @Binds method places
 * its factory in the multibound map under QueuingWindowActivity.class, from which the injector for
 * that activity is built.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.activity.QueuingWindowActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilderModule_ContributeQueuingWindowActivity.QueuingWindowActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeQueuingWindowActivity {
  private ActivityBuilderModule_ContributeQueuingWindowActivity() {}

  @Binds
  @IntoMap
  @ClassKey(QueuingWindowActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QueuingWindowActivitySubcomponent.Factory builder);

  /**
   * The subcomponent can use every binding of its parent component, and Factory.create takes the
   * activity instance.
   */
  @Subcomponent
  public interface QueuingWindowActivitySubcomponent extends AndroidInjector<QueuingWindowActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QueuingWindowActivity> {}
  }
}
