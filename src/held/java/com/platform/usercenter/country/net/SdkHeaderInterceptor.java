/*
 * An OkHttp interceptor that rewrites request headers from the SDK's country configuration, then
 * sends the request and builds a log line about the exchange. When the config is open, it sets
 * four country and brand headers. It also patches the URL-encoded JSON in X-Context and X-APP
 * through createXContext and createXApp. After the response arrives, it records the status, the
 * timing and the request headers. It buffers the body so that isPlaintext can classify it without
 * consuming it, and the log is printed only in debug builds.
 */
package com.platform.usercenter.country.net;

import android.text.TextUtils;

import com.platform.usercenter.country.open.SelectCountrySdkClient;
import com.platform.usercenter.country.open.SelectCountrySdkConfig;
import com.platform.usercenter.tools.env.EnvConstantManager;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.io.EOFException;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class SdkHeaderInterceptor implements Interceptor {
    private static final String TAG = "SdkHeaderInterceptor";

    private static final String X_CONTEXT = "X-Context";
    private static final String X_APP = "X-APP";

    private static final String EXT_MOBILE = "Ext-Mobile";

    private static final String X_CLIENT_COUNTRY = "X-Client-Country";
    private static final String X_BUSINESS_SYSTEM = "X-BusinessSystem";
    private static final String COUNTRY = "country";

    private static final String UTF_8 = "utf-8";

    private static final Charset UTF8 = StandardCharsets.UTF_8;


    /**
     * Returns true for any Content-Encoding other than identity, for example gzip. In that case
     * the body is not inspected for the log.
     */
    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Builds "///", then "0" for exp or "1" otherwise, then "/" and the region. For example, isExp
     * false with region "IN" gives "///1/IN".
     */
    private String createExtMobile(String curRegion, boolean isExp) {
        StringBuilder mobileStringBuilder = new StringBuilder();
        mobileStringBuilder.append("///");
        if (isExp) {
            mobileStringBuilder.append("0");
        } else {
            mobileStringBuilder.append("1");
        }
        mobileStringBuilder.append("/").append(curRegion);
        return mobileStringBuilder.toString();
    }

    /**
     * Follows the same decode, parse, put and encode path as createXContext, but adds
     * overseaClient as the string "true" or "false". An empty value is returned as is, and on any
     * error the original value is returned.
     */
    private String createXApp(String xApp, String overseaClient) {
        if (TextUtils.isEmpty(xApp)) {
            return xApp;
        }
        try {
            String newXApp = URLDecoder.decode(xApp, UTF_8);
            JSONObject json = new JSONObject(newXApp);
            json.put("overseaClient", overseaClient);
            return URLEncoder.encode(json.toString(), UTF_8);
        } catch (Exception e) {
            UCLogUtil.e(TAG, e);
        }
        return xApp;
    }

    /**
     * Example: "%7B%7D" decodes to "{}", gains "country":"IN", and is re-encoded as
     * "%7B%22country%22%3A%22IN%22%7D". An empty or unparsable value is returned unchanged.
     */
    private String createXContext(String xContext, String countryCode) {
        if (TextUtils.isEmpty(xContext)) {
            return xContext;
        }
        try {
            String newXContext = URLDecoder.decode(xContext, UTF_8);
            JSONObject json = new JSONObject(newXContext);
            json.put(COUNTRY, countryCode);
            return URLEncoder.encode(json.toString(), UTF_8);
        } catch (Exception e) {
            UCLogUtil.e(TAG, e);
        }
        return xContext;
    }

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {

        Request request = chain.request();
        try {
            SelectCountrySdkConfig selectCountrySdkConfig = SelectCountrySdkClient.get().getSelectCountrySdkConfig();
            // Headers are rewritten only when the SDK config exists and is open; otherwise the
            // request goes out untouched.
            if (selectCountrySdkConfig != null && selectCountrySdkConfig.isOpen()) {
                String curRegion = selectCountrySdkConfig.getCurRegion();

                String xContext = request.headers().get(X_CONTEXT);
                String xApp = request.headers().get(X_APP);
                // set replaces any existing value of the same name instead of adding a second one.
                Headers.Builder headersBuilder = request.headers().newBuilder()
                        .set(X_CLIENT_COUNTRY, curRegion)
                        .set(EXT_MOBILE, createExtMobile(curRegion, selectCountrySdkConfig.isExp()))
                        .set(X_BUSINESS_SYSTEM, selectCountrySdkConfig.getCurBrand())
                        .set(COUNTRY, curRegion);
                // X-Context and X-APP are patched only when the request already carries them; they
                // are never added.
                if (xContext != null) {
                    headersBuilder.set(X_CONTEXT, createXContext(xContext, curRegion));
                }
                if (xApp != null) {
                    headersBuilder.set(X_APP, createXApp(xApp, "" + selectCountrySdkConfig.isExp()));
                }
                Headers headers = headersBuilder.build();
                request = request.newBuilder().headers(headers).build();
            }
        } catch (Exception e) {
            // Any exception while rewriting is logged, and the original request is sent instead.
            UCLogUtil.e(e);
        }

        StringBuilder log = new StringBuilder();
        long startNs = System.nanoTime();
        // The elapsed time covers the rest of the interceptor chain and the network exchange.
        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();


        long contentLength = responseBody.contentLength();

        String bodySize = contentLength != -1 ? contentLength + "-byte" : "";
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        log.append("<-- ")
                .append(response.code())
                .append(' ')
                .append(response.message())
                .append(' ')
                .append(response.request().url())
                .append(" (").append(tookMs)
                .append("ms")
                .append("").append(')');

        log.append("<--request head ");
        Headers headers = request.headers();
        for (int i = 0, count = headers.size(); i < count; i++) {
            log.append(headers.name(i)).append(": ").append(headers.value(i));
        }
        log.append(" request head -->");

        // Responses without a body, or with an encoded body, are logged without reading the
        // content.
        if (!HttpHeaders.hasBody(response)) {
            log.append("<-- END HTTP");
        } else if (bodyEncoded(response.headers())) {
            log.append("<-- END HTTP (encoded body omitted)");
        } else {
            BufferedSource source = responseBody.source();
            // Buffer the entire body.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    log.append("").append("Couldn't decode the response body; charset is likely malformed.").append("<-- END HTTP");
                    // This early return, and the binary one below, skip the debug log entirely.
                    return response;
                }
            }

            if (!isPlaintext(buffer)) {
                log.append("").append("<-- END HTTP (binary ").append(buffer.size()).append("-byte body omitted)");
                return response;
            }

            log.append("<-- END HTTP").append(" (");
            log.append(buffer.size()).append("-byte body");
            log.append(')');
        }

        log.append("toString ").append(request.toString());

        // The log is emitted only when the environment reports debug mode.
        if (EnvConstantManager.getInstance().DEBUG()) {
            UCLogUtil.i(TAG, log.toString());
        }

        return response;
    }

    /**
     * Copies at most the first 64 bytes into a separate Buffer, leaving the original unread. It
     * then decodes up to 16 code points. Any ISO control character that is not whitespace, such as
     * NUL, makes the body binary, while tabs and newlines pass. An empty buffer counts as
     * plaintext.
     */
    static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }
}
