/*
 * Adds SelectCountryH5ContainerFragment to the dagger.android injector map: its subcomponent
 * Factory is bound into the map under that fragment class, and injection requests for the fragment
 * go through it.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module;

import com.platform.usercenter.sdk.verifysystembasic.webview.executor.SelectCountryH5ContainerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = VerifySysBasicUiModule_SelectCountryH5ContainerFragment.SelectCountryH5ContainerFragmentSubcomponent.class)
public abstract class VerifySysBasicUiModule_SelectCountryH5ContainerFragment {
  private VerifySysBasicUiModule_SelectCountryH5ContainerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SelectCountryH5ContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectCountryH5ContainerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SelectCountryH5ContainerFragmentSubcomponent extends AndroidInjector<SelectCountryH5ContainerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectCountryH5ContainerFragment> {}
  }
}
