/*
 * Tells Retrofit how to turn Wire protobuf message classes into request bodies, and response
 * bodies back into messages. Both methods accept only a plain Class that extends Message. For that
 * class they look up its ProtoAdapter and wrap it in the matching converter. For any other type
 * they return null, so Retrofit moves on to the next registered factory.
 */
package com.heytap.store.platform.network.converter;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ProtoConverterFactory extends Converter.Factory {

    /**
     * The constructor is private, so this is the only way to get an instance.
     */
    public static ProtoConverterFactory create() {
        return new ProtoConverterFactory();
    }

    private ProtoConverterFactory() {
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Parameterized or wildcard types are not a Class and are declined; a List of messages,
        // for example, gets null here.
        if (!(type instanceof Class<?>)) {
            return null;
        }
        Class<?> c = (Class<?>) type;
        if (!Message.class.isAssignableFrom(c)) {
            return null;
        }
        @SuppressWarnings("unchecked") // Will be a ProtoAdapter for this type.
        ProtoAdapter adapter = ProtoAdapter.get(c);
        return new ProtoRequestBodyConverter(adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        if (!(type instanceof Class<?>)) {
            return null;
        }
        Class<?> c = (Class<?>) type;
        if (!Message.class.isAssignableFrom(c)) {
            return null;
        }
        // The same lookup as on the request side; this adapter decodes the response bytes into an
        // instance of c.
        @SuppressWarnings("unchecked") // Will be a ProtoAdapter for this type.
        ProtoAdapter adapter = ProtoAdapter.get(c);
        return new ProtoResponseBodyConverter(adapter);
    }
}
