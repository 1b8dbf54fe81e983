/*
 * Declares two Retrofit POST endpoints for SMS codes that pass their arguments as query
 * parameters, not a body. Both return an untyped `HttpResult`, so the caller reads only its
 * `errcode` and `errmsg`.
 */
package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.HttpResult;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SmsApi {

    /**
     * 发送短信验证码
     *
     * @param phone 手机号
     * @param type  1 注册，2 找回密码，4 绑定手机，5 验证原手机
     */
    @POST("sms/send")
    ApiCall<HttpResult> sendCode(@Query("phone") String phone, @Query("type") String type);

    /**
     * 校验短信验证码
     */
    @POST("sms/verify")
    ApiCall<HttpResult> verifyCode(@Query("phone") String phone, @Query("code") String code, @Query("type") String type);
}
