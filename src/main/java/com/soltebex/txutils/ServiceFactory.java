package com.soltebex.txutils;

import android.support.annotation.ad;
import android.text.TextUtils;

import com.soltebex.txutils.network.ApiConverterFactory;
import com.soltebex.txutils.network.interceptor.UserAgentInterceptor;

import java.util.HashMap;

import okhttp3.w;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.m;

public class ServiceFactory {

    private static HashMap<String, Object> serviceCache = new HashMap<>();

    public static <T> T createService(Class<T> serviceClass) {
        return createService(serviceClass, "");
    }

    /**
     * 传入要创建的服务类，并返回对应的服务类的实例
     *
     * @param serviceClass 服务类
     * @return 如果创建成功，返回服务类的实例
     */
    public static <T> T createService(Class<T> serviceClass, String baseUrl) {
        T service = (T) serviceCache.get(serviceClass.getName());
        if (service == null) {
            service = buildRetrofit(TxSdk.getInstance()
                    .getOkHttpClient(), baseUrl).a(serviceClass);
            serviceCache.put(serviceClass.getName(), service);
        }
        return service;
    }

    /**
     * 传入要创建的服务类，和新设置的OkHttpClient，返回对应的服务类的实例(用于自定义其OkHttpClient的服务类)
     * @param serviceClass 服务类
     * @param client 新设置的OkHttpClient
     * @param <T> 服务接口类
     * @return 对应的服务类的实例
     */
    public static <T> T createService(Class<T> serviceClass, w client) {
        return createService(serviceClass, client, "");
    }

    /**
     * 传入要创建的服务类，和新设置的OkHttpClient，返回对应的服务类的实例(用于自定义其OkHttpClient的服务类)
     * @param serviceClass 服务类
     * @param client 新设置的OkHttpClient
     * @param <T> 服务接口类
     * @return 对应的服务类的实例
     */
    public static <T> T createService(Class<T> serviceClass, w client, String baseUrl) {
        if (client == null)
            throw new NullPointerException("client cannot be null");
        TxConfiguration config = TxSdk.getInstance().getConfig();
        return buildRetrofit(client.y()
                .a(new UserAgentInterceptor(
                        config.getContext().getString(R.string.tx_app_name),
                        config.isLogging()))
                .c(), baseUrl)
                .a(serviceClass);
    }

    /*
     * 通过 client 和 baseURL 构建 Retrofit
     */
    @ad
    private static m buildRetrofit(w client, String baseUrl) {
        return new m.a()
                .a(TextUtils.isEmpty(baseUrl) ? TxSdk.getInstance().getConfig().getBaseUrl() : baseUrl)
                .a(retrofit2.a.a.a.a())
                .a(ApiConverterFactory.create())
                .a(RxJavaCallAdapterFactory.a())
                .a(client)
                .a();
    }

    /**
     * 传入参数 tag 可以取消该 tag 的所有网络请求
     *
     * @param tag 请求的 tag
     */
    public static void cancelRequests(Object tag) {
        w client = TxSdk.getInstance().getOkHttpClient();
        for (okhttp3.e call : client.t().e()) {
            if (tag.equals(call.a().e()))
                call.c();
        }
        for (okhttp3.e call : client.t().f()) {
            if (tag.equals(call.a().e()))
                call.c();
        }
    }
}
