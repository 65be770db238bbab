/*
 * Sends one protocol request as a blocking HTTP POST and returns the raw response. The request's
 * pack is serialized to text and sent as a plain-text body with a kms_version header. Every call
 * goes through one shared client with 4-second connect, write and read timeouts. If an I/O failure
 * reports an unresolved host, the cached service URL is refreshed, so the next call can reach a
 * new host. The failure is then rethrown as NetIOException.
 */
package com.heytap.omas.omkms.network;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.omas.common.utils.OmkmsLogger;
import com.heytap.omas.common.utils.ProtoSerializer;
import com.heytap.omas.omkms.exception.AuthenticationException;
import com.heytap.omas.omkms.exception.NetIOException;
import com.heytap.omas.omkms.network.request.BaseOmkmsRequest;
import com.heytap.omas.proto.Omkms3;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@Keep
public class HttpClient {
    private static final String KMS_VERSION = "kms_version";
    public static final String MEDIA_TYPE = "text/plain";
    private static final String TAG = "HttpClient";
    /**
     * Built once in the static block and shared by every call, so connections are pooled across
     * requests.
     */
    private static OkHttpClient mOkHttpClient;
    private static final String NETWORK_ACCESS_ON_FAILURE_MESSAGE = "abnormal network access, ";

    static {
        mOkHttpClient = (new OkHttpClient.Builder())
                .connectTimeout(4000L, TimeUnit.MILLISECONDS)
                .writeTimeout(4000L, TimeUnit.MILLISECONDS)
                .readTimeout(4000L, TimeUnit.MILLISECONDS)
                .build();
    }

    private HttpClient() {

    }

    @NonNull
    public static Response netCall(@Nullable Context context, @NonNull BaseOmkmsRequest omkmsRequest) throws NetIOException, AuthenticationException {
        String realEncodeContent = ProtoSerializer.serialize(omkmsRequest.getPack(), Omkms3.Pack.class);
        // getBytes without an argument uses the platform default charset.
        RequestBody requestBody = RequestBody.create(MediaType.parse(MEDIA_TYPE), realEncodeContent.getBytes());
        Request request = (new Request.Builder())
                .url(omkmsRequest.getUrl())
                .post(requestBody)
                .addHeader(KMS_VERSION, String.valueOf(10L))
                .build();
        Call call = mOkHttpClient.newCall(request);
        try {
            // execute blocks the calling thread. A non-2xx status still returns normally, and the
            // caller owns the response and must close it.
            Response response = call.execute();
            return response;
        } catch (IOException e) {
            OmkmsLogger.error(TAG, "netCall: " + NETWORK_ACCESS_ON_FAILURE_MESSAGE + "," + e);
            String message = e.getMessage();
            // a DNS failure may mean the cached host is stale, so refresh it
            if(message != null && message.contains("Unable to resolve host")){
                // The refresh runs before the exception is thrown and can block for up to the
                // three-second lookup timeout. Its result is ignored.
                CloudUrlManager.getInstance().forceUpdate();
            }
            throw new NetIOException(NETWORK_ACCESS_ON_FAILURE_MESSAGE + "," + e);
        }
    }
}
