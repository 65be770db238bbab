/*
 * Keeps the app's cache directory and derives the H5 cache and download folders beneath it.
 */
package com.oplus.community.webview.cache.config

import android.content.Context
import java.io.File

/**
 * Where the H5 cache lives on disk: set once by WebViewCacheInitializer.
 */
object Constants {
    /**
     * Both folders are created again by mkdirs on every access, so a cleared cache never leaves a
     * missing path.
     */
    private const val CACHE_DIR = "web_h5_cache"
    private const val DOWNLOAD_DIR = "web_h5_cache_download"

    /**
     * Set by initialize; reading any path before that throws UninitializedPropertyAccessException.
     */
    private lateinit var baseDir: File

    fun initialize(context: Context) {
        // The application context's cacheDir, so the system may clear these folders when storage
        // runs low.
        baseDir = context.applicationContext.cacheDir
    }

    /** Root of the unzipped cache packages and of the version file. */
    fun getCacheFile(): File = File(baseDir, CACHE_DIR).apply { mkdirs() }

    /** Where packages are downloaded before they are verified and unzipped. */
    val downloadDir: File
        get() = File(baseDir, DOWNLOAD_DIR).apply { mkdirs() }
}
