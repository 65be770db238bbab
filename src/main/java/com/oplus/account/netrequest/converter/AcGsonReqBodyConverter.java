/*
 * Retrofit converter that writes a value as a JSON request body. The given TypeAdapter serializes
 * the value through a Gson JsonWriter into an in-memory okio Buffer, encoded as UTF-8. The
 * buffered bytes become a RequestBody labelled application/json with a UTF-8 charset.
 */
package com.oplus.account.netrequest.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public class AcGsonReqBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType sMEDIA_TYPE =
            MediaType.parse("application/json; charset=UTF-8");
    private static final Charset sUTF_8 = Charset.forName("UTF-8");

    private Gson gson;
    private TypeAdapter<T> adapter;

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        // The writer's UTF-8 encoding matches the charset declared in the media type.
        Writer writer = new OutputStreamWriter(buffer.outputStream(), sUTF_8);
        // Gson.newJsonWriter applies the Gson instance's settings, such as null serialization and
        // HTML escaping.
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the OutputStreamWriter's pending characters into the buffer; reading
        // before this could lose the end of the JSON.
        jsonWriter.close();
        // readByteArray drains the whole buffer into the body's byte array.
        return RequestBody.create(sMEDIA_TYPE, buffer.readByteArray());
    }

    public AcGsonReqBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }
}
