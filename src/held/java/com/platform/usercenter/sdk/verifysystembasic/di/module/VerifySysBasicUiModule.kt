/*
 * Declares dagger.android injectors for the main and teenage screens, the captcha executor, the H5
 * country container and the environment check fragment. For each @ContributesAndroidInjector
 * method, Dagger generates a subcomponent for the returned type. VerifySysCheckEnvFragment is
 * listed here but has no matching inject overload in VerifySystemBasicComponent.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module

import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageAuthActivity
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageFragment
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySysCheckEnvFragment
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySysMainFragment
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySystemBasicMainActivity
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.GetCaptchaExecutor
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.SelectCountryH5ContainerFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * 一些界面
 */
@Module
abstract class VerifySysBasicUiModule private constructor() {

  /**
   * Dagger ignores these method names; only the return type selects which class gets an injector.
   */
  @ContributesAndroidInjector
  abstract fun getCaptchaHtmlExecutor(): GetCaptchaExecutor?

  @ContributesAndroidInjector
  abstract fun SelectCountryH5ContainerFragment(): SelectCountryH5ContainerFragment?

  @ContributesAndroidInjector
  abstract fun teenageFragment(): TeenageFragment?

  @ContributesAndroidInjector
  abstract fun teenageAuthActivity(): TeenageAuthActivity?

  @ContributesAndroidInjector
  abstract fun verifySysMainFragmentInject(): VerifySysMainFragment?

  @ContributesAndroidInjector
  abstract fun verifySystemBasicMainActivity(): VerifySystemBasicMainActivity?

  @ContributesAndroidInjector
  abstract fun verifySysCheckEnvFragmentInject(): VerifySysCheckEnvFragment?
}
