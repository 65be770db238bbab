/*
 * Exposes the OkHttp Interceptor built by the module's provideLogInterceptor method as a Dagger
 * Factory. The instance get() and the static provideLogInterceptor both delegate to the module.
 */
package com.platform.usercenter.sdk.verifysystembasic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

@DaggerGenerated
public final class VerifySysNetworkConfigModule_ProvideLogInterceptorFactory implements Factory<Interceptor> {
    private final VerifySysNetworkConfigModule module;

    public VerifySysNetworkConfigModule_ProvideLogInterceptorFactory(VerifySysNetworkConfigModule module) {
        this.module = module;
    }

    @Override
    public Interceptor get() {
        return provideLogInterceptor(module);
    }

    public static VerifySysNetworkConfigModule_ProvideLogInterceptorFactory create(VerifySysNetworkConfigModule module) {
        return new VerifySysNetworkConfigModule_ProvideLogInterceptorFactory(module);
    }

    public static Interceptor provideLogInterceptor(VerifySysNetworkConfigModule instance) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException here,
        // so code that adds this interceptor to a client never receives null.
        return Preconditions.checkNotNullFromProvides(instance.provideLogInterceptor());
    }
}
