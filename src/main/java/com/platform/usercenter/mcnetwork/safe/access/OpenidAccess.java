/*
 * Gives callers the open-ID request headers only when the "openid_permission" sensitive permission
 * is granted. The two-argument getOpenIdHeader is the single gate: it logs the cache flag, asks
 * SensitivePermissionManager for the permission, and on success delegates to OpenidGetter,
 * otherwise returns an empty map. The single-value getters all route through that gate with cache
 * set to true and pick one header from the result. clearCache forwards to OpenidGetter.
 */
package com.platform.usercenter.mcnetwork.safe.access;

import android.content.Context;

import com.platform.usercenter.mcnetwork.safe.permission.SensitivePermissionManager;
import com.platform.usercenter.mctools.log.McLogUtil;

import java.util.Collections;
import java.util.Map;

public class OpenidAccess {

    /** @noinspection unused*/
    public static final String HEADER_X_CLIENT_AUID = "X-Client-AUID";
    /** @noinspection unused*/
    public static final String HEADER_X_CLIENT_GUID = "X-Client-GUID";
    public static final String HEADER_X_CLIENT_OUID = "X-Client-OUID";
    public static final String HEADER_X_CLIENT_DUID = "X-Client-DUID";
    public static final String HEADER_X_CLIENT_APID = "X-Client-APID";

    private static final String TAG = "OpenidAccess";

    /**
     * 获取openId header
     *
     * @param context 上下文
     * @return 请求头，无权限时为空
     */
    public static Map<String, String> getOpenIdHeader(Context context) {
        // Defaults the cache flag to false, so this overload always passes false to OpenidGetter.
        return getOpenIdHeader(context, false);
    }

    /**
     * 获取openId header
     *
     * @param context 上下文
     * @param cache   缓存标志，传给 OpenidGetter
     * @return 请求头，无权限时为空
     */
    public static Map<String, String> getOpenIdHeader(Context context, boolean cache) {
        McLogUtil.i(TAG, "getOpenIdHeader cache:" + cache);
        if (SensitivePermissionManager.getImpl().hasPermission(context, "openid_permission")) {
            return OpenidGetter.getOpenIdHeader(context, cache);
        }
        // Collections.emptyMap() is immutable, so callers must not add entries; lookups on it
        // return null.
        return Collections.emptyMap();
    }


    public static void clearCache() {
        OpenidGetter.clearCache();
    }

    /** @noinspection unused*/
    public static String getApid(Context context) {
        // Each single-value getter passes cache=true and reads one header key, so without the
        // permission (or if OpenidGetter omits that key) the result is null.
        return getOpenIdHeader(context, true).get(HEADER_X_CLIENT_APID);
    }

    public static String getAuid(Context context) {
        return getOpenIdHeader(context, true).get(HEADER_X_CLIENT_AUID);
    }

    public static String getDuid(Context context) {
        return getOpenIdHeader(context, true).get(HEADER_X_CLIENT_DUID);
    }

    public static String getGuid(Context context) {
        return getOpenIdHeader(context, true).get(HEADER_X_CLIENT_GUID);
    }

    public static String getOuid(Context context) {
        return getOpenIdHeader(context, true).get(HEADER_X_CLIENT_OUID);
    }

}
