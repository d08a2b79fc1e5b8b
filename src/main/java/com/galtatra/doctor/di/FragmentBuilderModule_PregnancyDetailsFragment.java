/*
 * Hooks PregnancyDetailsFragment into Dagger's Android injection, pairing a subcomponent for the
 * fragment with a map entry that lets the injector find that subcomponent's factory by class.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.pregnancy.PregnancyDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_PregnancyDetailsFragment.PregnancyDetailsFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_PregnancyDetailsFragment {

    private FragmentBuilderModule_PregnancyDetailsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(PregnancyDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PregnancyDetailsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PregnancyDetailsFragmentSubcomponent extends AndroidInjector<PregnancyDetailsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PregnancyDetailsFragment> {

        }
    }
}
