/*
 * Rewrites each outgoing request so that its query parameters, plus defaults for app type,
 * hospital and token, travel as one encrypted json query parameter. Successful response bodies are
 * decrypted before they are passed on. When a decrypted result reports an expired token, one
 * request refreshes the token through UserApi and retries with the new one. Requests that find a
 * refresh already in progress retry with the token stored in SpUtils instead. The static
 * refreshing flag is shared by all instances, while retryCount belongs to each instance.
 */
package com.soltebex.txutils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.soltebex.txutils.network.api2.UserApi;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.TokenResult;
import com.soltebex.txutils.util.CodecUtils;
import com.soltebex.txutils.util.JsonUtils;
import com.soltebex.txutils.util.SpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 服务拦截器，主要是对 Token 的过期处理
 */
class TokenInterceptor implements Interceptor {

    private Context context;
    private TxConfiguration config;
    protected String appType;
    protected String hospital;
    protected String token;
    protected String tokenRefreshUrl;
    /**
     * Limits repeated retries in retryWithRefreshedToken: with retryCount reset to 0, up to eleven
     * resends go out before the method gives up.
     */
    private static final int MAX_REFRESH_RETRY = 10;
    int retryCount = 0;
    private static final String FORMAT_JSON = "json";
    /**
     * Static and shared across instances; it is set under the class lock and cleared when a
     * refresh attempt ends.
     */
    public static volatile boolean refreshing = false;

    public TokenInterceptor(TxConfiguration config) {
        this.context = config.context;
        this.config = config;
        loadConfig();
    }

    private void loadConfig() {
        appType = this.config.appType;
        hospital = this.config.hospital;
        token = TxUserManager.getInstance().getToken(context);
        tokenRefreshUrl = this.config.tokenRefreshUrl;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Reloaded on every request so that a token saved since the last call is used.
        loadConfig();
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        Map<String, Object> params = new HashMap<>();
        Set<String> names = httpUrl.queryParameterNames();
        HttpUrl.Builder builder = httpUrl.newBuilder();
        // Each original query parameter moves into params and is removed from the URL; for a
        // repeated name only the first value is kept.
        if (names.size() > 0) {
            for (String key : names) {
                String value = httpUrl.queryParameter(key);
                params.put(key, value);
                builder = builder.removeAllQueryParameters(key);
            }
        }

        // 原有查询参数与公共参数合并后，加密为一个 json 参数
        if (TextUtils.isEmpty((String) params.get("app_type"))) {
            params.put("app_type", appType);
        }
        if (TextUtils.isEmpty((String) params.get("hospital"))) {
            params.put("hospital", hospital);
        }
        if (TextUtils.isEmpty((String) params.get("token"))) {
            params.put("token", token);
        }

        String json = JsonUtils.toJson(params);
        HttpUrl url = builder.addQueryParameter(FORMAT_JSON, CodecUtils.encrypt(json)).build();
        Request.Builder newRequestBuilder = request.newBuilder().url(url);
        Request newRequest = newRequestBuilder.build();
        Response response = chain.proceed(newRequest);

        ResponseBody body;
        Response newResponse;
        String decryptedStr;
        body = response.body();

        if (!response.isSuccessful()) {
            // A response body can be read only once, so it is read into a string and a new body
            // with the same content type is attached.
            String bodyStr = body.string();
            newResponse = response.newBuilder()
                    .body(ResponseBody.create(body.contentType(), bodyStr)).build();
        } else {
            String bodyStr = body.string();
            decryptedStr = "";
            try {
                // If decryption throws one of these exceptions, decryptedStr stays empty and that
                // empty string becomes the response body.
                decryptedStr = CodecUtils.decrypt(bodyStr);
            } catch (IllegalStateException | NullPointerException e) {
                e.printStackTrace();
            }

            HttpResult httpResult = JsonUtils.fromJson(decryptedStr, HttpResult.class);
            if (httpResult != null && httpResult.isTokenExpired()) {
                boolean othersRefreshing;
                // Reading and setting the flag under one lock means only the first request to see
                // the expiry performs the refresh.
                synchronized (TokenInterceptor.class) {
                    othersRefreshing = refreshing;
                    refreshing = true;
                }
                if (othersRefreshing) {
                    // 其他请求正在刷新 token，使用本地保存的 token 重试
                    retryCount = 0;
                    // Resends with the stored token, and fails with an IOException if the token is
                    // still reported expired after the retry limit.
                    newResponse = retryWithRefreshedToken(json, httpUrl, chain, newRequest);
                    if (newResponse == null) {
                        throw new IOException("getting refreshed token failed");
                    }
                    return newResponse;
                }

                try {
                    UserApi userApi = ServiceFactory.createService(UserApi.class);
                    // Runs synchronously on the interceptor's thread. If the call is unsuccessful
                    // or returns an empty token, the finally block clears the flag and the
                    // original decrypted response is returned; an exception from the call
                    // propagates after the flag is cleared.
                    retrofit2.Response<TokenResult> tokenResponse = userApi.refreshToken(token).execute();
                    if (tokenResponse.isSuccessful()) {
                        TokenResult tokenResult = tokenResponse.body();
                        String newToken = tokenResult != null ? tokenResult.getToken() : null;
                        if (!TextUtils.isEmpty(newToken)) {
                            saveToken(newToken);
                            refreshing = false;
                            // json still holds the merged parameters, and retryRequest replaces
                            // only its token entry before encrypting again.
                            return retryRequest(chain, request, httpUrl, json, newToken);
                        }
                    }
                } finally {
                    refreshing = false;
                }
            }

            newResponse = response.newBuilder()
                    .body(ResponseBody.create(body.contentType(), decryptedStr)).build();
        }
        return newResponse;
    }

