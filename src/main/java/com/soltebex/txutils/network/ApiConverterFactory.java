/*
 * Lets Retrofit interface methods return ApiCall<T>: get declines every other return type by
 * returning null so Retrofit can ask another factory, and otherwise wraps each Retrofit Call in a
 * new ApiCall.
 */
package com.soltebex.txutils.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * 接口的返回值 ApiCall&lt;T&gt;：把 Retrofit 的 Call 包装为 ApiCall
 */
public class ApiConverterFactory extends CallAdapter.Factory {

    public static ApiConverterFactory create() {
        return new ApiConverterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != ApiCall.class) {
            return null;
        }
        // T is the body type the converter must produce, e.g. HttpResult<List<CardBean>> for
        // ApiCall<HttpResult<List<CardBean>>>; a raw ApiCall return type fails this cast.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, ApiCall<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public ApiCall<Object> adapt(Call<Object> call) {
                return new ApiCall<>(call);
            }
        };
    }
}
