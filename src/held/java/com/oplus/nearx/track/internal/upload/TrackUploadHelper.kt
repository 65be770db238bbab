/*
 * Maps a numeric data type to upload hosts: the primary host comes from the remote config passed
 * in, and the backup host comes from the global config manager.
 */
package com.oplus.nearx.track.internal.upload

import com.oplus.nearx.track.internal.common.DataType
import com.oplus.nearx.track.internal.remoteconfig.IRemoteConfig
import com.oplus.nearx.track.internal.remoteconfig.RemoteGlobalConfigManager

object TrackUploadHelper {
    /**
     * Only BIZ and TECH match in either function; any other value yields an empty string, not an
     * error.
     */
    fun getUploadHost(dataType: Int, remoteConfigManager: IRemoteConfig): String {
        return when {
            dataType == DataType.BIZ.value() -> remoteConfigManager.getBziUploadHost()
            dataType == DataType.TECH.value() -> remoteConfigManager.getTechUploadHost()
            else -> ""
        }
    }

    fun getBackupHost(dataType: Int): String {
        return when {
            dataType == DataType.BIZ.value() -> RemoteGlobalConfigManager.getBizBackupDomain()
            dataType == DataType.TECH.value() -> RemoteGlobalConfigManager.getTechBackUpDomain()
            else -> ""
        }
    }
}
