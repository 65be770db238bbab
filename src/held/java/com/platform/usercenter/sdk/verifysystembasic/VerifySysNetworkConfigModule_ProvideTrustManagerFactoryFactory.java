/*
 * Hands out the module's TrustManagerFactory through the Dagger Factory interface. get() forwards
 * to the static provideTrustManagerFactory, which calls the module.
 */
package com.platform.usercenter.sdk.verifysystembasic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.net.ssl.TrustManagerFactory;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
public final class VerifySysNetworkConfigModule_ProvideTrustManagerFactoryFactory implements Factory<TrustManagerFactory> {
    private final VerifySysNetworkConfigModule module;

    public VerifySysNetworkConfigModule_ProvideTrustManagerFactoryFactory(VerifySysNetworkConfigModule module) {
        this.module = module;
    }

    @Nullable
    @Override
    public TrustManagerFactory get() {
        return provideTrustManagerFactory(module);
    }

    public static VerifySysNetworkConfigModule_ProvideTrustManagerFactoryFactory create(
            VerifySysNetworkConfigModule module) {
        return new VerifySysNetworkConfigModule_ProvideTrustManagerFactoryFactory(module);
    }

    @Nullable
    public static TrustManagerFactory provideTrustManagerFactory(VerifySysNetworkConfigModule instance) {
        return instance.provideTrustManagerFactory();
    }
}
