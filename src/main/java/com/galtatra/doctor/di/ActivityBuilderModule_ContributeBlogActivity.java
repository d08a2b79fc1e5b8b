/*
 * Declares a subcomponent that injects BlogActivity and adds its factory to the injector-factory
 * map under BlogActivity.class. Any component that installs this module becomes the subcomponent's
 * parent.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.activity.BlogActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilderModule_ContributeBlogActivity.BlogActivitySubcomponent.class
)
public abstract class ActivityBuilderModule_ContributeBlogActivity {
  private ActivityBuilderModule_ContributeBlogActivity() {}

  @Binds
  @IntoMap
  @ClassKey(BlogActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BlogActivitySubcomponent.Factory builder);

  /**
   * Each create call on its factory yields an injector for that one BlogActivity instance.
   */
  @Subcomponent
  public interface BlogActivitySubcomponent extends AndroidInjector<BlogActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BlogActivity> {}
  }
}
