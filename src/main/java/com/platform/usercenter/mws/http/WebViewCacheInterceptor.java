package com.platform.usercenter.mws.http;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.platform.usercenter.mcbasic.mvvm.AppExecutors;
import com.platform.usercenter.mctools.datastructure.StringUtil;
import com.platform.usercenter.mctools.log.McLogUtil;
import com.platform.usercenter.mws.util.MimeTypeMapUtils;
import com.platform.usercenter.mws.util.UwsNoNetworkUtil;
import com.platform.usercenter.mws.util.gray.UwsGrayHelper;

import java.util.Map;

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
            Response response = WebNetworkManager.getOkhttpClient().newCall(mRequest).execute();

            // 根据 URL 推断 MIME 类型
            String contentType = MimeTypeMapUtils.getMimeTypeFromUrl(url);
            if (response.code() == 504) {
                return null;
            }
            WebResourceResponse webResourceResponse = new WebResourceResponse(contentType, "", response.body().byteStream());
            try {
                webResourceResponse.setStatusCodeAndReasonPhrase(response.code(), response.message());
            } catch (Exception ignore) {
                return null;
            }
            try {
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
            if (!WebNetworkManager.existConnect(url)) {
                interceptRequest(url, null);
            }
        });
    }
}
