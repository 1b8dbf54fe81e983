package com.soltebex.txutils;

import android.content.Context;
import android.support.annotation.ae;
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
import okhttp3.aa;
import okhttp3.ab;
import okhttp3.t;
import okhttp3.y;

/**
 * 服务拦截器，主要是对 Token 的过期处理
 */
class TokenInterceptor implements t {

    private Context context;
    private TxConfiguration config;
    protected String appType;
    protected String hospital;
    protected String token;
    protected String tokenRefreshUrl;
    private static final int MAX_REFRESH_RETRY = 10;
    int retryCount = 0;
    private static final String FORMAT_JSON = "json";
    public static boolean refreshing = false;

    public TokenInterceptor(TxConfiguration config) {
        this.context = config.context;
        this.config = config;
        loadConfig();
    }

    private void loadConfig() {
        appType = this.config.appType;
        hospital = this.config.hospital;
        token = TxUserManager.getInstance().getToken2(context);
        tokenRefreshUrl = this.config.tokenRefreshUrl;
    }

    @Override
    public aa a(t.a chain) throws IOException {
        loadConfig();
        y request = chain.a();
        HttpUrl httpUrl = request.a();
        Map<String, Object> params = new HashMap<>();
        Set<String> names = httpUrl.r();
        HttpUrl.Builder builder = httpUrl.u();
        if (names.size() > 0) {
            for (String key : names) {
                String value = httpUrl.c(key);
                params.put(key, value);
                builder = builder.n(key);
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
        HttpUrl url = builder.c(FORMAT_JSON, CodecUtils.encrypt(json)).c();
        y.a newRequestBuilder = request.f().a(url);
        y newRequest = newRequestBuilder.d();
        aa response = chain.a(newRequest);

        ab body;
        aa newResponse;
        String decryptedStr;
        body = response.h();

        if (!response.d()) {
            String bodyStr = body.g();
            newResponse = response.i()
                    .a(ab.a(body.a(), bodyStr)).a();
        } else {
            String bodyStr = body.g();
            decryptedStr = "";
            try {
                decryptedStr = CodecUtils.decrypt(bodyStr);
            } catch (IllegalStateException | NullPointerException e) {
                e.printStackTrace();
            }

            HttpResult httpResult = JsonUtils.fromJson(decryptedStr, HttpResult.class);
            if (httpResult != null && httpResult.isTokenExpired()) {
                if (refreshing) {
                    // 其他请求正在刷新 token，使用本地保存的 token 重试
                    newResponse = retryWithRefreshedToken(json, httpUrl, chain, newRequest);
                    if (newResponse == null) {
                        throw new IOException("getting refreshed token failed");
                    }
                    return newResponse;
                }

                refreshing = true;
                UserApi userApi = ServiceFactory.createService(UserApi.class);
                retrofit2.l<TokenResult> tokenResponse = userApi.refreshToken(token).executeSync();
                if (tokenResponse.e()) {
                    TokenResult tokenResult = tokenResponse.f();
                    String newToken = tokenResult.getToken();
                    if (!TextUtils.isEmpty(newToken)) {
                        saveToken(newToken);
                        refreshing = false;
                        return retryRequest(chain, request, httpUrl, json, newToken);
                    }
                }
            }

            newResponse = response.i()
                    .a(ab.a(body.a(), decryptedStr)).a();
        }
        return newResponse;
    }

    @ae
    private aa retryWithRefreshedToken(String json, HttpUrl httpUrl,
                                       t.a chain, y request) throws IOException {
        Map<String, Object> newParams = JsonUtils.fromJson(json, new LinkedHashMap<String, Object>().getClass());
        String token = (String) SpUtils.get(context, "key_token", "");
        newParams.put("token", token);

        HttpUrl.Builder newBuilder = httpUrl.u();
        json = JsonUtils.toJson(newParams);
        HttpUrl newUrl = newBuilder.c(FORMAT_JSON, CodecUtils.encrypt(json)).c();
        request = request.f().a(newUrl).d();
        aa retryResponse = chain.a(request);

        retryCount++;

        ab body = retryResponse.h();
        String decryptedStr;
        if (!retryResponse.d()) {
            String bodyStr = body.g();
            return retryResponse.i()
                    .a(ab.a(body.a(), bodyStr)).a();
        } else {
            String bodyStr = body.g();
            decryptedStr = "";
            try {
                decryptedStr = CodecUtils.decrypt(bodyStr);
            } catch (IllegalStateException | NullPointerException e) {
                e.printStackTrace();
            }
            HttpResult retryResult = JsonUtils.fromJson(decryptedStr, HttpResult.class);
            if (retryResult != null && retryResult.isTokenExpired()) {
                if (retryCount <= MAX_REFRESH_RETRY) {
                    return retryWithRefreshedToken(json, httpUrl, chain, request);
                }
                return null;
            }
            return retryResponse.i()
                    .a(ab.a(body.a(), decryptedStr)).a();
        }
    }

    private void saveToken(String token) {
        TxUserManager.getInstance()
                .saveToken(context, token);
    }

    private aa retryRequest(t.a chain, y request,
                            HttpUrl httpUrl, String json, String newToken) throws IOException {
        Map<String, Object> newParams = JsonUtils.fromJson(json, new LinkedHashMap<String, Object>().getClass());
        newParams.put("token", newToken);
        String newJson = CodecUtils.encrypt(JsonUtils.toJson(newParams));
        HttpUrl newUrl = httpUrl.u()
                .c(FORMAT_JSON, newJson)
                .c();
        request = request.f().a(newUrl).d();
        aa response = chain.a(request);

        ab body;
        if (response.d()) {
            body = response.h();
            String bodyStr = body.g();
            String decryptedStr = CodecUtils.decrypt(bodyStr);

            response = response.i()
                    .a(ab.a(body.a(), decryptedStr)).a();
        }
        return response;
    }
}
