/*
 * Builds immutable-reference HTTP request descriptions for the IHttpRequest interface through a
 * fluent Builder. Callers usually start from getUrl or postUrl, which preset the method and URL,
 * then add body data and headers, and finish with build(). The request copies each builder field
 * once at construction, and getHeaders substitutes an empty map when no header was ever set.
 */
package com.braratra.offlinepkg.service.http.impl;

import androidx.annotation.NonNull;

import com.braratra.offlinepkg.service.http.IHttpRequest;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest implements IHttpRequest {
    private final String mMethod;
    private final String mUrl;
    private final String content;
    private final String mContentType;
    private final Map<String, String> mHeaders;

    /**
     * Returns a Builder rather than a request, so callers still need build(); postUrl below
     * differs only in presetting "POST" instead of "GET".
     */
    public static Builder getUrl(@NonNull String url) {
        return new HttpRequest.Builder()
                .setMethod("GET")
                .setUrl(url);
    }

    public static Builder postUrl(@NonNull String url) {
        return new HttpRequest.Builder()
                .setMethod("POST")
                .setUrl(url);
    }

    /**
     * Fields the builder never set stay null here, so getContent and getContentType return null
     * for a request without data.
     */
    private HttpRequest(Builder builder) {
        mMethod = builder.mMethod;
        mUrl = builder.mUrl;
        content = builder.mContent;
        mContentType = builder.mContentType;
        mHeaders = builder.mHeaders;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getContentType() {
        return mContentType;
    }

    @NonNull
    @Override
    public Map<String, String> getHeaders() {
        // When no header was set, each call returns a new empty map, so entries put into it are
        // not kept by the request.
        return mHeaders == null ? new HashMap<>(0) : mHeaders;
    }

    @NonNull
    @Override
    public String getMethod() {
        return mMethod;
    }

    @NonNull
    @Override
    public String getUrl() {
        return mUrl;
    }

    public static class Builder {
        private String mMethod;
        private String mUrl;
        private String mContent;
        private String mContentType;
        private Map<String, String> mHeaders;

        public Builder setMethod(String method) {
            mMethod = method;
            return this;
        }

        public Builder setUrl(@NonNull String url) {
            mUrl = url;
            return this;
        }

        /**
         * Body and content type are always set together, so one never exists without the other.
         */
        public Builder setData(@NonNull String content, @NonNull String contentType) {
            mContent = content;
            mContentType = contentType;
            return this;
        }

        /**
         * Replaces the whole map by reference, so later addHeader calls write into the caller's
         * map.
         */
        public Builder setHeaders(Map<String, String> headers) {
            mHeaders = headers;
            return this;
        }

        public Builder addHeader(String name, String value) {
            // The map is created lazily, so a builder that never receives headers leaves mHeaders
            // null.
            if (mHeaders == null) {
                mHeaders = new HashMap<>();
            }
            mHeaders.put(name, value);
            return this;
        }

        public Builder addHeaders(Map<String, String> headers) {
            if (mHeaders == null) {
                mHeaders = new HashMap<>();
            }
            // Names already present are overwritten by the new values; a null argument throws
            // NullPointerException from HashMap.putAll.
            mHeaders.putAll(headers);
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
