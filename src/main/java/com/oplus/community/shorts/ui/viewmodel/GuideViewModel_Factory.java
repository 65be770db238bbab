/*
 * Builds GuideViewModel from one GuideRepository provider. create stores the provider, and each
 * get call resolves a repository from it and hands it to newInstance, which calls the constructor
 * directly. newInstance also works without a provider when a repository is already at hand.
 */
package com.oplus.community.shorts.ui.viewmodel;

import com.oplus.community.shorts.datasource.GuideRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GuideViewModel_Factory implements Factory<GuideViewModel> {
  private final Provider<GuideRepository> repositoryProvider;

  private GuideViewModel_Factory(Provider<GuideRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GuideViewModel get() {
    // The provider is queried on every call, so whether each view model receives a new repository
    // depends on the scope behind repositoryProvider.
    return newInstance(repositoryProvider.get());
  }

  public static GuideViewModel_Factory create(Provider<GuideRepository> repositoryProvider) {
    return new GuideViewModel_Factory(repositoryProvider);
  }

  public static GuideViewModel newInstance(GuideRepository repository) {
    return new GuideViewModel(repository);
  }
}
