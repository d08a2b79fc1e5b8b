/*
 * Wires MyBlogFragment into Dagger's Android injection by declaring a subcomponent that injects it
 * and binding that subcomponent's factory under the fragment's class.
 */
package com.galtatra.doctor.di;

import com.galtatra.doctor.view.fragment.blog.MyBlogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_MyBlogFragment.MyBlogFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_MyBlogFragment {
    /**
     * The abstract class has no instances; the private constructor keeps other code from
     * subclassing it or creating one.
     */
    private FragmentBuilderModule_MyBlogFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(MyBlogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyBlogFragmentSubcomponent.Factory builder);

    @Subcomponent
    public interface MyBlogFragmentSubcomponent extends AndroidInjector<MyBlogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyBlogFragment> {

        }
    }
}
