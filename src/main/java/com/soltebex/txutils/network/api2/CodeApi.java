/*
 * Declares one argument-free Retrofit POST that fetches all hosp codes as a single CodeBean
 * wrapped in HttpResult.
 */
package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.CodeBean;
import com.soltebex.txutils.network.model.HttpResult;

import retrofit2.http.POST;

public interface CodeApi {

    /**
     * 获取全部hosp编码
     */
    @POST("code/query")
    ApiCall<HttpResult<CodeBean>> queryCodes();

}
