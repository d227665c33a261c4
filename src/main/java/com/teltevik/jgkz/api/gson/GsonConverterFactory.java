package com.teltevik.jgkz.api.gson;

import com.google.gson.reflect.TypeToken;

import j4.e_2;
import j4.q_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {
    /**
     * Create an instance using a default {@link e_2} instance for conversion.
     */
    public static GsonConverterFactory create() {
        return create(new e_2());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static GsonConverterFactory create(e_2 gson) {
        return new GsonConverterFactory(gson);
    }

    private final e_2 gson;

    private GsonConverterFactory(e_2 gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        q_2<?> adapter = gson.k(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        q_2<?> adapter = gson.k(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }
}
