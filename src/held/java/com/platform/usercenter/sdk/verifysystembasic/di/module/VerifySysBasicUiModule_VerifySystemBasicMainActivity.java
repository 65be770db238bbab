/*
 * Registers the injector for VerifySystemBasicMainActivity: its subcomponent Factory is bound into
 * the dagger.android map keyed by the activity class, and the activity is injected through it by
 * class lookup.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module;

import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySystemBasicMainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = VerifySysBasicUiModule_VerifySystemBasicMainActivity.VerifySystemBasicMainActivitySubcomponent.class)
public abstract class VerifySysBasicUiModule_VerifySystemBasicMainActivity {
  private VerifySysBasicUiModule_VerifySystemBasicMainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(VerifySystemBasicMainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VerifySystemBasicMainActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface VerifySystemBasicMainActivitySubcomponent extends AndroidInjector<VerifySystemBasicMainActivity> {
    /**
     * The Factory adds no methods; it inherits create, which takes the activity instance and
     * returns the subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VerifySystemBasicMainActivity> {}
  }
}
