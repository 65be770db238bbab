/*
 * Root singleton component combining the network bindings with SubComponentModule. Its factory
 * takes the application context as a bound instance plus a prebuilt VerifySysNetworkModule, whose
 * constructor arguments Dagger cannot supply itself.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.component

import android.content.Context
import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysNetworkModule
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import retrofit2.Retrofit

@Singleton
@Component(
  modules = [
    VerifySysNetworkModule::class,
    SubComponentModule::class,
  ]
)
interface ApplicationComponent {

  @Component.Factory
  interface Factory {
    fun create(
      @BindsInstance applicationContext: Context,
      verifySysNetworkModule: VerifySysNetworkModule,
    ): ApplicationComponent
  }

  /**
   * Returns the singleton Retrofit from VerifySysNetworkModule.provideNormalRetrofit.
   */
  fun getRetrofit(): Retrofit

  fun provideVerifySystemBasicComponentFactory(): VerifySystemBasicComponent.Factory
}
