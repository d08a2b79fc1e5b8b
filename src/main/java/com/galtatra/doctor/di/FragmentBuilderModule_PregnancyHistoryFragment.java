/*
 * Declares how Dagger injects PregnancyHistoryFragment: the module installs a subcomponent for it
 * and binds the subcomponent factory into the injector map under the fragment class.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.pregnancy.PregnancyHistoryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_PregnancyHistoryFragment.PregnancyHistoryFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_PregnancyHistoryFragment {

    private FragmentBuilderModule_PregnancyHistoryFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(PregnancyHistoryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PregnancyHistoryFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PregnancyHistoryFragmentSubcomponent extends AndroidInjector<PregnancyHistoryFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PregnancyHistoryFragment> {

        }
    }
}
