/*
 * Runs blocking HTTP calls through one shared OkHttpClient whose pool keeps up to five idle
 * connections for five seconds each. doGet adds query parameters and headers to a URL. doPost can
 * gzip the body and AES-encrypt it behind a length and key id prefix. doPostFile uploads a file as
 * a multipart form field. All three pass their request to execute, which reads the reply as text
 * and decompresses it first when gzip was requested.
 */
package com.heytap.statistics.net;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.statistics.upload.StrategyManager;
import com.heytap.statistics.util.AESUtil;
import com.heytap.statistics.util.GzipUtil;
import com.heytap.statistics.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

class OkHttpUtil {
    private static final String TAG = "OkHttpUtil";

    private static OkHttpClient sOkHttpClient = new OkHttpClient.Builder()
            .connectionPool(new ConnectionPool(5, 5, TimeUnit.SECONDS))
            .build();

    private OkHttpUtil() {
    }

    /**
     * Returns an empty string when the URL cannot be parsed or anything throws, and null when
     * execute hits an IOException. addQueryParameter percent-encodes values, so {a=1 b} becomes
     * ?a=1%20b.
     */
    static String doGet(String url, Map<String, String> map, Map<String, String> header) {
        LogUtil.d(TAG, "doGet() begin, url=%s", url);
        LogUtil.d(TAG, "doGet() params=%s", map);
        LogUtil.d(TAG, "doGet() header=%s", header);

        try {
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (null == httpUrl) {
                return "";
            }
            HttpUrl.Builder httpBuilder = httpUrl.newBuilder();
            if (null != map) {
                Set<Map.Entry<String, String>> entrys = map.entrySet();
                for (Map.Entry<String, String> entry : entrys) {
                    httpBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            Request.Builder rb = new Request.Builder();
            if (null != header) {
                // rb.headers replaces every header set so far on the builder, which is why
                // Content-Type is added after it.
                Headers headers = Headers.of(header);
                rb.headers(headers);
            }
            rb.addHeader("Content-Type", "application/json");
            // the request is built from httpBuilder, so the query parameters are included
            Request request = rb.url(httpBuilder.build()).get().build();
            return execute(request, false);
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception: " + e);
        }
        return "";
    }

    /**
     * The body is prepared in a fixed order: compress, then encrypt, then prefix, so the receiver
     * must undo the steps in reverse. Returns null without sending anything when encryption is
     * requested but StrategyManager has no secret key.
     */
    static String doPost(Context context, String url, String content, boolean encrypted, boolean isGzip, boolean acceptGzip) {
        LogUtil.d(TAG, "doPost() begin");
        LogUtil.d(TAG, "doPost() url=%s, encrypt=%s, content=%s", url, encrypted, content);

        Request.Builder requestBuilder = new Request.Builder();

        byte[] uploadData;
        if (isGzip) {
            uploadData = GzipUtil.compress(content);
            requestBuilder.addHeader("Content-Encoding", "gzip");
        } else {
            uploadData = content.getBytes();
        }
        if (acceptGzip) {
            requestBuilder.addHeader("Accept-Encoding", "gzip");
        }
        if (encrypted) { //加密
            String privateKey = StrategyManager.getInstance(context).getSecretKey();
            if (TextUtils.isEmpty(privateKey)) {
                LogUtil.d(TAG, "key is empty, return null");
                return null;
            } else {
                AESUtil aesUtil = new AESUtil(privateKey);
                byte[] encryptedBytes = aesUtil.encrypt(uploadData);
                // length field and key id field, 4 bytes each
                int headerLen = 8;
                // The length field counts the whole packet. For 32 bytes of ciphertext it holds
                // 40, and the final array is 4 length bytes, 4 key id bytes, then the 32
                // ciphertext bytes.
                byte[] headBytes = int2byte(encryptedBytes.length + headerLen);
                byte[] keyIdByte = int2byte(StrategyManager.getInstance(context).getSecretKeyID());
                byte[] newEncryptedBytes = new byte[headBytes.length + keyIdByte.length + encryptedBytes.length];
                System.arraycopy(headBytes, 0, newEncryptedBytes, 0, headBytes.length);
                System.arraycopy(keyIdByte, 0, newEncryptedBytes, headBytes.length, keyIdByte.length);
                System.arraycopy(encryptedBytes, 0, newEncryptedBytes, headBytes.length + keyIdByte.length, encryptedBytes.length);
                uploadData = newEncryptedBytes;
            }
        }

        // A null media type gives the body no Content-Type of its own, so the header added on the
        // next line is the one sent.
        final RequestBody body = RequestBody.create(null, uploadData);

        requestBuilder.addHeader("Content-Type", "text/json; charset=UTF-8");
        Request request = requestBuilder.url(url).post(body).build();

        return execute(request, acceptGzip);
    }

    /**
     * Returns null when the URL is empty or the file is missing. Otherwise the file is streamed
     * under fieldKey, with its own name as the filename, and the reply is read as plain text.
     */
    static String doPostFile(Map<String, String> header, String url, File file, String fieldKey) {
        LogUtil.d(TAG, "doPostFile() begin, url=%s", url);

        if (TextUtils.isEmpty(url) || file == null || !file.exists()) { //请求参数错误
            LogUtil.d(TAG, "doPostFile()-- params error, return");
            return null;
        }

        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(fieldKey, file.getName(), fileBody)
                .build(); //请求包体

        Request request;
        Request.Builder rb;
        if (header == null) {
            rb = new Request.Builder().url(url).post(multipartBody);
        } else {
            rb = new Request.Builder().headers(Headers.of(header)).url(url).post(multipartBody);
        }
        request = rb.build();
        return execute(request, false);
    }


    /**
     * Returns null if the call or reading the body throws IOException. The status code is not
     * checked, so an error reply's body text is returned like any other.
     */
    private static String execute(Request request, boolean isGzip) {
        String result = null;
        try {
            Response response = sOkHttpClient.newCall(request).execute();
            if (isGzip) {
                result = GzipUtil.uncompress(response.body().bytes());
            } else {
                result = response.body().string();
            }
            LogUtil.d(TAG, "recordExecute() end result: %s", result);
        } catch (IOException e) {
            LogUtil.e(TAG, "doPostFile()--IOException: " + e);
        }
        return result;
    }

    /**
     * Packs the int in little-endian order, lowest byte first: 0x01020304 becomes {0x04, 0x03,
     * 0x02, 0x01}, and 40 becomes {40, 0, 0, 0}.
     */
    private static byte[] int2byte(int res) {
        byte[] targets = new byte[4];
        targets[0] = (byte) (res & 0xff);
        // 最低位
        targets[1] = (byte) ((res >> 8) & 0xff);
        // 次低位
        targets[2] = (byte) ((res >> 16) & 0xff);
        // 次高位
        targets[3] = (byte) (res >>> 24);
        // 最高位,无符号右移。
        return targets;
    }
}
