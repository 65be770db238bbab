/*
 * Builds ArenaFullscreenViewModel from three providers: a SavedStateHandle, an ArenaRepository and
 * an HttpProxyCacheServer. create stores the providers. Each get call asks every provider for a
 * value and passes the values to newInstance, which calls the view model's constructor directly.
 * newInstance can also be called on its own when the three arguments are already available.
 */
package com.oplus.community.shorts.ui.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.danikula.videocache.HttpProxyCacheServer;
import com.oplus.community.shorts.datasource.ArenaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ArenaFullscreenViewModel_Factory implements Factory<ArenaFullscreenViewModel> {
  /**
   * Providers are kept instead of resolved values, so every get call fetches the dependencies
   * again from whatever backs each provider.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ArenaRepository> arenaRepositoryProvider;

  private final Provider<HttpProxyCacheServer> httpProxyCacheServerProvider;

  /**
   * The constructor is private, so instances come only from create, which adds nothing beyond
   * storing the three providers.
   */
  private ArenaFullscreenViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ArenaRepository> arenaRepositoryProvider,
      Provider<HttpProxyCacheServer> httpProxyCacheServerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.arenaRepositoryProvider = arenaRepositoryProvider;
    this.httpProxyCacheServerProvider = httpProxyCacheServerProvider;
  }

  @Override
  public ArenaFullscreenViewModel get() {
    // Java evaluates arguments left to right, so the SavedStateHandle provider is queried first,
    // then the repository, then the cache server; a failure in one stops the later calls.
    return newInstance(savedStateHandleProvider.get(), arenaRepositoryProvider.get(), httpProxyCacheServerProvider.get());
  }

  public static ArenaFullscreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ArenaRepository> arenaRepositoryProvider,
      Provider<HttpProxyCacheServer> httpProxyCacheServerProvider) {
    return new ArenaFullscreenViewModel_Factory(savedStateHandleProvider, arenaRepositoryProvider, httpProxyCacheServerProvider);
  }

  public static ArenaFullscreenViewModel newInstance(SavedStateHandle savedStateHandle,
      ArenaRepository arenaRepository, HttpProxyCacheServer httpProxyCacheServer) {
    return new ArenaFullscreenViewModel(savedStateHandle, arenaRepository, httpProxyCacheServer);
  }
}
