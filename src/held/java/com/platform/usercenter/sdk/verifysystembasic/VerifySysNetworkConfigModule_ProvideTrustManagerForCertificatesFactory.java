/*
 * Derives an X509TrustManager from a TrustManagerFactory. get() asks the injected provider for the
 * factory and hands it to the module's provideTrustManagerForCertificates. The resulting trust
 * manager is one of the two inputs to the SSL socket factory factory in this package.
 */
package com.platform.usercenter.sdk.verifysystembasic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
public final class VerifySysNetworkConfigModule_ProvideTrustManagerForCertificatesFactory implements Factory<X509TrustManager> {
    private final VerifySysNetworkConfigModule module;

    /**
     * Source of the TrustManagerFactory argument, resolved on every get() call rather than when
     * this factory is constructed.
     */
    private final Provider<TrustManagerFactory> trustManagerFactoryProvider;

    public VerifySysNetworkConfigModule_ProvideTrustManagerForCertificatesFactory(
            VerifySysNetworkConfigModule module,
            Provider<TrustManagerFactory> trustManagerFactoryProvider) {
        this.module = module;
        this.trustManagerFactoryProvider = trustManagerFactoryProvider;
    }

    @Nullable
    @Override
    public X509TrustManager get() {
        return provideTrustManagerForCertificates(module, trustManagerFactoryProvider.get());
    }

    public static VerifySysNetworkConfigModule_ProvideTrustManagerForCertificatesFactory create(
            VerifySysNetworkConfigModule module, Provider<TrustManagerFactory> trustManagerFactoryProvider) {
        return new VerifySysNetworkConfigModule_ProvideTrustManagerForCertificatesFactory(module, trustManagerFactoryProvider);
    }

    @Nullable
    public static X509TrustManager provideTrustManagerForCertificates(VerifySysNetworkConfigModule instance, TrustManagerFactory trustManagerFactory) {
        // Both the argument and the result may be null, and nothing here checks either one, so a
        // null factory is handed straight to the module and a null trust manager is returned as
        // is.
        return instance.provideTrustManagerForCertificates(trustManagerFactory);
    }
}
