/*
 * Retrofit interface with a single parameterless POST to app/version, answered as
 * HttpResult<VersionBean> inside an ApiCall.
 */
package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.VersionBean;

import retrofit2.http.POST;

public interface AppApi {

    /**
     * 应用的最新版本（按 app_type）
     */
    @POST("app/version")
    ApiCall<HttpResult<VersionBean>> queryVersion();
}