    @Nullable
    private Response retryWithRefreshedToken(String json, HttpUrl httpUrl,
                                       Interceptor.Chain chain, Request request) throws IOException {
        // The merged parameters are parsed back from json so that only the token changes; the
        // stored token defaults to an empty string when none is saved.
        Map<String, Object> newParams = JsonUtils.fromJson(json, new LinkedHashMap<String, Object>().getClass());
        String token = (String) SpUtils.get(context, "key_token", "");
        newParams.put("token", token);

        HttpUrl.Builder newBuilder = httpUrl.newBuilder();
        json = JsonUtils.toJson(newParams);
        HttpUrl newUrl = newBuilder.addQueryParameter(FORMAT_JSON, CodecUtils.encrypt(json)).build();
        request = request.newBuilder().url(newUrl).build();
        Response retryResponse = chain.proceed(request);

        // Incremented after each resend; the count decides whether another round is allowed.
        retryCount++;

        ResponseBody body = retryResponse.body();
        String decryptedStr;
        if (!retryResponse.isSuccessful()) {
            String bodyStr = body.string();
            return retryResponse.newBuilder()
                    .body(ResponseBody.create(body.contentType(), bodyStr)).build();
        } else {
            String bodyStr = body.string();
            decryptedStr = "";
            try {
                decryptedStr = CodecUtils.decrypt(bodyStr);
            } catch (IllegalStateException | NullPointerException e) {
                e.printStackTrace();
            }
            HttpResult retryResult = JsonUtils.fromJson(decryptedStr, HttpResult.class);
            if (retryResult != null && retryResult.isTokenExpired()) {
                // For example, at retryCount 10 one more resend is allowed, after which 11 fails
                // the check and null is returned.
                if (retryCount <= MAX_REFRESH_RETRY) {
                    return retryWithRefreshedToken(json, httpUrl, chain, request);
                }
                return null;
            }
            return retryResponse.newBuilder()
                    .body(ResponseBody.create(body.contentType(), decryptedStr)).build();
        }
    }

    /**
     * Saves through TxUserManager, the same source loadConfig reads, so later requests pick up the
     * new token.
     */
    private void saveToken(String token) {
        TxUserManager.getInstance()
                .saveToken(context, token);
    }

    private Response retryRequest(Interceptor.Chain chain, Request request,
                            HttpUrl httpUrl, String json, String newToken) throws IOException {
        Map<String, Object> newParams = JsonUtils.fromJson(json, new LinkedHashMap<String, Object>().getClass());
        newParams.put("token", newToken);
        String newJson = CodecUtils.encrypt(JsonUtils.toJson(newParams));
        HttpUrl newUrl = httpUrl.newBuilder()
                .addQueryParameter(FORMAT_JSON, newJson)
                .build();
        request = request.newBuilder().url(newUrl).build();
        Response response = chain.proceed(request);

        ResponseBody body;
        // An unsuccessful response is returned with its body unread, and decryption errors on this
        // path propagate out of intercept.
        if (response.isSuccessful()) {
            body = response.body();
            String bodyStr = body.string();
            String decryptedStr = CodecUtils.decrypt(bodyStr);

            response = response.newBuilder()
                    .body(ResponseBody.create(body.contentType(), decryptedStr)).build();
        }
        return response;
    }
}
