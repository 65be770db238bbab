/*
 * Builds VerifySysBasicRepository instances for Dagger: get() asks the held provider for a
 * RemoteVerifySysBasicDataSource on each call and passes it to newInstance, which calls the
 * repository constructor. Whether that data source is shared between calls depends on the
 * provider's own scoping, not on this factory.
 */
package com.platform.usercenter.sdk.verifysystembasic.repository;

import com.platform.usercenter.sdk.verifysystembasic.repository.remote.RemoteVerifySysBasicDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class VerifySysBasicRepository_Factory implements Factory<VerifySysBasicRepository> {

    private final Provider<RemoteVerifySysBasicDataSource> mRemoteProvider;

    public VerifySysBasicRepository_Factory(Provider<RemoteVerifySysBasicDataSource> remoteProvider) {
        this.mRemoteProvider = remoteProvider;
    }

    @Override
    public VerifySysBasicRepository get() {
        return newInstance(mRemoteProvider.get());
    }

    public static VerifySysBasicRepository_Factory create(
            Provider<RemoteVerifySysBasicDataSource> remoteProvider) {
        return new VerifySysBasicRepository_Factory(remoteProvider);
    }

    /**
     * Takes an already built data source, so a repository can be made without any provider.
     */
    public static VerifySysBasicRepository newInstance(RemoteVerifySysBasicDataSource remote) {
        return new VerifySysBasicRepository(remote);
    }
}
