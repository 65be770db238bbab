/*
 * Decodes a whole response body into a Wire message, then lets the registered login adapter
 * inspect it before the message is returned.
 */
package com.heytap.store.platform.network.converter;

import com.heytap.store.platform.network.BaseMessageException;
import com.heytap.store.platform.network.LoginAdapter;
import com.heytap.store.platform.network.RetrofitManager;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class ProtoResponseBodyConverter<T extends Message<T, ?>> implements Converter<ResponseBody, T> {

    private final ProtoAdapter<T> adapter;

    ProtoResponseBodyConverter(ProtoAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        T message;
        // This read happens before the try, so an I/O failure here propagates as thrown and is not
        // converted below.
        byte[] bytes = value.bytes();
        try {
            message = adapter.decode(bytes);
            LoginAdapter loginAdapter = RetrofitManager.INSTANCE.getLoginAdapter();
            // The check runs only when a login adapter has been set on the RetrofitManager
            // singleton.
            if (loginAdapter != null) {
                loginAdapter.checkLogin(message);
            }
        } catch (Exception e) {
            // Any failure in decoding or in checkLogin reaches callers only as this message with
            // code 500; the thrown exception is not attached.
            throw new BaseMessageException("service error(pb convert java bean)", 500);
        }finally {
            // Closes the body whether decoding succeeded or failed.
            value.close();
        }
        return message;
    }
}
