/*
 * Retrofit converter that reads a response body as a string and parses it with Gson into the
 * target type. Parse failures are logged and turned into a null result instead of an exception,
 * and the body is closed in the finally block after parsing.
 */
package com.oplus.account.netrequest.converter;

import com.google.gson.Gson;
import com.oplus.account.netrequest.utils.AcNetRequestLogUtil;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class AcGsonRespBodyConverter<T> implements Converter<ResponseBody, T> {

    private static final String TAG = "AcIntercept.RespBodyConverter";
    private Gson gson;
    private Type type;

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The whole body is read into memory; an IOException here is outside the try and reaches
        // the caller.
        String response = value.string();
        try {
            // Gson returns null for an empty string, so an empty body also yields null.
            return gson.fromJson(response, type);
        } catch (Exception e) {
            AcNetRequestLogUtil.e(TAG, "convert Exception " + e.getMessage());
            // Malformed JSON yields null, so callers must handle a null result.
            return null;
        } finally {
            value.close();
        }
    }

    /**
     * Package-private, so only code in this package can create it.
     */
    AcGsonRespBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }
}
