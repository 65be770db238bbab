/*
 * Builds AppGlobalPresenter instances for Dagger from three providers: a CoroutineScope, a
 * GlobalRepository and an ImageRepository. create stores the providers, and get pulls one value
 * from each in that order and passes them to newInstance, which calls the constructor directly.
 * The factory keeps no instance, so every get call constructs a new presenter.
 */
package com.oplus.community.data.viewmodel;

import com.oplus.community.common.repository.GlobalRepository;
import com.oplus.community.data.ocs.repository.ImageRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata("com.oplus.community.data.di.ApplicationScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppGlobalPresenter_Factory implements Factory<AppGlobalPresenter> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private AppGlobalPresenter_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider) {
    this.scopeProvider = scopeProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
  }

  @Override
  public AppGlobalPresenter get() {
    // All three providers are resolved again on each call; unscoped providers therefore also hand
    // over fresh dependencies every time.
    return newInstance(scopeProvider.get(), globalRepositoryProvider.get(), imageRepositoryProvider.get());
  }

  public static AppGlobalPresenter_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider) {
    return new AppGlobalPresenter_Factory(scopeProvider, globalRepositoryProvider, imageRepositoryProvider);
  }

  // Lets callers that already hold the dependencies build a presenter without going through
  // providers.
  public static AppGlobalPresenter newInstance(CoroutineScope scope, GlobalRepository globalRepository,
      ImageRepository imageRepository) {
    return new AppGlobalPresenter(scope, globalRepository, imageRepository);
  }
}
