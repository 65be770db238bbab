/*
 * Supplies the singleton network stack. The builder passed from init gets its interceptor lists,
 * is turned into a Retrofit aimed at the config's server URL, and the config itself is exposed to
 * the graph. The @Named web_log interceptor is not provided here and must be bound elsewhere in
 * the graph.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module

import com.platform.usercenter.network.NetworkModule
import com.platform.usercenter.sdk.verifysystembasic.VerifySysNetworkConfigModule
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyClientConfig
import com.platform.usercenter.sdk.verifysystembasic.intercepter.SdkHeaderInterceptor
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import retrofit2.Retrofit

@Module(includes = [VerifySysNetworkConfigModule::class])
class VerifySysNetworkModule(
  private val mBuilder: NetworkModule.Builder,
  private val verifyClientConfig: VerifyClientConfig
) {

  companion object {
    private val TAG: String = VerifySysNetworkModule::class.java.simpleName
    private const val WEB_LOG = "web_log"
  }

  /**
   * The logging interceptor goes first only when the config is in debug mode, and otherwise the
   * first list is empty. SdkHeaderInterceptor is always the sole last interceptor. The builder
   * passed to the constructor is changed in place.
   */
  @Provides
  @Singleton
  fun provideNetworkModule(@Named(WEB_LOG) loggingInterceptor: Interceptor): NetworkModule.Builder {
    val firstInterceptors: MutableList<Interceptor> = ArrayList()
    if (verifyClientConfig.isDebug()) {
      firstInterceptors.add(loggingInterceptor)
    }
    mBuilder.setFirstInterceptorList(firstInterceptors)
      .setIsDebug(verifyClientConfig.isDebug())
    mBuilder.setLastInterceptorList(listOf<Interceptor>(SdkHeaderInterceptor()))
    return mBuilder
  }

  @Singleton
  @Provides
  fun provideNormalRetrofit(builder: NetworkModule.Builder): Retrofit {
    // Builds the network module and takes its normal Retrofit, then rebuilds it with baseUrl set
    // to the config's serverUrl, so that URL is the one relative API paths resolve against.
    return builder
      .build()
      .provideNormalRetrofit()
      .newBuilder()
      .baseUrl(verifyClientConfig.serverUrl)
      .build()
  }

  @Singleton
  @Provides
  fun provideVerifyClientConfig(): VerifyClientConfig {
    return verifyClientConfig
  }
}
