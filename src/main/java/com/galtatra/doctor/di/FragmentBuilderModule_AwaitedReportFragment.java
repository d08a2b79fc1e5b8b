/*
 * Wires AwaitedReportFragment into dagger.android. The subcomponent declared here injects the
 * fragment, and the @Binds method places that subcomponent's factory into the multibound map keyed
 * by AwaitedReportFragment's class for lookup at injection time.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.reports.AwaitedReportFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuilderModule_AwaitedReportFragment.AwaitedReportFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_AwaitedReportFragment {
  private FragmentBuilderModule_AwaitedReportFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AwaitedReportFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AwaitedReportFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AwaitedReportFragmentSubcomponent extends AndroidInjector<AwaitedReportFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AwaitedReportFragment> {}
  }
}
