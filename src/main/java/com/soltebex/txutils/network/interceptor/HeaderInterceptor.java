/*
 * Rewrites each outgoing request with a fixed `User-Agent` built once at construction, then
 * optionally times the call and logs method, URL, status and elapsed milliseconds. The interceptor
 * holds no mutable state, so one instance can serve every request.
 */
package com.soltebex.txutils.network.interceptor;

import android.os.Build;

import com.soltebex.txutils.log.PrettyLogger;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 添加 User-Agent 请求头，开启日志时打印请求与响应
 */
public class HeaderInterceptor implements Interceptor {

    private final String userAgent;
    private final boolean logging;

    public HeaderInterceptor(String appName, boolean logging) {
        String name;
        try {
            // OkHttp rejects non-ASCII header values, so the app name is URL-encoded; for example,
            // "My App" becomes "My+App". `UnsupportedEncodingException` is an `IOException`, which
            // sends the fallback to "app".
            name = URLEncoder.encode(appName, "UTF-8");
        } catch (IOException e) {
            name = "app";
        }
        this.userAgent = name + " (Android " + Build.VERSION.RELEASE + ")";
        this.logging = logging;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // `header()` replaces any `User-Agent` already set rather than adding a second one.
        Request request = chain.request().newBuilder()
                .header("User-Agent", userAgent)
                .build();
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // The log runs only after `proceed` returns, so a call that throws is never logged.
        if (logging) {
            // Integer division truncates: 2,500,000 ns prints as 2ms.
            PrettyLogger.log(request.method() + " " + request.url() + " -> " + response.code()
                    + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        }
        return response;
    }
}
