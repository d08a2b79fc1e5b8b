/*
 * Registers an injector for PatientProfileDetailsFragment: Dagger builds the nested subcomponent
 * on demand through its factory, which is contributed to the class-keyed injector map.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.PatientProfileDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_PatientProfileDetailsFragment.PatientProfileDetailsFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_PatientProfileDetailsFragment {

    private FragmentBuilderModule_PatientProfileDetailsFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(PatientProfileDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PatientProfileDetailsFragmentSubcomponent.Factory builder);

    /**
     * The subcomponent lists no modules of its own, so the fragment can receive only bindings
     * already available from the parent component that installs this module.
     */
    @Subcomponent
    public interface PatientProfileDetailsFragmentSubcomponent extends AndroidInjector<PatientProfileDetailsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PatientProfileDetailsFragment> {

        }
    }
}
