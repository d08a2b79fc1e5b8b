/*
 * Contributes PatientVaccinationFragment to Dagger's Android injection: a subcomponent is declared
 * for the fragment type, and its factory is keyed by the fragment class in the injector map.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.PatientVaccinationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_PatientVaccinationFragment.PatientVaccinationFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_PatientVaccinationFragment {

    private FragmentBuilderModule_PatientVaccinationFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(PatientVaccinationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PatientVaccinationFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PatientVaccinationFragmentSubcomponent extends AndroidInjector<PatientVaccinationFragment> {
        /**
         * The factory adds no methods; the inherited create(instance) receives the fragment and
         * returns the subcomponent whose inject call fills the fragment's fields.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PatientVaccinationFragment> {

        }
    }
}
