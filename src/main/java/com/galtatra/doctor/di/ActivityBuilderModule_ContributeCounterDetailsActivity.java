/*
 * Supplies Dagger with an injector subcomponent for CounterDetailsActivity. The @Binds entry
 * places that subcomponent's factory in the class-keyed factory map, and a dispatching injector
 * picks it by the activity's class.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.activity.CounterDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilderModule_ContributeCounterDetailsActivity.CounterDetailsActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeCounterDetailsActivity {
  private ActivityBuilderModule_ContributeCounterDetailsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CounterDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CounterDetailsActivitySubcomponent.Factory builder);

  /**
   * The subcomponent sees the parent component's bindings, so the activity can receive anything
   * the parent provides.
   */
  @Subcomponent
  public interface CounterDetailsActivitySubcomponent extends AndroidInjector<CounterDetailsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CounterDetailsActivity> {}
  }
}
