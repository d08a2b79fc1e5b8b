/*
 * Lets Dagger's Android injection supply MedicalDosageFragment with its dependencies: a
 * subcomponent is declared for the fragment, and that subcomponent's factory is placed into a map
 * keyed by the fragment class.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.MedicalDosageFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_MedicalDosageFragment.MedicalDosageFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_MedicalDosageFragment {

    private FragmentBuilderModule_MedicalDosageFragment() {
    }

    /**
     * The map key is MedicalDosageFragment.class, so a lookup by the fragment's class returns this
     * factory; a second binding under the same key would be rejected as a duplicate.
     */
    @Binds
    @IntoMap
    @ClassKey(MedicalDosageFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MedicalDosageFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface MedicalDosageFragmentSubcomponent extends AndroidInjector<MedicalDosageFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MedicalDosageFragment> {

        }
    }
}
