/*
 * Declares two Retrofit GET endpoints for appointment scheduling: one with no parameters, and one
 * whose single `id` query value may be either an expert id or a department id.
 */
package com.soltebex.txutils.network.api2;

import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.ScheduleBean;
import com.soltebex.txutils.network.model.ScheduleRangeBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ScheduleApi {

    /**
     * 可预约的日期范围
     */
    @GET("schedule/range")
    ApiCall<HttpResult<ScheduleRangeBean>> queryRange();

    /**
     * 专家或科室的排班
     *
     * @param id 专家id或科室id
     */
    @GET("schedule/query")
    ApiCall<HttpResult<List<ScheduleBean>>> querySchedules(@Query("id") String id);
}
