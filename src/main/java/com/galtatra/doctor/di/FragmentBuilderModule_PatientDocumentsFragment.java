/*
 * Makes PatientDocumentsFragment injectable through Dagger's map of Android injectors: the nested
 * subcomponent performs the field injection, and its factory is registered under the fragment's
 * class.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.PatientDocumentsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_PatientDocumentsFragment.PatientDocumentsFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_PatientDocumentsFragment {

    private FragmentBuilderModule_PatientDocumentsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(PatientDocumentsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PatientDocumentsFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface PatientDocumentsFragmentSubcomponent extends AndroidInjector<PatientDocumentsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PatientDocumentsFragment> {

        }
    }
}
