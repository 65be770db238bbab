/*
 * Serves WebView resource loads through the shared OkHttpClient. A GET URL may first be rewritten
 * to its gray variant, the WebView's headers are copied onto the request, and the body, status and
 * headers are wrapped in a WebResourceResponse. Null is returned on any failure or a 504, so the
 * WebView loads the resource itself. preRequest fetches a URL in the background and discards the
 * body.
 */
package com.platform.usercenter.mws.http;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.platform.usercenter.mcbasic.mvvm.AppExecutors;
import com.platform.usercenter.mctools.datastructure.StringUtil;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mws.util.MimeTypeMapUtils;
import com.platform.usercenter.mws.util.UwsNoNetworkUtil;
import com.platform.usercenter.mws.util.gray.UwsGrayHelper;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

/**
 * WebView 缓存
 *
 */
public class WebViewCacheInterceptor implements WebViewRequestInterceptor {
    private static final String TAG = "WebViewCacheInterceptor";

    public WebViewCacheInterceptor() {
    }

    @Override
    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (needAppendGray(request)) {
            url = UwsGrayHelper.getGrayUrl(request.getUrl().toString());
        }
        return interceptRequest(url, request.getRequestHeaders());
    }

    private WebResourceResponse interceptRequest(String url, Map<String, String> header) {
        try {
            Request.Builder reqBuild = new Request.Builder().url(url);
            addHeader(reqBuild, header);
            Request mRequest = reqBuild.build();
            // execute blocks the calling thread until the response headers arrive.
            Response response = WebNetworkManager.getOkhttpClient().newCall(mRequest).execute();

            // 根据 URL 推断 MIME 类型
            String contentType = MimeTypeMapUtils.getMimeTypeFromUrl(url);
            if (contentType == null && response.body() != null && response.body().contentType() != null) {
                MediaType mediaType = response.body().contentType();
                contentType = mediaType.type() + "/" + mediaType.subtype();
            }
            // A 504 response is closed and answered with null so the WebView makes the request
            // itself.
            if (response.code() == 504) {
                response.close();
                return null;
            }
            WebResourceResponse webResourceResponse = new WebResourceResponse(contentType, "", response.body().byteStream());
            try {
                // An empty reason phrase is replaced by the numeric code, for example "200",
                // because setStatusCodeAndReasonPhrase rejects an empty phrase.
                String reasonPhrase = StringUtil.isEmpty(response.message())
                    ? String.valueOf(response.code()) : response.message();
                webResourceResponse.setStatusCodeAndReasonPhrase(response.code(), reasonPhrase);
            } catch (Exception ignore) {
                return null;
            }
            try {
                // OkHttp's multi-valued headers are reduced to one value per name, because
                // WebResourceResponse takes a single-valued map.
                webResourceResponse.setResponseHeaders(UwsNoNetworkUtil.multimapToSingle(
                    response.headers().toMultimap()));
            } catch (Exception e) {
                McLogUtil.e(TAG, e);
                return null;
            }
            return webResourceResponse;
        } catch (Exception e) {
            McLogUtil.e(TAG, e);
        }
        return null;

    }

    public static boolean needAppendGray(WebResourceRequest request) {
        // Gray rewriting applies only when gray mode is on, the request is a GET, its URL is on
        // the gray domain list, and its trimmed scheme is http or https in any case.
        return UwsGrayHelper.isGray() && request != null
            && request.getUrl() != null
            && request.getMethod().equalsIgnoreCase("get")
            && UwsGrayHelper.isGrayWhiteDomain(request.getUrl().toString())
            && (request.getUrl().getScheme().trim().equalsIgnoreCase("http") || request.getUrl().getScheme().trim()
            .equalsIgnoreCase("https"));
    }

    public void addHeader(Request.Builder reqBuild, Map<String, String> header) {
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                reqBuild.addHeader(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public void preRequest(String url) {
        if (StringUtil.isEmpty(url)) {
            return;
        }
        AppExecutors.getInstance().networkIO().execute(() -> {
            // Hosts with a call already in flight are skipped. Otherwise the body stream is closed
            // right after the response is built.
            if (!WebNetworkManager.existConnect(url)) {
                WebResourceResponse res = interceptRequest(url, null);
                if (res != null && res.getData() != null) {
                    try {
                        res.getData().close();
                    } catch (IOException ignore) {
                    }
                }
            }
        });
    }
}
