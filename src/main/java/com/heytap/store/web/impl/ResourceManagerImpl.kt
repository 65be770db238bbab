/*
 * Keeps two pieces of state shared across threads. resources is filled by updateResource from each
 * package's manifest and read by getResource for each WebView request. pages is replaced whole by
 * setPages and read by pageOf. A request is served from disk only when its exact URL string is a
 * manifest key and the file still exists; otherwise null lets the WebView fetch it. Images take a
 * separate path through Glide's cache, warmed by preloadingResource and read by getImageResource.
 */
package com.heytap.store.web.impl

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.heytap.store.web.config.OfflinePkgConfig
import com.heytap.store.web.entity.PackageInfo
import com.heytap.store.web.entity.PageConfig
import com.heytap.store.web.entity.ResourceInfo
import com.heytap.store.web.entity.ResourceInfoEntity
import com.heytap.store.web.entity.ResourceKey
import com.heytap.store.web.iInterface.ResourceManager
import com.heytap.store.web.utils.FileUtils
import com.heytap.store.web.utils.GrayHashUtils
import com.heytap.store.web.utils.GsonUtils
import com.heytap.store.web.utils.ImageUtils
import com.heytap.store.web.utils.MimeTypeMapUtils
import com.heytap.store.web.utils.OfflinePkgLogUtils
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.ConcurrentHashMap

/**
 * Resources of the installed packages by URL: each package's work folder holds a manifest.json
 * (ResourceInfoEntity) that maps remote URLs to its files. Pages listed by the config, and in
 * its gray share, are served from them.
 */
class ResourceManagerImpl(private val context: Context, private val config: OfflinePkgConfig?) : ResourceManager {

    /**
     * ConcurrentHashMap lets updateResource write while getResource reads on other threads.
     * Entries are only added or overwritten, never removed.
     */
    private val resources = ConcurrentHashMap<ResourceKey, ResourceInfo>()

    /**
     * Volatile, so a list set by setPages is visible to readers on other threads; the list is
     * replaced, never changed in place.
     */
    @Volatile
    private var pages: List<PageConfig> = emptyList()

    /**
     * The first page in config order wins. containsMatchIn matches anywhere in the URL, so a regex
     * of /detail/ matches a URL containing /detail/12?x=1. A null regex never matches, and the
     * regex is compiled again on every call.
     */
    private fun pageOf(url: String): PageConfig? =
        pages.firstOrNull { page -> page.regex?.let { Regex(it).containsMatchIn(url) } == true }

    override fun isPagesInLists(uri: Uri?): Boolean {
        val page = pageOf(uri?.toString() ?: return false) ?: return false
        return GrayHashUtils.isGrayModel(page)
    }

    override fun setPages(pages: List<PageConfig>?) {
        this.pages = pages ?: emptyList()
    }

    override fun preloadingResource(context: Context, isLoading: Boolean, url: String) {
        // Acts only while loading and only for URLs that ImageUtils treats as images; everything
        // else is ignored.
        if (isLoading && ImageUtils.isImageUrl(Uri.parse(url))) {
            ImageUtils.preloadImageWithGlide(context, url)
        }
    }

    override fun getImageResource(webResourceRequest: WebResourceRequest): WebResourceResponse? {
        val url = webResourceRequest.url.toString()
        val file = ImageUtils.getGlideCachedFile(context, url) ?: return null
        // The encoding is null for binary image data. A URL missing from Glide's disk cache
        // returns null, and the WebView fetches it itself.
        return WebResourceResponse(MimeTypeMapUtils.getMimeTypeFromUrl(url), null, FileInputStream(file))
    }

    override fun getResource(webResourceRequest: WebResourceRequest): WebResourceResponse? {
        // The lookup uses the full URL string, so the same resource with a different query string
        // is not found.
        val info = resources[ResourceKey(webResourceRequest.url.toString())] ?: return null
        val file = File(info.localPath ?: return null)
        // A manifest entry whose file is gone, or is a directory, returns null instead of failing
        // the request.
        if (!file.isFile) return null
        val mimeType = info.mimeType ?: MimeTypeMapUtils.getMimeTypeFromUrl(info.remoteUrl ?: "")
        return WebResourceResponse(mimeType, "UTF-8", FileInputStream(file)).apply {
            // The wildcard allow-origin header lets pages of any origin read this response in
            // cross-origin requests.
            responseHeaders = mapOf("access-control-allow-origin" to "*")
        }
    }

    override fun updateResource(packageInfo: PackageInfo?): Boolean {
        val workPath = FileUtils.getPackageWorkPath(context, packageInfo)
        val manifest = File(workPath, "manifest.json")
        if (!manifest.isFile) {
            OfflinePkgLogUtils.d("no manifest in $workPath")
            return false
        }
        // Malformed JSON gives null and a false result instead of an exception.
        val entity = GsonUtils.fromJsonIgnoreException(manifest.readText(), ResourceInfoEntity::class.java) ?: return false
        // Each item's relative path is resolved against the work folder. Items with no path are
        // skipped before the put, and a later package overwrites an entry with the same remote
        // URL.
        entity.items?.forEach { item ->
            item.localPath = File(workPath, item.path ?: return@forEach).absolutePath
            resources[ResourceKey(item.remoteUrl)] = item
        }
        // Returns true whenever the manifest lists any item, even if every item was skipped for
        // lacking a path.
        return !entity.items.isNullOrEmpty()
    }

    override fun isGreyModel(url: String): Boolean = GrayHashUtils.isGrayModel(pageOf(url))
}
