/*
 * Builds a RemoteUserInfo by passing the package name, process id and user id to its constructor
 * in that order.
 */
package com.veldatia.credits;

import android.media.session.MediaSessionManager;

/**
 * Static factory for {@link MediaSessionManager.RemoteUserInfo} instances.
 */
public abstract class RemoteUserInfos {

    public static MediaSessionManager.RemoteUserInfo newRemoteUserInfo(
            String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
