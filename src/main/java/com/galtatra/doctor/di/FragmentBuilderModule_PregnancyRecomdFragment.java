/*
 * Sets up Dagger Android injection for PregnancyRecomdFragment through a nested subcomponent whose
 * factory is placed in the class-keyed map of injector factories.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.pregnancy.PregnancyRecomdFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent here ties it to whichever component includes this module, making it a
 * child that can use that component's bindings.
 */
@Module(subcomponents = FragmentBuilderModule_PregnancyRecomdFragment.PregnancyRecomdFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_PregnancyRecomdFragment {

    private FragmentBuilderModule_PregnancyRecomdFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(PregnancyRecomdFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PregnancyRecomdFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PregnancyRecomdFragmentSubcomponent extends AndroidInjector<PregnancyRecomdFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PregnancyRecomdFragment> {

        }
    }
}
