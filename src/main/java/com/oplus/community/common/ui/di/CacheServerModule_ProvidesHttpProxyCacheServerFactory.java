/*
 * Dagger factory that obtains an HttpProxyCacheServer from the CacheServerModule singleton object,
 * passing it the application Context. create() wraps a Context provider; each get() reads a
 * Context from that provider and calls the static providesHttpProxyCacheServer, which other
 * generated code can also call directly when it already holds a Context.
 */
package com.oplus.community.common.ui.di;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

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
public final class CacheServerModule_ProvidesHttpProxyCacheServerFactory implements Factory<HttpProxyCacheServer> {
  private final Provider<Context> contextProvider;

  private CacheServerModule_ProvidesHttpProxyCacheServerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HttpProxyCacheServer get() {
    return providesHttpProxyCacheServer(contextProvider.get());
  }

  public static CacheServerModule_ProvidesHttpProxyCacheServerFactory create(
      Provider<Context> contextProvider) {
    return new CacheServerModule_ProvidesHttpProxyCacheServerFactory(contextProvider);
  }

  public static HttpProxyCacheServer providesHttpProxyCacheServer(Context context) {
    // The module method runs on every call, and a null return makes checkNotNullFromProvides throw
    // instead of handing null to the injector.
    return Preconditions.checkNotNullFromProvides(CacheServerModule.INSTANCE.providesHttpProxyCacheServer(context));
  }
}
