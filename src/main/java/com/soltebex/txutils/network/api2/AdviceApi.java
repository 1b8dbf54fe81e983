/*
 * Declares one Retrofit GET request for the current user's doctor-order medication list. The year
 * argument is sent under the query key type, not year.
 */
package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.AdviceBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AdviceApi {

    /**
     * 获取医嘱服药列表
     *
     * @param year 年份
     */
    @GET("doctor_order/my")
    ApiCall<HttpResult<List<AdviceBean>>> getMyAdvice(@Query("type") String year);

}
