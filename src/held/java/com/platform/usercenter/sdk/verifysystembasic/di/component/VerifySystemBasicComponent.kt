/*
 * Activity-scoped subcomponent that adds repository, ViewModel, UI and helper bindings on top of
 * the parent's singletons, such as Retrofit and VerifyClientConfig. It is reached through Factory,
 * which ApplicationComponent exposes because SubComponentModule declares this subcomponent. Each
 * create() call opens a new scope, so @ActivityScope bindings such as ProtocolHelper, the
 * repository and the view model factory are shared only within one created instance, never across
 * instances.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.component

import com.platform.usercenter.sdk.verifysystembasic.di.module.HelperModule
import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysBasicUiModule
import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysRepositoryModule
import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysVmModule
import com.platform.usercenter.sdk.verifysystembasic.di.scope.ActivityScope
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageAuthActivity
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageFragment
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySysMainFragment
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySystemBasicMainActivity
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.GetCaptchaExecutor
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.SelectCountryH5ContainerFragment
import dagger.Subcomponent

@ActivityScope
@Subcomponent(
  modules = [
    VerifySysRepositoryModule::class,
    VerifySysVmModule::class,
    VerifySysBasicUiModule::class,
    HelperModule::class
  ]
)
interface VerifySystemBasicComponent {

  @Subcomponent.Factory
  interface Factory {
    fun create(): VerifySystemBasicComponent
  }

  /**
   * Each overload fills the injected members of the given screen, executor or H5 container from
   * this subcomponent's graph.
   */
  fun inject(fragment: VerifySysMainFragment?)

  fun inject(activity: VerifySystemBasicMainActivity?)

  fun inject(activity: TeenageAuthActivity?)

  fun inject(fragment: TeenageFragment?)

  fun inject(executor: GetCaptchaExecutor?)

  fun inject(element: SelectCountryH5ContainerFragment?)
}
