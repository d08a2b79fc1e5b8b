/*
 * Declares a Dagger subcomponent that injects AddNewBlogActivity. It puts that subcomponent's
 * factory into the injector-factory map under the AddNewBlogActivity class key, where a
 * dispatching injector can find it.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.activity.AddNewBlogActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilderModule_ContributeAddNewBlogActivity.AddNewBlogActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeAddNewBlogActivity {
  private ActivityBuilderModule_ContributeAddNewBlogActivity() {}

  /**
   * A second binding under this class key in the same component would be a duplicate map key and
   * fail the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(AddNewBlogActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddNewBlogActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AddNewBlogActivitySubcomponent extends AndroidInjector<AddNewBlogActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddNewBlogActivity> {}
  }
}
