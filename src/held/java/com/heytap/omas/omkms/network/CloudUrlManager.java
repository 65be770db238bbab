/*
 * Resolves the base service URL from three layers: the in-memory field, a stored entry under the
 * caller's cache key, then an asynchronous host lookup. Call init first to supply the context and
 * key. getCloudUrl returns the first non-empty layer, and forceUpdate clears the first two layers
 * and resolves again. The lookup callback and the waiting thread share host through lock, so a
 * caller waits for the callback for at most three seconds. Each URL is built as https, the host,
 * then the version path.
 */
package com.heytap.omas.omkms.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.heytap.omas.common.utils.CloudUrlCache;
import com.heytap.omas.common.utils.OmkmsLogger;
import com.oplus.common.LogLevel;
import com.oplus.nearx.cloudconfig.Env;
import com.oplus.nearx.globalurl.AreaManager;
import com.oplus.nearx.globalurl.CallBack;
import com.oplus.nearx.globalurl.entity.AreaBuildInfo;
import com.oplus.nearx.globalurl.entity.ManagerBuildInfo;
import com.oplus.nearx.globalurl.entity.Response;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public class CloudUrlManager {
    /**
     * Created on the first getInstance call, with the null check repeated under the class lock.
     */
    private static CloudUrlManager instance;
    /**
     * Monitor shared by the lookup callback, which sets host and notifies, and fetchHostUrl's
     * waiting block.
     */
    private Object lock = new Object();

    private String host = null;
    private String cachedUrl = null;

    private Context context = null;

    private String cacheKey = null;

    private static final long timeoutMs = 3000L;
    private static final String logTag = "CloudUrl";

    private static final String areaId = "global-domain_1962";
    private static final String packageName = "com.heytap.omas.omkms";
    private static final String versionPath = "/v1/";

    public static CloudUrlManager getInstance() {
        if (null == instance) {
            synchronized (CloudUrlManager.class) {
                if (null == instance) {
                    instance = new CloudUrlManager();
                }
            }
        }

        return instance;
    }


    @Nullable
    private String fetchHostUrl() {
        // Reset so that a host left by an earlier lookup cannot count as this lookup's answer.
        host = null;
        ManagerBuildInfo build = new ManagerBuildInfo(LogLevel.LEVEL_VERBOSE, Env.RELEASE, context);
        AreaManager.INSTANCE.init(build);
        AreaManager.INSTANCE.getContext(new AreaBuildInfo(areaId, MapsKt.emptyMap(), null)).hostObservable(packageName, cacheKey, false, new CallBack() {
            @Override
            public void invoke(@NotNull  Response response) {
                response.toString();
                synchronized (lock) {
                    // Only the first area entry is used. A null or empty list leaves host null,
                    // but notify still runs, so the waiter wakes early and returns null.
                    if (null != response.getAreaEntity() && !response.getAreaEntity().isEmpty()
                            && null != response.getAreaEntity().get(0)) {
                        host = response.getAreaEntity().get(0).getHost();
                        String url = "https://" + host + versionPath;
                        CloudUrlCache.saveUrl(context, cacheKey, url);
                    }
                    lock.notify();
                }
            }
        });

        // wait for the asynchronous host lookup, bounded by the timeout
        synchronized (lock) {
            // Skips waiting if the callback already set host. An interrupt is logged and treated
            // like a timeout.
            if (null == host) {
                try {
                    lock.wait(timeoutMs);
                } catch (InterruptedException e) {
                    OmkmsLogger.error(logTag, e.getMessage());
                }
            }
        }

        if (null == host) {
            return null;
        }
        return "https://" + host + versionPath;
    }

    @Nullable
    public synchronized String getCloudUrl() {
        // A stored empty string counts as missing and starts a lookup. The method is synchronized,
        // so concurrent callers do not start parallel lookups.
        if (null != cachedUrl) {
            return cachedUrl;
        }
        cachedUrl = CloudUrlCache.loadUrl(context, cacheKey);
        if (!TextUtils.isEmpty(cachedUrl)) {
            return cachedUrl;
        }
        cachedUrl = fetchHostUrl();
        if (null == cachedUrl) {
            OmkmsLogger.error(logTag, "cloud url is null");
        }

        return cachedUrl;
    }

    public void init(@Nullable Context context, @Nullable String key) {
        if (null == context) {
            OmkmsLogger.error(logTag, "context is null");
            throw new IllegalArgumentException("Parameters invalid,any of parameters cannot be null.");
        } else {
            this.context = context.getApplicationContext();
            // Clearing cachedUrl makes the next getCloudUrl read storage again under the new key.
            this.cacheKey = key;
            this.cachedUrl = null;
        }
    }

    public boolean forceUpdate() {
        this.cachedUrl = null;
        // The stored entry is cleared too. Otherwise getCloudUrl would return it without a new
        // lookup.
        CloudUrlCache.clearUrl(context, cacheKey);
        OmkmsLogger.info(logTag, "force update cloudurl");
        return null != getCloudUrl();
    }

    private CloudUrlManager() {

    }
}
