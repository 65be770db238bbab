/*
 * Package configuration: a list of package entries plus a time value. Each OfflinePkgData gives a
 * package's id, status, version, base version, url, md5 and sizes, and status is read against the
 * companion's open and close constants.
 */
package com.braratra.offlinepkg.entity

import androidx.annotation.Keep

@Keep
class OfflinePkgConfig {
    var pkgs: List<OfflinePkgData>? = null
    var time: Long = 0

    @Keep
    class OfflinePkgData {
        var pkgId = 0
        /**
         * The default 0 equals STATUS_OPEN, so an entry with no status set counts as open.
         */
        var status = 0
        var version = 0
        var url = ""
        var baseVersion = 0
        var md5 = ""
        var size: Long = 0
        var gzipSize: Long = 0

        override fun toString(): String {
            return "OfflinePkgData{" +
                    "pkgId=" + pkgId +
                    ", status=" + status +
                    ", version=" + version +
                    ", baseVersion=" + baseVersion +
                    ", url='" + url + '\'' +
                    ", md5='" + md5 + '\'' +
                    ", size=" + size +
                    '\'' + ", gzipSize=" + gzipSize +
                    '}'
        }

        companion object {
            const val STATUS_CLOSE = 1
            const val STATUS_OPEN = 0
        }
    }

    override fun toString(): String {
        return "PreloadConfig{" +
                "pkgs=" + pkgs +
                ", time=" + time +
                '}'
    }
}
