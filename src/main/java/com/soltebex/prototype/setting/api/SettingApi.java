/*
 * Declares a POST app/info endpoint with app_code as a query parameter. fetchAppInfo creates the
 * service, starts the call with the callback, and returns the call.
 */
package com.soltebex.prototype.setting.api;

import com.soltebex.prototype.setting.model.AppInfoBean;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 设置模块的接口
 */
public class SettingApi {

    interface Service {
        /**
         * 应用（医院）信息
         *
         * @param appCode 应用编号
         */
        @POST("app/info")
        ApiCall<HttpResult<AppInfoBean>> queryAppInfo(@Query("app_code") String appCode);
    }

    public static ApiCall fetchAppInfo(String appCode, ApiCallback<HttpResult<AppInfoBean>> callback) {
        // A new service proxy is created on each call instead of being kept in a field.
        ApiCall<HttpResult<AppInfoBean>> call = ServiceFactory.createService(Service.class).queryAppInfo(appCode);
        call.execute(callback);
        return call;
    }
}
