/*
 * Retrofit calls convert for each request argument of the Wire message type; the adapter encodes
 * the message into an in-memory buffer, whose bytes become a body typed as protobuf.
 */
package com.heytap.store.platform.network.converter;

import com.squareup.wire.ProtoAdapter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Converter;

/**
 * Writes a Wire message as a protobuf request body.
 */
final class ProtoRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.get("application/x-protobuf");

    private final ProtoAdapter<T> adapter;

    ProtoRequestBodyConverter(ProtoAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        // readByteString drains the buffer into an immutable byte string, so the body no longer
        // depends on the buffer.
        Buffer buffer = new Buffer();
        adapter.encode(buffer, value);
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
