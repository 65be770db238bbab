// Stand-in for com.danikula:videocache's HttpProxyCacheServer (JCenter-only, not served by Maven).
// It runs no local proxy: a video already cached under the cache directory is answered as a file
// Uri, any other url is returned unchanged (the library's own answer when its proxy is not alive).
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import com.danikula.videocache.headers.HeaderInjector;
import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

public class HttpProxyCacheServer {
    private final File cacheRoot;

    private HttpProxyCacheServer(File cacheRoot) {
        this.cacheRoot = cacheRoot;
    }

    public String getProxyUrl(String url) {
        File cached = getCacheFile(url);
        return cached.exists() ? Uri.fromFile(cached).toString() : url;
    }

    public boolean isCached(String url) {
        return getCacheFile(url).exists();
    }

    /** Cached files are named by the MD5 of their url, as the library names them. */
    private File getCacheFile(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            // Only the MD5 hex is used here; the library's default names also add the url's
            // extension, such as ".mp4".
            return new File(cacheRoot, String.format("%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            return new File(cacheRoot, String.valueOf(url.hashCode()));
        }
    }

    public static final class Builder {
        private File cacheRoot;

        public Builder(Context context) {
            this.cacheRoot = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            this.cacheRoot = file;
            return this;
        }

        /**
         * Ignored here; the library evicts old files beyond this size.
         */
        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public Builder headerInjector(HeaderInjector headerInjector) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheRoot);
        }
    }
}
