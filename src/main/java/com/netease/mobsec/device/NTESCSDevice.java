/*
 * Produces a device token, either on the caller's thread or on one background thread that hands
 * the answer to a callback. init has to run first; until then every request fails with 1003. A
 * request answers a cached token if one is held; otherwise it POSTs a JSON description of the app
 * and device to the configured url and caches the token it gets back. With no usable url, or when
 * the connection fails, the answer is 201 with the payload as URL-safe Base64.
 */
package com.netease.mobsec.device;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.netease.mobsec.xs.network.Result;

import org.json.JSONObject;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Device-risk token client: {@link #getToken()} sends the device's data to the token server and answers
 * code 200 with the server's token; when the server can't be reached it answers 201 with an offline token
 * (the packed data itself, as {@link ApiClient} does). A token is reused for the configured cache time.
 */
public class NTESCSDevice {
    /** Answer of an asynchronous {@link #getToken(GetTokenCallback)}. */
    public interface GetTokenCallback {
        void onResult(Result result);
    }

    /**
     * One process-wide instance, so all the state below is shared by every caller.
     */
    private static final NTESCSDevice INSTANCE = new NTESCSDevice();
    /**
     * A single thread runs asynchronous requests one after another, so two callbacks never
     * overlap.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The fields are volatile so that values written by init on one thread are seen by the
     * executor thread.
     */
    private volatile Context context;
    private volatile String appId;
    private volatile String channel;
    /**
     * Starts with the defaults, so requests work without a config passed to init; its null url
     * means only offline tokens.
     */
    private volatile NTESCSConfig config = new NTESCSConfig();

    public static NTESCSDevice get() {
        return INSTANCE;
    }

    public boolean init(Context context, String appId) {
        return init(context, appId, null, null);
    }

    public boolean init(Context context, String appId, String channel) {
        return init(context, appId, channel, null);
    }

    /**
     * Refuses a null context or an empty appId and keeps the earlier state in that case. A later
     * call overwrites the earlier values, but a null config keeps the current one.
     */
    public boolean init(Context context, String appId, String channel, NTESCSConfig config) {
        if (context == null || TextUtils.isEmpty(appId)) {
            return false;
        }
        // The application context is preferred so the singleton does not keep a passed Activity
        // alive; when that is null the given context is kept.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
        this.channel = channel;
        if (config != null) {
            this.config = config;
        }
        return true;
    }

    public void getToken(final GetTokenCallback callback) {
        // The callback runs on the executor's thread, not the caller's.
        executor.execute(() -> callback.onResult(getToken()));
    }

    public Result getToken() {
        // Without a successful init there is no context, and the call ends with error 1003 before
        // any work.
        if (context == null) {
            return Result.error(1003);
        }
        String cached = TimedValueCache.get();
        // A non-empty cached value is answered as 200 without touching the network.
        if (!TextUtils.isEmpty(cached)) {
            return new Result(200, cached);
        }
        byte[] payload;
        try {
            // The time field makes each payload different, and a null channel is sent as an empty
            // string. Any failure while building or encoding the JSON ends as error 1000.
            payload = new JSONObject()
                    .put("appId", appId)
                    .put("channel", channel == null ? "" : channel)
                    .put("packageName", context.getPackageName())
                    .put("model", Build.MODEL)
                    .put("brand", Build.BRAND)
                    .put("sdkInt", Build.VERSION.SDK_INT)
                    .put("time", System.currentTimeMillis())
                    .toString().getBytes("UTF-8");
        } catch (Exception e) {
            return Result.error(1000);
        }
        String url = config.url;
        // With no http or https url nothing is sent. For example, an empty url or a null
        // config.url gives 201 and the offline token at once.
        if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return new Result(201, Base64.encodeToString(payload, Base64.NO_WRAP | Base64.URL_SAFE));
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Clamps the configured timeout to 500..10000 ms and uses it for both connect and
            // read: 3000 stays 3000, 50 becomes 500 and 60000 becomes 10000.
            int timeout = Math.max(500, Math.min(config.timeout, 10000));
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setDoOutput(true);
            // Writing the body sends the request; the stream is closed before the response is
            // read.
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            out.write(payload);
            out.close();
            // Any HTTP status other than 200 is passed back as the result code with an empty
            // value, and nothing is cached.
            if (conn.getResponseCode() != 200) {
                return new Result(conn.getResponseCode(), "");
            }
            // The body is read in 4096-byte chunks until the end of the stream, then decoded as
            // UTF-8 JSON.
            java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) {
                    body.write(buf, 0, n);
                }
            }
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            // A body code other than 200, including a missing code that optInt reads as 0, is
            // passed back with an empty value.
            int code = json.optInt("code");
            if (code != 200) {
                return new Result(code, "");
            }
            // getJSONObject throws when "data" is missing, which ends in the JSONException branch
            // as 1002; a missing or empty token gives 1005.
            String token = json.getJSONObject("data").optString("token");
            if (TextUtils.isEmpty(token)) {
                return Result.error(1005);
            }
            // Only a token that passed every check is cached, for config.cacheTime ms.
            TimedValueCache.put(token, config.cacheTime);
            return new Result(200, token);
        } catch (org.json.JSONException e) {
            // Caught before the general Exception, so a malformed server body gives 1002 rather
            // than the offline token.
            return Result.error(1002);
        } catch (Exception e) {
            // Connection and I/O failures, timeouts included, fall back to the offline token with
            // code 201, exactly as a missing url does.
            return new Result(201, Base64.encodeToString(payload, Base64.NO_WRAP | Base64.URL_SAFE));
        } finally {
            // Runs on every path, the early returns included.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
