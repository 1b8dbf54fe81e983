/*
 * Creates Retrofit service instances that use Gson conversion, the library's own call adapter
 * followed by RxJava, and a callback executor from the request manager. Services built on the
 * SDK's shared OkHttpClient are cached, one per service class and base address. Services that need
 * their own client are built fresh on each call, with a HeaderInterceptor added. Tag-based
 * cancelling works on the shared client's dispatcher.
 */
package com.soltebex.txutils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.soltebex.txutils.network.ApiConverterFactory;
import com.soltebex.txutils.network.interceptor.HeaderInterceptor;

import java.util.HashMap;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceFactory {

    /**
     * Keyed by class name plus base address, and guarded by synchronizing on the map itself.
     */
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
        // An empty base address gives a key ending in @, such as the class name followed by @, and
        // buildRetrofit then resolves it to the configured base URL.
        String key = serviceClass.getName() + "@" + (TextUtils.isEmpty(baseUrl) ? "" : baseUrl);
        synchronized (serviceCache) {
            // Lookup and insert happen under one lock, so concurrent first calls build the service
            // only once.
            T service = (T) serviceCache.get(key);
            if (service == null) {
                service = buildRetrofit(TxSdk.getInstance()
                        .getOkHttpClient(), baseUrl).create(serviceClass);
                serviceCache.put(key, service);
            }
            return service;
        }
    }

    /**
     * 传入要创建的服务类，和新设置的OkHttpClient，返回对应的服务类的实例(用于自定义其OkHttpClient的服务类)
     * @param serviceClass 服务类
     * @param client 新设置的OkHttpClient
     * @param <T> 服务接口类
     * @return 对应的服务类的实例
     */
    public static <T> T createService(Class<T> serviceClass, OkHttpClient client) {
        return createService(serviceClass, client, "");
    }

    /**
     * 传入要创建的服务类，和新设置的OkHttpClient，返回对应的服务类的实例(用于自定义其OkHttpClient的服务类)
     * @param serviceClass 服务类
     * @param client 新设置的OkHttpClient
     * @param <T> 服务接口类
     * @return 对应的服务类的实例
     */
    public static <T> T createService(Class<T> serviceClass, OkHttpClient client, String baseUrl) {
        if (client == null)
            throw new NullPointerException("client cannot be null");
        TxConfiguration config = TxSdk.getInstance().getConfig();
        // newBuilder keeps the caller's client settings and adds the header interceptor to the
        // copy; the resulting service is not cached.
        return buildRetrofit(client.newBuilder()
                .addInterceptor(new HeaderInterceptor(
                        config.getContext().getString(R.string.tx_app_name),
                        config.isLogging()))
                .build(), baseUrl)
                .create(serviceClass);
    }

    /*
     * 通过 client 和 baseURL 构建 Retrofit
     */
    @NonNull
    private static Retrofit buildRetrofit(OkHttpClient client, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(TextUtils.isEmpty(baseUrl) ? TxSdk.getInstance().getConfig().getBaseUrl() : baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(ApiConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                // Call 的回调在主线程执行，同 Retrofit 在 Android 平台上的默认行为
                .callbackExecutor(TxSdk.getInstance().getRequestManager()::post)
                .build();
    }

    /**
     * 传入参数 tag 可以取消该 tag 的所有网络请求
     *
     * @param tag 请求的 tag
     */
    public static void cancelRequests(Object tag) {
        OkHttpClient client = TxSdk.getInstance().getOkHttpClient();
        for (okhttp3.Call call : client.dispatcher().queuedCalls()) {
            // equals is called on the argument, so a null tag throws NullPointerException. Queued
            // calls are checked here, and running calls in the next loop.
            if (tag.equals(call.request().tag()))
                call.cancel();
        }
        for (okhttp3.Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag()))
                call.cancel();
        }
    }
}
