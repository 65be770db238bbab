/*
 * Declares how dagger.android injects GetCaptchaExecutor: a subcomponent whose Factory is bound
 * into the injector map under the GetCaptchaExecutor class key, so a lookup by that class yields
 * the factory that builds the object's injector.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module;

import com.platform.usercenter.sdk.verifysystembasic.webview.executor.GetCaptchaExecutor;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = VerifySysBasicUiModule_GetCaptchaHtmlExecutor.GetCaptchaExecutorSubcomponent.class)
public abstract class VerifySysBasicUiModule_GetCaptchaHtmlExecutor {
  /**
   * The private constructor means the module is never instantiated; only its abstract binding is
   * read.
   */
  private VerifySysBasicUiModule_GetCaptchaHtmlExecutor() {}

  @Binds
  @IntoMap
  @ClassKey(GetCaptchaExecutor.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GetCaptchaExecutorSubcomponent.Factory builder);

  @Subcomponent
  public interface GetCaptchaExecutorSubcomponent extends AndroidInjector<GetCaptchaExecutor> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetCaptchaExecutor> {}
  }
}
