/*
 * Builds StickerGridViewModel for Dagger. create wraps a repository provider, get pulls a
 * repository from it and passes it to newInstance, and newInstance calls the constructor. Callers
 * that already hold a repository can call newInstance directly.
 */
package com.oplus.community.sticker.ui.viewmodels;

import com.oplus.community.sticker.repository.StickerRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped: every get() makes a new StickerGridViewModel with a repository read from the provider at
 * that moment.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StickerGridViewModel_Factory implements Factory<StickerGridViewModel> {
  private final Provider<StickerRepository> repositoryProvider;

  /**
   * Private, so instances come only through create, which Dagger's generated code calls.
   */
  private StickerGridViewModel_Factory(Provider<StickerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StickerGridViewModel get() {
    // The repository comes from the provider on each call, so its scope decides whether instances
    // are shared.
    return newInstance(repositoryProvider.get());
  }

  public static StickerGridViewModel_Factory create(Provider<StickerRepository> repositoryProvider) {
    return new StickerGridViewModel_Factory(repositoryProvider);
  }

  /**
   * Static, so no factory or provider is needed to build a view model from a ready repository.
   */
  public static StickerGridViewModel newInstance(StickerRepository repository) {
    return new StickerGridViewModel(repository);
  }
}
