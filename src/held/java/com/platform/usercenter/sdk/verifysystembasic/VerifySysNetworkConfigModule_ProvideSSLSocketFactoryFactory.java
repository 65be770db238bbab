/*
 * Builds the SSLSocketFactory from two dependencies. It first pulls a TrustManagerFactory and an
 * X509TrustManager from their providers, then passes both to the module's provideSSLSocketFactory.
 * Unlike the hostname verifier and interceptor factories, the result is marked @Nullable and is
 * returned without a null check.
 */
package com.platform.usercenter.sdk.verifysystembasic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
public final class VerifySysNetworkConfigModule_ProvideSSLSocketFactoryFactory implements Factory<SSLSocketFactory> {
    private final VerifySysNetworkConfigModule module;

    /**
     * Source of the first argument, asked once on each get() call rather than at construction.
     */
    private final Provider<TrustManagerFactory> trustManagerFactoryProvider;

    /**
     * Source of the second argument; ProvideTrustManagerForCertificatesFactory, which produces
     * this type, itself takes a TrustManagerFactory provider.
     */
    private final Provider<X509TrustManager> trustManagerProvider;

    public VerifySysNetworkConfigModule_ProvideSSLSocketFactoryFactory(VerifySysNetworkConfigModule module,
                                                                       Provider<TrustManagerFactory> trustManagerFactoryProvider,
                                                                       Provider<X509TrustManager> trustManagerProvider) {
        this.module = module;
        this.trustManagerFactoryProvider = trustManagerFactoryProvider;
        this.trustManagerProvider = trustManagerProvider;
    }

    @Nullable
    @Override
    public SSLSocketFactory get() {
        // Both providers are queried on every call, in argument order: the trust manager factory
        // first, then the trust manager.
        return provideSSLSocketFactory(module, trustManagerFactoryProvider.get(), trustManagerProvider.get());
    }

    public static VerifySysNetworkConfigModule_ProvideSSLSocketFactoryFactory create(
            VerifySysNetworkConfigModule module, Provider<TrustManagerFactory> trustManagerFactoryProvider,
            Provider<X509TrustManager> trustManagerProvider) {
        return new VerifySysNetworkConfigModule_ProvideSSLSocketFactoryFactory(module, trustManagerFactoryProvider, trustManagerProvider);
    }

    @Nullable
    public static SSLSocketFactory provideSSLSocketFactory(VerifySysNetworkConfigModule instance,
                                                           TrustManagerFactory trustManagerFactory, X509TrustManager trustManager) {
        // No checkNotNullFromProvides is applied, so a null from the module reaches the caller
        // unchanged, as the @Nullable marking allows.
        return instance.provideSSLSocketFactory(trustManagerFactory, trustManager);
    }
}
