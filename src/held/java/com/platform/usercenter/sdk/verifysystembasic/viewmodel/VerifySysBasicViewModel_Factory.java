/*
 * Builds VerifySysBasicViewModel instances for Dagger. The factory holds one provider for the
 * repository and one for the protocol helper, and each get call asks both providers for a value
 * and passes them to the constructor through newInstance.
 */
package com.platform.usercenter.sdk.verifysystembasic.viewmodel;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.sdk.verifysystembasic.repository.IVerifySysBasicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifySysBasicViewModel_Factory implements Factory<VerifySysBasicViewModel> {
  private final Provider<IVerifySysBasicRepository> mRepositoryProvider;

  private final Provider<ProtocolHelper> mProtocolHelperProvider;

  public VerifySysBasicViewModel_Factory(
      Provider<IVerifySysBasicRepository> mRepositoryProvider,
      Provider<ProtocolHelper> mProtocolHelperProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mProtocolHelperProvider = mProtocolHelperProvider;
  }

  @Override
  public VerifySysBasicViewModel get() {
    // The repository is fetched before the protocol helper, matching the constructor's argument
    // order. Whether the values are shared or fresh depends on the scopes of the providers.
    return newInstance(mRepositoryProvider.get(), mProtocolHelperProvider.get());
  }

  public static VerifySysBasicViewModel_Factory create(
      Provider<IVerifySysBasicRepository> repositoryProvider,
      Provider<ProtocolHelper> protocolHelperProvider) {
    return new VerifySysBasicViewModel_Factory(repositoryProvider, protocolHelperProvider);
  }

  // This static path lets callers build the view model from values they already hold, without
  // going through providers.
  public static VerifySysBasicViewModel newInstance(IVerifySysBasicRepository repository,
      ProtocolHelper protocolHelper) {
    return new VerifySysBasicViewModel(repository, protocolHelper);
  }
}
