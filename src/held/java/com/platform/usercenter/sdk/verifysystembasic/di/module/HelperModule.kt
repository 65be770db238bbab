/*
 * Supplies ProtocolHelper; with @ActivityScope, repeated requests within one
 * VerifySystemBasicComponent instance return the same object.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper
import com.platform.usercenter.sdk.verifysystembasic.di.scope.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class HelperModule {

  @ActivityScope
  @Provides
  fun provideProtocolHelper(): ProtocolHelper {
    return ProtocolHelper()
  }
}
