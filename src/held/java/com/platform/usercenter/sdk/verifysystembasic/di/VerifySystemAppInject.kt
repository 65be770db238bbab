/*
 * Builds and holds the verify system's app-wide Dagger graph and hands out its subcomponent
 * factory. init wraps the server URL in a NetworkModule builder with a VerifySysHeader header
 * manager. It builds a VerifyClientConfig from the URLs and debug flag, passes both to
 * VerifySysNetworkModule and creates the ApplicationComponent, then runs GeneratedRegister.init.
 * The component lives in a lateinit companion field, so init must run before
 * provideVerifySystemBasicComponentFactory or getApplicationComponent, or those calls throw
 * UninitializedPropertyAccessException.
 */
package com.platform.usercenter.sdk.verifysystembasic.di

import android.content.Context
import com.platform.usercenter.network.NetworkModule
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyClientConfig
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifySysHeader
import com.platform.usercenter.sdk.verifysystembasic.di.component.ApplicationComponent
import com.platform.usercenter.sdk.verifysystembasic.di.component.DaggerApplicationComponent
import com.platform.usercenter.sdk.verifysystembasic.di.component.VerifySystemBasicComponent
import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysNetworkModule
import com.platform.usercenter.verifysystembasic.verifybasic.GeneratedRegister

class VerifySystemAppInject : VerifySystemAppComponentFactory {

  companion object {

    const val TAG = "VerifySystemAppInject"

    /**
     * Held in the companion, so every VerifySystemAppInject instance reads the same component, and
     * each init call replaces it.
     */
    private lateinit var mApplicationComponent: ApplicationComponent

    var INSTANCE: VerifySystemAppInject? = null

    val instance: VerifySystemAppInject
      get() {
        // The outer check skips the lock once an instance exists, and the inner check stops two
        // threads that both passed the outer check from each creating one.
        if (INSTANCE == null) {
          synchronized(VerifySystemAppInject::class.java) {
            if (INSTANCE == null) {
              INSTANCE = VerifySystemAppInject()
            }
          }
        }
        return INSTANCE!!
      }

    var mHasInit: Boolean = false

    @JvmStatic
    fun init(
      context: Context,
      serverUrl: String,
      staticUrl: String,
      isDebug: Boolean
    ): ApplicationComponent {
      mHasInit = true

      // 依赖注入
      val builder =
        NetworkModule.Builder(serverUrl).setBizHeaderManager(VerifySysHeader())

      val clientConfig = VerifyClientConfig.Builder(context)
        .isDebug(isDebug)
        .serverUrl(serverUrl)
        .staticUrl(staticUrl)
        .create()

      // The application context, not the caller's context, is bound into the singleton graph.
      mApplicationComponent = DaggerApplicationComponent.factory().create(
        context.applicationContext,
        VerifySysNetworkModule(
          builder,
          clientConfig
        )
      )
      // 初始化生成的 dispatch 反射接口
      GeneratedRegister.init()
      return mApplicationComponent
    }
  }

  /**
   * Delegates to the component from the last init call, so each call returns a factory of that
   * graph.
   */
  override fun provideVerifySystemBasicComponentFactory(): VerifySystemBasicComponent.Factory {
    return mApplicationComponent.provideVerifySystemBasicComponentFactory()
  }

  fun getApplicationComponent(): ApplicationComponent {
    return mApplicationComponent
  }
}
