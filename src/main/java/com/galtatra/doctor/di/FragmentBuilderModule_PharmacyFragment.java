/*
 * Provides a Dagger-built injector for PharmacyFragment by declaring its subcomponent and binding
 * that subcomponent's factory into the class-keyed injector map.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.pharmacylab.PharmacyFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_PharmacyFragment.PharmacyFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_PharmacyFragment {

    private FragmentBuilderModule_PharmacyFragment() {
    }

    /**
     * Entries are looked up by the fragment's class, so this factory serves PharmacyFragment
     * instances through the dispatching injector.
     */
    @Binds
    @IntoMap
    @ClassKey(PharmacyFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PharmacyFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PharmacyFragmentSubcomponent extends AndroidInjector<PharmacyFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PharmacyFragment> {

        }
    }
}
