/*
 * Declares Retrofit GET requests that list critical values for a given date and sign one off by
 * id. The sign-off is also a GET, and its reply is an untyped HttpResult with no payload type.
 */
package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.CriticalValueBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CriticalValueApi {

    /**
     * 根据日期获取危急值列表
     */
    @GET("critical_value/query")
    ApiCall<HttpResult<List<CriticalValueBean>>> queryCriticalValues(@Query("date") String date);

    /**
     * 签收危急值
     */
    @GET("critical_value/confirm")
    ApiCall<HttpResult> confirmCriticalValue(@Query("id") String id);


}
