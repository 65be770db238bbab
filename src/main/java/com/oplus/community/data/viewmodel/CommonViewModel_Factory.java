/*
 * Supplies CommonViewModel instances for Dagger and Hilt: create wraps a CommonRepository
 * provider, and each get resolves that provider and passes the repository to newInstance, which
 * invokes the constructor. Nothing is cached, so every get yields a new view model.
 */
package com.oplus.community.data.viewmodel;

import com.oplus.community.common.repository.CommonRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CommonViewModel_Factory implements Factory<CommonViewModel> {
  private final Provider<CommonRepository> commonRepositoryProvider;

  private CommonViewModel_Factory(Provider<CommonRepository> commonRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public CommonViewModel get() {
    // The repository is fetched when get runs, not when the factory is created, so it is only
    // built once a view model is requested.
    return newInstance(commonRepositoryProvider.get());
  }

  public static CommonViewModel_Factory create(
      Provider<CommonRepository> commonRepositoryProvider) {
    return new CommonViewModel_Factory(commonRepositoryProvider);
  }

  public static CommonViewModel newInstance(CommonRepository commonRepository) {
    return new CommonViewModel(commonRepository);
  }
}
