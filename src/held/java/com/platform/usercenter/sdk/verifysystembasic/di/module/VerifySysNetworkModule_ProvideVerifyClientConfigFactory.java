/*
 * Supplies VerifyClientConfig by calling provideVerifyClientConfig on the VerifySysNetworkModule
 * held at construction; it needs no other dependencies.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module;

import com.platform.usercenter.sdk.verifysystembasic.data.VerifyClientConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class VerifySysNetworkModule_ProvideVerifyClientConfigFactory implements Factory<VerifyClientConfig> {
  private final VerifySysNetworkModule module;

  public VerifySysNetworkModule_ProvideVerifyClientConfigFactory(VerifySysNetworkModule module) {
    this.module = module;
  }

  @Override
  public VerifyClientConfig get() {
    // Delegates to the static method so that get() and direct static calls share the same null
    // check.
    return provideVerifyClientConfig(module);
  }

  public static VerifySysNetworkModule_ProvideVerifyClientConfigFactory create(
      VerifySysNetworkModule module) {
    return new VerifySysNetworkModule_ProvideVerifyClientConfigFactory(module);
  }

  public static VerifyClientConfig provideVerifyClientConfig(VerifySysNetworkModule instance) {
    // A null config from the module throws here rather than reaching an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideVerifyClientConfig());
  }
}
