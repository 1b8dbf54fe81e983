/*
 * Static wrappers over SmsApi to send an SMS code and to check one; each builds the ApiCall,
 * passes the callback to execute and returns it.
 */
package com.soltebex.txutils.network.api;

import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.api2.SmsApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;

/**
 * 短信验证码
 */
public class VerifyCodeService {
    static SmsApi service = ServiceFactory.createService(SmsApi.class);

    /**
     * 发送验证码
     *
     * @param type 1 注册，2 找回密码，4 绑定手机，5 验证原手机
     */
    public static ApiCall sendCode(String phone, String type, ApiCallback<HttpResult> callback) {
        ApiCall<HttpResult> call = service.sendCode(phone, type);
        call.execute(callback);
        return call;
    }

    /**
     * 校验验证码
     */
    public static ApiCall verifyCode(String phone, String code, String type, ApiCallback<HttpResult> callback) {
        // Arguments go to SmsApi.verifyCode in the order phone, code, type; all are Strings, so a
        // swap would still compile.
        ApiCall<HttpResult> call = service.verifyCode(phone, code, type);
        call.execute(callback);
        return call;
    }
}
