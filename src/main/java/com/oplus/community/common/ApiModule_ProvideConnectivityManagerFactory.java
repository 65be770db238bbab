/*
 * Dagger-generated factory that builds a ConnectivityManager from the application Context. create
 * wraps a Context provider, and each get call pulls a Context from that provider and passes it to
 * ApiModule.INSTANCE.provideConnectivityManager. The static provideConnectivityManager works
 * without a factory instance and passes the result through Preconditions.checkNotNullFromProvides,
 * which throws rather than letting a null reach the graph.
 */
package com.oplus.community.common;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final Provider<Context> contextProvider;

  private ApiModule_ProvideConnectivityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    // A fresh Context is fetched on every get. Any caching implied by the Singleton scope metadata
    // is left to the component, not done here.
    return provideConnectivityManager(contextProvider.get());
  }

  public static ApiModule_ProvideConnectivityManagerFactory create(
      Provider<Context> contextProvider) {
    return new ApiModule_ProvideConnectivityManagerFactory(contextProvider);
  }

  public static ConnectivityManager provideConnectivityManager(Context context) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideConnectivityManager(context));
  }
}
