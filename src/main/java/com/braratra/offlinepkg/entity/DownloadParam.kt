/*
 * Download request built from one package's OfflinePkgData, with an optional previous version and
 * patch url. The private constructor means instances come only from from, which copies the package
 * fields and derives isPatch.
 */
package com.braratra.offlinepkg.entity

import android.text.TextUtils

import androidx.annotation.Keep

@Keep
class DownloadParam private constructor() {
    var pkgId = 0
    var url = ""
    var patchUrl: String? = null
    var md5 = ""
    var version = 0

    /**
     * Null unless the caller passes an old version to from.
     */
    var oldVersion: Int? = null
    var isPatch = false

    companion object {
        /**
         * JvmOverloads gives Java callers overloads taking one, two or three arguments, with the
         * omitted ones left null.
         */
        @JvmOverloads
        fun from(offlineData: OfflinePkgConfig.OfflinePkgData, oldVersion: Int? = null,
                 patchUrl: String? = null): DownloadParam {
            val param = DownloadParam()
            param.pkgId = offlineData.pkgId
            param.url = offlineData.url
            param.patchUrl = patchUrl
            param.md5 = offlineData.md5
            param.version = offlineData.version
            param.oldVersion = oldVersion
            // isPatch is true only for a non-null, non-empty patchUrl, so from(data) and
            // from(data, 3, "") both give false.
            param.isPatch = !TextUtils.isEmpty(patchUrl)
            return param
        }
    }

    override fun toString(): String {
        return "DownloadParam{" +
                "pkgId=" + pkgId +
                ", url='" + url + '\'' +
                ", patchUrl='" + patchUrl + '\'' +
                ", md5='" + md5 + '\'' +
                ", version=" + version +
                ", oldVersion=" + oldVersion +
                ", isPatch=" + isPatch +
                '}'
    }
}
