/*
 * Builds the NetworkModule.Builder binding: get() obtains a logging Interceptor from its provider
 * and passes it to VerifySysNetworkModule.provideNetworkModule, and the result is checked for null
 * before it is returned.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module;

import com.platform.usercenter.network.NetworkModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

@DaggerGenerated
public final class VerifySysNetworkModule_ProvideNetworkModuleFactory implements Factory<NetworkModule.Builder> {
  private final VerifySysNetworkModule module;

  /**
   * Held as a Provider so the interceptor is requested only when get() runs, once per call.
   */
  private final Provider<Interceptor> loggingInterceptorProvider;

  public VerifySysNetworkModule_ProvideNetworkModuleFactory(VerifySysNetworkModule module,
      Provider<Interceptor> loggingInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public NetworkModule.Builder get() {
    return provideNetworkModule(module, loggingInterceptorProvider.get());
  }

  public static VerifySysNetworkModule_ProvideNetworkModuleFactory create(
      VerifySysNetworkModule module, Provider<Interceptor> loggingInterceptorProvider) {
    return new VerifySysNetworkModule_ProvideNetworkModuleFactory(module, loggingInterceptorProvider);
  }

  public static NetworkModule.Builder provideNetworkModule(VerifySysNetworkModule instance,
      Interceptor loggingInterceptor) {
    // A null builder from the module throws here instead of reaching any consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkModule(loggingInterceptor));
  }
}
