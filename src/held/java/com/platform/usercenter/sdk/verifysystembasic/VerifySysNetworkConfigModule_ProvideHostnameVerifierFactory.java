/*
 * Supplies the HostnameVerifier built by the module's provideHostnameVerifier method to a Dagger
 * component through the Factory interface. Both get() and the static helper call the module and
 * reject a null result.
 */
package com.platform.usercenter.sdk.verifysystembasic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.net.ssl.HostnameVerifier;

@DaggerGenerated
public final class VerifySysNetworkConfigModule_ProvideHostnameVerifierFactory implements Factory<HostnameVerifier> {
    private final VerifySysNetworkConfigModule module;

    public VerifySysNetworkConfigModule_ProvideHostnameVerifierFactory(VerifySysNetworkConfigModule module) {
        this.module = module;
    }

    @Override
    public HostnameVerifier get() {
        return provideHostnameVerifier(module);
    }

    public static VerifySysNetworkConfigModule_ProvideHostnameVerifierFactory create(VerifySysNetworkConfigModule module) {
        return new VerifySysNetworkConfigModule_ProvideHostnameVerifierFactory(module);
    }

    public static HostnameVerifier provideHostnameVerifier(VerifySysNetworkConfigModule instance) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // injected code never receives a null verifier from this path.
        return Preconditions.checkNotNullFromProvides(instance.provideHostnameVerifier());
    }
}
