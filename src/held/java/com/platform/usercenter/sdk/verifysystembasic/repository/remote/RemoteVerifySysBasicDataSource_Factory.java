/*
 * Builds RemoteVerifySysBasicDataSource instances for Dagger: get() obtains a VerifySysBasicApi
 * from the held provider on every call and hands it to newInstance, which wraps it in a new data
 * source. The repository factory takes a provider of this same data source type.
 */
package com.platform.usercenter.sdk.verifysystembasic.repository.remote;

import com.platform.usercenter.sdk.verifysystembasic.api.VerifySysBasicApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RemoteVerifySysBasicDataSource_Factory implements Factory<RemoteVerifySysBasicDataSource> {

    private final Provider<VerifySysBasicApi> mApiProvider;

    public RemoteVerifySysBasicDataSource_Factory(Provider<VerifySysBasicApi> apiProvider) {
        this.mApiProvider = apiProvider;
    }

    @Override
    public RemoteVerifySysBasicDataSource get() {
        return newInstance(mApiProvider.get());
    }

    public static RemoteVerifySysBasicDataSource_Factory create(
            Provider<VerifySysBasicApi> apiProvider) {
        return new RemoteVerifySysBasicDataSource_Factory(apiProvider);
    }

    public static RemoteVerifySysBasicDataSource newInstance(VerifySysBasicApi api) {
        return new RemoteVerifySysBasicDataSource(api);
    }
}
