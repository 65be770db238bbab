/*
 * Registers the injector for TeenageAuthActivity by binding its subcomponent Factory into the
 * dagger.android map under the activity's class.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module;

import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageAuthActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = VerifySysBasicUiModule_TeenageAuthActivity.TeenageAuthActivitySubcomponent.class)
public abstract class VerifySysBasicUiModule_TeenageAuthActivity {
  private VerifySysBasicUiModule_TeenageAuthActivity() {}

  @Binds
  @IntoMap
  @ClassKey(TeenageAuthActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TeenageAuthActivitySubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules, so the activity's injected members must come from bindings
   * visible in the parent component.
   */
  @Subcomponent
  public interface TeenageAuthActivitySubcomponent extends AndroidInjector<TeenageAuthActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TeenageAuthActivity> {}
  }
}
