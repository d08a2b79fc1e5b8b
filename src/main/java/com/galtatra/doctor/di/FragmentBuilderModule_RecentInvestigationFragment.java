/*
 * Gives RecentInvestigationFragment a Dagger injector: a subcomponent performs the injection, and
 * its factory is mapped under RecentInvestigationFragment.class for lookup by the dispatching
 * injector.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.reports.RecentInvestigationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_RecentInvestigationFragment.RecentInvestigationFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_RecentInvestigationFragment {

    private FragmentBuilderModule_RecentInvestigationFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(RecentInvestigationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecentInvestigationFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface RecentInvestigationFragmentSubcomponent extends AndroidInjector<RecentInvestigationFragment> {
        /**
         * The inherited create(fragment) takes the fragment instance to inject and builds the
         * subcomponent that performs injection for it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RecentInvestigationFragment> {

        }
    }
}
