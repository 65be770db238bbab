/*
 * Sends a device payload built by NativeBridge to the configured host and turns the reply into a
 * Result. execute checks the host with DeviceIds.isHttpUrl, posts the payload through post, reads
 * a status code and a nested object from the JSON reply, and passes that object back through
 * NativeBridge. post makes one blocking request and yields null on any failure, which execute
 * treats like an empty reply.
 */
package com.netease.mobsec.device;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.netease.mobsec.xs.network.Result;
import com.netease.mobsec.xs.poly.NativeBridge;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    /**
     * Milliseconds within 500..10000; post applies it to the connect and to the read separately.
     */
    public final int timeout;
    public final String host;
    public final Context context;

    public final String post(String url, int timeout, byte[] data) {
        HttpURLConnection conn = null;
        try {
            URL u = new URL(url);
            // Proxy.NO_PROXY makes the connection go direct even when a system proxy is
            // configured.
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(u.openConnection(Proxy.NO_PROXY));

            if (conn instanceof HttpsURLConnection) {
                SSLContext ctx = SSLContext.getInstance(decodeString(new char[]{}, ""));
                ctx.init(null, null, new SecureRandom());
                ((HttpsURLConnection)conn).setSSLSocketFactory(ctx.getSocketFactory());
            }

            conn.setRequestMethod(decodeString(new char[]{}, ""));
            conn.setRequestProperty(decodeString(new char[]{}, ""),
                    decodeString(new char[]{}, ""));
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setUseCaches(false);
            // Fixed-length mode requires exactly data.length bytes to be written; a null data
            // throws here and ends as a null result.
            conn.setFixedLengthStreamingMode(data.length);
            DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
            wr.write(data);
            wr.flush();
            wr.close();

            if (conn.getResponseCode() == 200) {
                InputStream is = conn.getInputStream();
                try {
                    String encoding = decodeString(new char[]{}, "");
                    if (is != null) {
                        // The body is read only when the charset name has at least one
                        // non-whitespace character; otherwise the loop finds nothing and the
                        // method falls through to null.
                        for (int i = 0; i < encoding.length(); ++i) {
                            if (!Character.isWhitespace(encoding.charAt(i))) {
                                return new String(DeviceIds.readAllBytes(is), encoding);
                            }
                        }
                    }
                } catch (UnsupportedEncodingException ignored) {}
            }

        } catch (Exception ignored) {} finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        return null;
    }

    // Decodes an obfuscated string literal.
    public static String decodeString(char[] chars, String key) {
        // Works in place on chars. Values above 255 are XORed with the low byte of the key char at
        // i % keyLen; the rest go through several 8-bit rotations mixed with the index and fixed
        // offsets before the key XOR. A non-empty chars with an empty key throws
        // ArithmeticException.
        int keyLen = key.length();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c > 255) {
                chars[i] = (char) ((c ^ (key.charAt(i % keyLen) & 255)) & 65535);
            } else {
                int mixed = ((((((((c << 7) | (c >> 1)) & 255) + i) & 255) ^ i) & 255) + 187) & 255;
                int shifted = ((((mixed << 7) & 255) ^ ((mixed >> 1) & 255)) - 69) & 255;
                chars[i] = (char) (((((shifted << 5) & 255) | ((shifted >> 3) & 255)) ^ key.charAt(i % keyLen)) & 255);
            }

        }
        return new String(chars);
    }

    public Result execute(String style, String tag, String data, String env, boolean trackUpdated, boolean saveHistory, boolean useSelf) {
        byte[] payload = null;
        // A payload is built only when there is a context and non-empty data; otherwise payload
        // stays null and the method ends with error 1000.
        if (this.context != null && !TextUtils.isEmpty(data)) {
            payload = NativeBridge.aec4f0df9b91(this.context, style, tag, data, env, trackUpdated, saveHistory, useSelf);
        }
        if (payload != null && payload.length > 0) {
            try {
                if (!DeviceIds.isHttpUrl(this.host)) {
                    return Result.error(1003);
                } else {
                    String response = this.post(this.host, this.timeout, payload);
                    // post also returns null on any network error or non-200 status, so those
                    // cases land in the same fallback as an empty body.
                    if (!TextUtils.isEmpty(response)) {
                        JSONObject json = new JSONObject(response);
                        // A missing or non-integer code field throws JSONException, which maps to
                        // error 1002.
                        int code = json.getInt(decodeString(new char[]{}, ""));
                        if (code != 200) {
                            return new Result(code, "");
                        } else {
                            String body = json.getJSONObject(decodeString(new char[]{}, "")).toString();
                            String decoded = null;
                            // The nested object is re-serialised and handed to NativeBridge; a
                            // null or empty result from it becomes error 1005 rather than a
                            // success with no data.
                            if (this.context != null && !body.isEmpty()) {
                                decoded = NativeBridge.wwy66f7bc987(this.context, body);
                            }
                            if (TextUtils.isEmpty(decoded)) {
                                return new Result(1005, "");
                            }
                            return new Result(code, decoded);
                        }
                    } else {
                        // No response: hand back the encoded payload instead.
                        response = Base64.encodeToString(payload, 10);
                        return new Result(201, response);
                    }
                }
            } catch (JSONException ignored) {
                return Result.error(1002);
            } catch (Exception ignored) {
                // Flags 10 are URL_SAFE | NO_WRAP; any non-JSON failure, such as a NativeBridge
                // error, yields the same 201 fallback as an empty reply.
                String encoded = Base64.encodeToString(payload, 10);
                return new Result(201, encoded);
            }
        }
        return Result.error(1000);
    }

    public ApiClient(Context context, String host, int timeout) {
        this.context = context;
        this.host = host;
        // Clamp the timeout to the range 500..10000 ms.
        if (timeout >= 10000) {
            // For example 20000 becomes 10000, 100 becomes 500, and 3000 is kept; 10000 itself
            // takes this branch.
            this.timeout = 10000;
        } else if (timeout < 500) {
            this.timeout = 500;
        } else {
            this.timeout = timeout;
        }

    }
}
