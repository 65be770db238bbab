/*
 * Supplies RemoteVerifySysBasicDataSource: get() pulls a Retrofit from its provider and passes it
 * to VerifySysRepositoryModule.provideVerifySysDataSource, so creating the data source first
 * requires a Retrofit, the type VerifySysNetworkModule_ProvideNormalRetrofitFactory supplies.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module;

import com.platform.usercenter.sdk.verifysystembasic.repository.remote.RemoteVerifySysBasicDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class VerifySysRepositoryModule_ProvideVerifySysDataSourceFactory implements Factory<RemoteVerifySysBasicDataSource> {
  private final VerifySysRepositoryModule module;

  /**
   * A Provider, so the Retrofit is obtained only when get() runs, once for each data source built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public VerifySysRepositoryModule_ProvideVerifySysDataSourceFactory(
      VerifySysRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RemoteVerifySysBasicDataSource get() {
    return provideVerifySysDataSource(module, retrofitProvider.get());
  }

  public static VerifySysRepositoryModule_ProvideVerifySysDataSourceFactory create(
      VerifySysRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new VerifySysRepositoryModule_ProvideVerifySysDataSourceFactory(module, retrofitProvider);
  }

  public static RemoteVerifySysBasicDataSource provideVerifySysDataSource(
      VerifySysRepositoryModule instance, Retrofit retrofit) {
    // A null data source from the module throws here instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideVerifySysDataSource(retrofit));
  }
}
