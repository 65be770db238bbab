/*
 * Registers the injector for VerifySysCheckEnvFragment: its subcomponent Factory is bound into the
 * dagger.android map under that fragment class, which lets the fragment be injected by class
 * lookup.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module;

import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySysCheckEnvFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = VerifySysBasicUiModule_VerifySysCheckEnvFragmentInject.VerifySysCheckEnvFragmentSubcomponent.class)
public abstract class VerifySysBasicUiModule_VerifySysCheckEnvFragmentInject {
  private VerifySysBasicUiModule_VerifySysCheckEnvFragmentInject() {}

  /**
   * The key is the exact VerifySysCheckEnvFragment class, so lookups succeed only for instances of
   * that class.
   */
  @Binds
  @IntoMap
  @ClassKey(VerifySysCheckEnvFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VerifySysCheckEnvFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface VerifySysCheckEnvFragmentSubcomponent extends AndroidInjector<VerifySysCheckEnvFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VerifySysCheckEnvFragment> {}
  }
}
