/*
 * Registers the injector for VerifySysMainFragment by binding its subcomponent Factory into the
 * dagger.android map under the fragment's class, so the fragment can be injected by class lookup.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module;

import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySysMainFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = VerifySysBasicUiModule_VerifySysMainFragmentInject.VerifySysMainFragmentSubcomponent.class)
public abstract class VerifySysBasicUiModule_VerifySysMainFragmentInject {
  private VerifySysBasicUiModule_VerifySysMainFragmentInject() {}

  @Binds
  @IntoMap
  @ClassKey(VerifySysMainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VerifySysMainFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent injects only VerifySysMainFragment and declares no modules, so it draws its
   * bindings from the parent component.
   */
  @Subcomponent
  public interface VerifySysMainFragmentSubcomponent extends AndroidInjector<VerifySysMainFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VerifySysMainFragment> {}
  }
}
