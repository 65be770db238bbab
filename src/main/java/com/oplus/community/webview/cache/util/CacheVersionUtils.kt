/*
 * Extension functions that map a server CacheInfo to the local CacheVersion record and decide
 * whether its package has to be fetched again. A null or empty local record always means an update
 * is needed.
 */
package com.oplus.community.webview.cache.util

import com.oplus.community.webview.bean.CacheVersion
import com.oplus.community.webview.net.entity.CacheInfo
import java.io.File

/** One directory per host and path, e.g. "example.com/h5/" -> "example.com_h5_". */
fun CacheInfo.toCacheVersion(): CacheVersion =
    CacheVersion(hostWithPath, sha256, hostWithPath.replace(Regex("[^A-Za-z0-9._-]"), "_"))

/**
 * The path comes through toCacheVersion, so it uses the same sanitised directory name as the
 * stored record.
 */
fun CacheInfo.getCachePath(): File = toCacheVersion().pathFile

/** True unless the local record has this package with the same checksum and its files are there. */
fun CacheInfo.checkNeedsUpdate(local: List<CacheVersion>?): Boolean =
    local.orEmpty().none { it.hostWithPath == hostWithPath && it.sha256 == sha256 && it.pathFile.exists() }
