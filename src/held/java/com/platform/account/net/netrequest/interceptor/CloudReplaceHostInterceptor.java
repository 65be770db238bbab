/*
 * Rewrites the scheme and host of an outgoing request to a host taken from the stored host
 * configuration. The configuration is keyed by the request's base URL, and the host is picked by
 * the app's region, or is the default host when no region is set. A missing config, empty result
 * or unparseable URL leaves the request as it was, and path and query are always kept. Requests
 * marked NoDynamicHost, or NoIntercept for this class, pass through untouched.
 */
package com.platform.account.net.netrequest.interceptor;

import android.text.TextUtils;

import com.platform.account.net.AppContext;
import com.platform.account.net.log.CloudNetRequestLog;
import com.platform.account.net.netrequest.annotation.NoDynamicHost;
import com.platform.account.net.utils.CloudInterceptorUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class CloudReplaceHostInterceptor  extends BaseInterceptor {

    private static final String TAG = "CloudReplaceHostInterceptor";

    private static final String SCHEMA_HTTP = "http";

    private String getDefaultUrl(String baseUrl) {
        if (AppContext.getHostConfig(baseUrl) == null) {
            return null;
        }
        String defaultHost = AppContext.getHostConfig(baseUrl).getDefaultHost();
        return defaultHost;
    }

    /**
     * The value returned is treated as a full URL by the parsers below, not a bare host.
     * HttpUrl.parse yields null for a string such as a.example with no scheme, so the request
     * would not be rewritten.
     */
    private String getUrlByRegion(String baseUrl, Request request) {
        if (request == null) {
            return null;
        }

        if (AppContext.getHostConfig(baseUrl) == null) {
            return null;
        }

        // 如果没有 region 就取用默认的域名
        if (AppContext.getAppConfig() == null || TextUtils.isEmpty(AppContext.getAppConfig().getRegion())) {
            return getDefaultUrl(baseUrl);
        }

        String region = AppContext.getAppConfig().getRegion();
        String url = AppContext.getHostConfig(baseUrl).getHostByRegion(region);
        return url;
    }

    private boolean isNeedReplaceHost(Request request) {
        NoDynamicHost noDynamicHost = CloudInterceptorUtils.getAnnotation(request, NoDynamicHost.class);
        return noDynamicHost == null;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if (!isNeedIntercept(request)) {
            CloudNetRequestLog.w(TAG, "no need intercept");
            return chain.proceed(request);
        }

        if (!isNeedReplaceHost(request)) {
            CloudNetRequestLog.i(TAG, "not intercept, no need change host");
            return chain.proceed(request);
        }

        String baseUrl = getUrlByRegion(this.getBaseUrl(request), request);

        CloudNetRequestLog.w(TAG, "url = " + baseUrl);
        if (TextUtils.isEmpty(baseUrl)) {
            return chain.proceed(request);
        }

        String schema = parseSchemaByUrl(baseUrl);
        String host = parseHostByUrl(baseUrl);
        if (TextUtils.isEmpty(schema) || TextUtils.isEmpty(host)) {
            return chain.proceed(request);
        }

        HttpUrl.Builder urlBuilder = request.url().newBuilder().scheme(schema).host(host);
        HttpUrl url = urlBuilder.build();

        CloudNetRequestLog.w(TAG, "final url = " + url.toString());
        Request replaceRequest = request.newBuilder().url(url).build();
        return chain.proceed(replaceRequest);
    }

    private String parseHostByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        String host = null;
        try {
            // HttpUrl.parse returns null rather than throwing for input that is not an http or
            // https URL.
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl != null) {
                host = httpUrl.host();
            }
        } catch (Exception e) {
            CloudNetRequestLog.w(TAG, "exception = " + e.getMessage());
        }

        return host;
    }

    private String parseSchemaByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // When the app config turns HTTPS off, http is forced whatever scheme the configured URL
        // has; with no app config, the URL's own scheme is used.
        if (AppContext.getAppConfig() != null && !AppContext.getAppConfig().isHttps()) {
            return SCHEMA_HTTP;
        }

        String schema = null;
        try {
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl != null) {
                schema = httpUrl.scheme();
            }
        } catch (Exception e) {
            CloudNetRequestLog.w("CloudReplaceHostInterceptor", "exception = " + e.getMessage());
        }

        return schema;
    }
}
