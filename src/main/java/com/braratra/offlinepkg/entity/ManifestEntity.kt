/*
 * Holder of a package manifest: the numbers default to 0 and contents to null, and toString prints
 * only the count of contents, or null when there are none.
 */
package com.braratra.offlinepkg.entity

import androidx.annotation.Keep
import com.braratra.offlinepkg.db.entity.OfflinePkgResRecord

/**
 * manifest.json at the root of a package: the package and one record per file it serves.
 */
@Keep
class ManifestEntity {
    var id: Long = 0
    var pkgId: Int = 0
    var version: Int = 0
    var contents: List<OfflinePkgResRecord>? = null

    override fun toString(): String = "ManifestEntity{id=$id, pkgId=$pkgId, version=$version, contents=${contents?.size}}"
}
