/*
 * Registers the injector for TeenageFragment by binding its subcomponent Factory into the
 * dagger.android map keyed by the fragment's class.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module;

import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = VerifySysBasicUiModule_TeenageFragment.TeenageFragmentSubcomponent.class)
public abstract class VerifySysBasicUiModule_TeenageFragment {
  private VerifySysBasicUiModule_TeenageFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TeenageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TeenageFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TeenageFragmentSubcomponent extends AndroidInjector<TeenageFragment> {
    /**
     * AndroidInjector.Factory.create receives the fragment instance and returns the subcomponent
     * that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TeenageFragment> {}
  }
}
